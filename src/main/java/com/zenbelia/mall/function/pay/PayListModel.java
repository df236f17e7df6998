/*
 * Builds the network calls for payment signs through ApiClient and enqueues them with the caller's
 * callback, so each result arrives asynchronously. Each method stores its call in the inherited
 * mCall field, replacing any earlier one.
 */
package com.zenbelia.mall.function.pay;

import android.content.Context;

import com.zenbelia.mall.base.BaseModel;
import com.zenbelia.mall.global.SPMobileApplication;
import com.zenbelia.mall.net.ApiClient;

import java.util.Map;

import retrofit2.Callback;

public class PayListModel extends BaseModel {

    public PayListModel(Context context) {
        super(context);
    }

    /**
     * Order signs send the order serial and the logged-in user's token, while the recharge sign
     * takes all its fields from the map the presenter builds.
     */
    public void getAlipaySign(String orderSN, Callback cb) {
        mCall = ApiClient.apiList.alipaySign(orderSN, SPMobileApplication.getInstance().getLoginUser().getToken());
        mCall.enqueue(cb);
    }

    public void getWxpaySign(String orderSN, Callback cb) {
        mCall = ApiClient.apiList.wxpaySign(orderSN, SPMobileApplication.getInstance().getLoginUser().getToken());
        mCall.enqueue(cb);
    }

    public void getRechargeAlipaySign(Map<String, String> map, Callback cb) {
        mCall = ApiClient.apiList.getTopUpAlipaySign(map);
        mCall.enqueue(cb);
    }
}
