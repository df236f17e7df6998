/*
 * Sends the two network calls of the followed-posts screen, each carrying the login user's id: one
 * page of followed posts, and the like toggle for one post.
 */
package com.zenbelia.mall.function.commercial.commercialattention;

import android.content.Context;

import com.zenbelia.mall.base.BaseModel;
import com.zenbelia.mall.global.SPMobileApplication;
import com.zenbelia.mall.net.ApiClient;

import retrofit2.Callback;

public class CommercialAttentionModel extends BaseModel {
    public CommercialAttentionModel(Context context) {
        super(context);
    }

    /**
     * Each call replaces mCall, the call kept by BaseModel, before enqueuing it, so mCall holds
     * only the latest request; the callback gets the reply asynchronously.
     */
    public void getAttentionData(int page, Callback callback) {
        mCall = ApiClient.apiList
                .getBusinessCirclesAttention(SPMobileApplication.getInstance().getLoginUser().getUserID(), page);
        mCall.enqueue(callback);
    }

    public void likeClick(int newsId, Callback calback) {
        mCall = ApiClient.apiList.onBusinessClickLike(SPMobileApplication.getInstance().getLoginUser().getUserID(), newsId);
        mCall.enqueue(calback);
    }
}
