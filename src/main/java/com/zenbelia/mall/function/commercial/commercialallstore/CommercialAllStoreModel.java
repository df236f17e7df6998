/*
 * Sends the two network calls of the store business page. Each call carries the logged-in user's
 * id, is stored in the inherited mCall and is enqueued to run asynchronously with the caller's
 * callback.
 */
package com.zenbelia.mall.function.commercial.commercialallstore;

import android.content.Context;

import com.zenbelia.mall.base.BaseModel;
import com.zenbelia.mall.global.SPMobileApplication;
import com.zenbelia.mall.net.ApiClient;

import retrofit2.Callback;

public class CommercialAllStoreModel extends BaseModel {
    public CommercialAllStoreModel(Context context) {
        super(context);
    }

    public void getAllCommercial(int lookId,Callback callback){
        mCall = ApiClient.apiList.getStoreAllCommercial(lookId, SPMobileApplication.getInstance().getLoginUser().getUserID());
        mCall.enqueue(callback);
    }

    public void likeClick(int dataId,Callback callback){
        // The user id comes first here and the post id second, the reverse of the order used for
        // the list call.
        mCall = ApiClient.apiList.onBusinessClickLike(SPMobileApplication.getInstance().getLoginUser().getUserID(),dataId);
        mCall.enqueue(callback);
    }
}
