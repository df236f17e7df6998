/*
 * Sends a follow toggle for one store through the form-POST helper, with store_id plus the login
 * fields when logged in. The raw result is passed to the success listener.
 */
package com.zenbelia.mall.http.shop;

import com.loopj.android.http.RequestParams;
import com.zenbelia.mall.http.base.SPFailuredListener;
import com.zenbelia.mall.http.base.SPMobileHttptRequest;
import com.zenbelia.mall.http.base.SPSuccessListener;
import com.zenbelia.mall.net.ApiConstants;

/**
 * 店铺相关请求
 */
public class SPStoreRequest {

    /**
     * 关注或取消关注店铺
     */
    public static void collectOrCancelStoreWithID(int storeId, SPSuccessListener successListener, SPFailuredListener failuredListener) {
        RequestParams params = new RequestParams();
        params.put("store_id", storeId);
        // The same endpoint both follows and unfollows; the server decides which.
        SPMobileHttptRequest.post(ApiConstants.getRequestUrl("api", "Store", "collectStoreOrNo"), params, null, successListener, failuredListener);
    }
}
