/*
 * Wraps one shop list, returned as the same reference that was set, or null if never set.
 */
package com.zenbelia.mall.entity.homelocalshop;

import java.util.List;

public class HomeShopBean {
    List<HomeShopListBean> store_list;

    public List<HomeShopListBean> getStore_list() {
        return store_list;
    }

    public void setStore_list(List<HomeShopListBean> store_list) {
        this.store_list = store_list;
    }
}
