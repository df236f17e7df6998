package com.zenbelia.mall.global;

import android.content.Context;

/**
 * 购物车商品数量
 */
public class SPShopCartManager {

    private static SPShopCartManager instance;
    private int shopCount;

    public static SPShopCartManager getInstance(Context context) {
        if (instance == null) {
            instance = new SPShopCartManager();
        }
        return instance;
    }

    public void setShopCount(int shopCount) {
        this.shopCount = shopCount;
    }

    public int getShopCount() {
        return shopCount;
    }
}
