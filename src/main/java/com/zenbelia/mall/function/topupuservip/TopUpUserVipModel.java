/*
 * Sends the two VIP top-up requests through ApiClient. Each request is stored in the inherited
 * mCall before it is enqueued with the caller's callback.
 */
package com.zenbelia.mall.function.topupuservip;

import android.content.Context;

import com.zenbelia.mall.base.BaseModel;
import com.zenbelia.mall.global.SPMobileApplication;
import com.zenbelia.mall.net.ApiClient;

import java.util.Map;

import retrofit2.Callback;

public class TopUpUserVipModel extends BaseModel {

    public TopUpUserVipModel(Context context) {
        super(context);
    }

    public void getUserData(Callback callback) {
        // The user id comes from the application's current login user.
        mCall = ApiClient.apiList.rechargeVip(SPMobileApplication.getInstance().getLoginUser().getUserID());
        mCall.enqueue(callback);
    }

    public void getAlipaySign(Map<String, String> map, Callback callback) {
        mCall = ApiClient.apiList.getTopUpAlipaySign(map);
        mCall.enqueue(callback);
    }

}
