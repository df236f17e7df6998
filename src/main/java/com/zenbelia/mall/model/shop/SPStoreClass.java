/*
 * Holds the name of one category inside a store, under the snake_case field cat_name.
 */
package com.zenbelia.mall.model.shop;

/**
 * 店铺内的商品分类
 */
public class SPStoreClass {

    private String cat_name;

    public String getCat_name() {
        return cat_name;
    }
}
