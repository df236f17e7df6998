/*
 * Sends the goods-management requests through ApiClient. Each call is stored in mCall before being
 * enqueued, so mCall holds only the latest one.
 */
package com.zenbelia.mall.function.mystore.productmanage;

import android.content.Context;

import com.zenbelia.mall.base.BaseModel;
import com.zenbelia.mall.global.SPMobileApplication;
import com.zenbelia.mall.net.ApiClient;

import retrofit2.Callback;

public class ProductManageListModel extends BaseModel {
    public ProductManageListModel(Context context) {
        super(context);
    }

    public void getProductList(String name, Callback callback) {
        // name is passed through as given, null included, together with the logged-in user's id.
        mCall = ApiClient.apiList.getGoodsManageList(name, SPMobileApplication.getInstance().getLoginUser().getUserID());
        mCall.enqueue(callback);
    }

    public void putOutProduct(int goodId, int newStatus, Callback callback) {
        // The request carries only the goods id and the new status. It has no user id.
        mCall = ApiClient.apiList.putOutProduct(goodId, newStatus);
        mCall.enqueue(callback);
    }
}
