/*
 * Wraps the product-detail request: getProductDetail queues the call for one goods id on ApiClient
 * and hands its outcome straight to the caller's Callback.
 */
package com.zenbelia.mall.function.productdetail;

import android.content.Context;

import com.zenbelia.mall.base.BaseModel;
import com.zenbelia.mall.net.ApiClient;

import retrofit2.Callback;

public class ProductDetailModel extends BaseModel {

    public ProductDetailModel(Context context) {
        super(context);
    }

    public void getProductDetail(int id, Callback callback) {
        ApiClient.apiList.getProductDetailById(id).enqueue(callback);
    }

}
