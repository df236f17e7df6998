/*
 * Requests the logged-in user's point totals, stores the call in the inherited mCall and enqueues
 * it asynchronously with the caller's callback.
 */
package com.zenbelia.mall.function.instegralmallmallhome;

import android.content.Context;

import com.zenbelia.mall.base.BaseModel;
import com.zenbelia.mall.global.SPMobileApplication;
import com.zenbelia.mall.net.ApiClient;

import retrofit2.Callback;

public class IntegralMallHomeModel extends BaseModel {

    public IntegralMallHomeModel(Context context) {
        super(context);
    }

    /**
     * 获取积分数量
     */
    public void getIntegralData(Callback callback) {
        // Reads the user id straight from the login user without a check, so a logged-in user is
        // required.
        mCall = ApiClient.apiList.getIntegralMallData(SPMobileApplication.getInstance().getLoginUser().getUserID());
        mCall.enqueue(callback);
    }
}
