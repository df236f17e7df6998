/*
 * Issues the four product-page requests: following or unfollowing a store, collecting a goods
 * item, checking stock for a spec key and fetching a promotion. Each one stores its Call in the
 * inherited mCall before enqueueing it, so mCall always holds the most recent request. Each one
 * also sends the logged-in user's token, read from SPMobileApplication when the request is made.
 */
package com.zenbelia.mall.function.productinfo;

import android.content.Context;

import com.zenbelia.mall.base.BaseModel;
import com.zenbelia.mall.global.SPMobileApplication;
import com.zenbelia.mall.net.ApiClient;

import retrofit2.Callback;

public class ProductInfoModel extends BaseModel {
    public ProductInfoModel(Context context) {
        super(context);
    }

    //关注或者取消关注店铺
    public void collectOrCancelStore(int storeId, Callback callback) {
        // Replacing mCall means an earlier request that is still in flight is no longer reachable
        // through this field.
        mCall = ApiClient.apiList.attentionStoreProductInfo(storeId, SPMobileApplication.getInstance().getLoginUser().getToken());
        mCall.enqueue(callback);
    }

    //收藏商品
    public void collectProduct(String goodsId, Callback callback) {
        mCall = ApiClient.apiList.collectGoodsProductInfo(goodsId, SPMobileApplication.getInstance().getLoginUser().getToken());
        mCall.enqueue(callback);
    }
    //查询库存

    public void getProductInventory(String goodsId, String key, Callback callback) {
        // key selects the spec combination whose stock is queried for goodsId.
        mCall = ApiClient.apiList.getProductInventory(goodsId, key, SPMobileApplication.getInstance().getLoginUser().getToken());
        mCall.enqueue(callback);
    }

    //获取优惠活动
    public void getGoodsActivity(String goodsId, int itemId, Callback callback) {
        mCall = ApiClient.apiList.getGoodsActivity(goodsId, itemId, SPMobileApplication.getInstance().getLoginUser().getToken());
        mCall.enqueue(callback);
    }
}
