/*
 * Keeps a process-wide cached count of goods in the online cart and opens the cart tab. reloadCart
 * fetches the cart list asynchronously. On success it replaces the count with the sum of each
 * entry's goods_num and broadcasts a change when that sum is positive. setShopCount lets other
 * code overwrite the count directly.
 */
package com.zenbelia.mall.global;

import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.zenbelia.mall.base.BaseJson;
import com.zenbelia.mall.base.BaseJsonCallback;
import com.zenbelia.mall.function.home.HomeActivity;
import com.zenbelia.mall.net.ApiClient;

import retrofit2.Response;

/**
 * 购物车商品数量
 */
public class SPShopCartManager {

    private static SPShopCartManager instance;
    private int shopCount;

    public static SPShopCartManager getInstance(Context context) {
        // Created on the first call and shared by every later caller.
        if (instance == null) {
            instance = new SPShopCartManager();
        }
        return instance;
    }

    /**
     * 打开购物车：主界面（HomeActivity）的第四个标签
     */
    public static void goToShopCart(Context context) {
        HomeActivity.onIntentCleanTop(context, HomeActivity.HOME_FRAGMENT_4TH);
    }

    /**
     * 从服务器重新读取线上购物车的商品件数；有商品时发出购物车改变的广播
     */
    public void reloadCart() {
        ApiClient.apiList.getShopCartList("", 0).enqueue(new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {
                int count = 0;
                // For example, entries with goods_num 2 and 3 give a count of 5; an empty
                // cart_list gives 0.
                for (JsonElement goods : response.body().getResult().getAsJsonObject().getAsJsonArray("cart_list")) {
                    count += goods.getAsJsonObject().get("goods_num").getAsInt();
                }
                shopCount = count;
                // A total of 0 still updates shopCount, but no broadcast is sent.
                if (count > 0) {
                    SPMobileApplication.getAppContext().sendBroadcast(new Intent("com.tpshop.mall.shoprcart_change"));
                }
            }

            // On failure the previous count is kept.
            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    public void setShopCount(int shopCount) {
        this.shopCount = shopCount;
    }

    public int getShopCount() {
        return shopCount;
    }
}
