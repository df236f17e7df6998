/*
 * Issues the two membership requests through ApiClient's Retrofit service. Each call is stored in
 * mCall from BaseModel and enqueued, so the callback runs asynchronously.
 */
package com.zenbelia.mall.function.topupstorevip;

import android.content.Context;

import com.zenbelia.mall.base.BaseModel;
import com.zenbelia.mall.global.SPMobileApplication;
import com.zenbelia.mall.net.ApiClient;

import java.util.Map;

import retrofit2.Callback;

public class TopUpStoreVipModel extends BaseModel {
    public TopUpStoreVipModel(Context context) {
        super(context);
    }

    public void getVipData(Callback callback) {
        // The data request is keyed only by the logged-in user's id, so a login user must exist
        // here.
        mCall = ApiClient.apiList.rechargeStoreVip(SPMobileApplication.getInstance().getLoginUser().getUserID());
        mCall.enqueue(callback);
    }

    /**
     * 获取支付宝的签名
     */
    public void getAlipaySign(Map<String,String> map, Callback callback){
        mCall=ApiClient.apiList.getTopUpAlipaySign(map);

        mCall.enqueue(callback);


    }
}
