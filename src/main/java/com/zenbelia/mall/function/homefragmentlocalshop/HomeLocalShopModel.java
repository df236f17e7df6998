/*
 * Issues the local-shop network requests. getFiltrateData stores its Retrofit call in the
 * inherited mCall and then enqueues it, so the callback receives the response asynchronously.
 */
package com.zenbelia.mall.function.homefragmentlocalshop;

import android.content.Context;

import com.zenbelia.mall.base.BaseModel;
import com.zenbelia.mall.net.ApiClient;

import retrofit2.Callback;

public class HomeLocalShopModel extends BaseModel {

    public HomeLocalShopModel(Context context) {
        super(context);
    }

    public void getFiltrateData(Callback callback){
        mCall= ApiClient.apiList.getLocalShopFilterOption();
        mCall.enqueue(callback);
    }
    public void getStoreList(){

    }
}
