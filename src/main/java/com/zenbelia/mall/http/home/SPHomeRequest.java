/*
 * Two home-page requests using different stacks. getHomePageData enqueues a Retrofit call on
 * ApiClient with a BaseJsonCallback. getFavouritePageData sends a page number through the
 * form-POST helper and converts the result array into products.
 */
package com.zenbelia.mall.http.home;

import com.loopj.android.http.RequestParams;
import com.soubao.tpshop.utils.SPJsonUtil;
import com.zenbelia.mall.base.BaseJsonCallback;
import com.zenbelia.mall.http.base.SPFailuredListener;
import com.zenbelia.mall.http.base.SPMobileHttptRequest;
import com.zenbelia.mall.http.base.SPSuccessListener;
import com.zenbelia.mall.model.SPProduct;
import com.zenbelia.mall.net.ApiClient;
import com.zenbelia.mall.net.ApiConstants;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * 旧首页的请求
 */
public class SPHomeRequest {

    public static void getHomePageData(BaseJsonCallback callback) {
        ApiClient.apiList.getHomePageData().enqueue(callback);
    }

    /**
     * 猜你喜欢的一页，成功返回 ArrayList<SPProduct>
     */
    public static void getFavouritePageData(int page, SPSuccessListener successListener, SPFailuredListener failuredListener) {
        RequestParams params = new RequestParams();
        // The page number is sent under the key p.
        params.put("p", page);
        SPMobileHttptRequest.post(ApiConstants.getRequestUrl("api", "Index", "favourite"), params, new SPMobileHttptRequest.ResultParser() {
            @Override
            public Object parse(Object result) throws Exception {
                // Wrapping the result in a new ArrayList makes the success data an ArrayList
                // whatever list type the converter returns. A result that is not an array makes
                // the cast throw, which the helper reports as a failure.
                return new ArrayList<>(SPJsonUtil.fromJsonArrayToList((JSONArray) result, SPProduct.class));
            }
        }, successListener, failuredListener);
    }
}
