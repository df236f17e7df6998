/*
 * Issues the requests behind the user's own commercial posts: fetching their list, deleting one by
 * news ID, and toggling a like. Each call uses the current login user's ID, replaces the inherited
 * mCall with the new request and enqueues it asynchronously. The model therefore holds only the
 * most recent request.
 */
package com.zenbelia.mall.function.commercial.commercialmine;

import android.content.Context;

import com.zenbelia.mall.base.BaseModel;
import com.zenbelia.mall.global.SPMobileApplication;
import com.zenbelia.mall.net.ApiClient;

import retrofit2.Callback;

public class CommercialMineModel extends BaseModel {


    public CommercialMineModel(Context context) {
        super(context);
    }


    public void getMyCommercialList(Callback callback) {
        mCall = ApiClient.apiList.getMyCommercialData(SPMobileApplication.getInstance().getLoginUser().getUserID());
        mCall.enqueue(callback);
    }

    public void deleteMyCommercial(int newsID, Callback callback) {
        mCall = ApiClient.apiList.delMyCommercial(SPMobileApplication.getInstance().getLoginUser().getUserID(), newsID);
        mCall.enqueue(callback);
    }

    public void likeClick(int newsId, Callback callback) {
        mCall = ApiClient.apiList.onBusinessClickLike(SPMobileApplication.getInstance().getLoginUser().getUserID(), newsId);
        mCall.enqueue(callback);
    }
}
