package com.zenbelia.mall.utils;

import android.content.Context;
import android.content.Intent;

import com.zenbelia.mall.activity.shop.SPStoreHomeActivity_;

public class Util {

    /**
     * 进入店铺首页
     */
    public static void go2ShopHome(Context context, int storeId) {
        Intent intent = new Intent(context, SPStoreHomeActivity_.class);
        intent.putExtra("storeId", storeId);
        context.startActivity(intent);
    }
}
