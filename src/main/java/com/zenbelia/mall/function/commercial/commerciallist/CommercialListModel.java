/*
 * Issues the commercial-list network requests for the logged-in user: category options, a page of
 * listings filtered by category and keyword, and a like toggle. Each method builds a Retrofit call
 * from the current login user's ID. It stores the call in the inherited mCall, so the model holds
 * only the latest request, then enqueues it asynchronously with the caller's callback.
 */
package com.zenbelia.mall.function.commercial.commerciallist;

import android.content.Context;

import com.zenbelia.mall.base.BaseModel;
import com.zenbelia.mall.global.SPMobileApplication;
import com.zenbelia.mall.net.ApiClient;

import retrofit2.Callback;

public class CommercialListModel extends BaseModel {

    public CommercialListModel(Context context) {
        super(context);
    }

    public void getTypeData(Callback callback) {
        mCall = ApiClient.apiList.getNewsOption(SPMobileApplication.getInstance().getLoginUser().getUserID());
        mCall.enqueue(callback);
    }

    /**
     * catId, page and keyWord are passed to the API unchanged; no defaults or checks are applied
     * here.
     */
    public void getCommData(int catId, int page, String keyWord, Callback callback) {
        mCall = ApiClient.apiList.getCommerceListData(SPMobileApplication.getInstance().getLoginUser().getUserID(),
                catId, page, keyWord);
        mCall.enqueue(callback);
    }

    public void likeClick(int newsId, Callback callback) {
        mCall = ApiClient.apiList.onBusinessClickLike(SPMobileApplication.getInstance().getLoginUser().getUserID(), newsId);
        mCall.enqueue(callback);
    }

}
