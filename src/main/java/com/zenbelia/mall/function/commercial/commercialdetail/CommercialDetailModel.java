/*
 * Sends the network requests for the business-detail screen. Each method builds a Retrofit call
 * from ApiClient.apiList using the logged-in user's ID and the given news ID, stores it in the
 * inherited mCall and enqueues it with the caller's callback.
 */
package com.zenbelia.mall.function.commercial.commercialdetail;

import android.content.Context;

import com.zenbelia.mall.base.BaseModel;
import com.zenbelia.mall.global.SPMobileApplication;
import com.zenbelia.mall.net.ApiClient;

import retrofit2.Callback;

public class CommercialDetailModel extends BaseModel {

    public CommercialDetailModel(Context context) {
        super(context);
    }

    public void getDetailData(int newsId, Callback callback) {
        // Each method overwrites mCall, so only the most recently started call stays referenced by
        // the model.
        mCall = ApiClient.apiList.getCommercialDetail(SPMobileApplication.getInstance().getLoginUser().getUserID(), newsId);
        mCall.enqueue(callback);
    }

    public void likeClick(int newsId, Callback callback) {
        mCall = ApiClient.apiList.onBusinessClickLike(SPMobileApplication.getInstance().getLoginUser().getUserID(), newsId);
        mCall.enqueue(callback);
    }

    public void setAttentionStatus(int newsId, Callback callback) {
        mCall = ApiClient.apiList.setNewsAttentionStatus(SPMobileApplication.getInstance().getLoginUser().getUserID(), newsId);
        mCall.enqueue(callback);
    }

    public void sendComment(int newsId, String content, Callback callback) {
        // This call takes its arguments in a different order from the others: news ID, then the
        // comment text, then the user ID.
        mCall = ApiClient.apiList.sendCommercialComment(newsId, content, SPMobileApplication.getInstance().getLoginUser().getUserID());
        mCall.enqueue(callback);
    }
}
