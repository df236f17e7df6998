/*
 * Holds a store's id, name, avatar, seller, own-shop and collected flags, sales, ratings,
 * free_price, distance and its product list as parsed from the server. Fields spelled in
 * snake_case (store_avatar, store_sales, store_sort) and those spelled the same as their keys have
 * no key-map entry, while camelCase fields are mapped explicitly. isCollect is the only field with
 * a setter, so the collected state can be changed in place without parsing again.
 */
package com.zenbelia.mall.model.shop;

import com.zenbelia.mall.model.SPModel;
import com.zenbelia.mall.model.SPProduct;

import java.util.List;

/**
 * 店铺
 */
public class SPStore implements SPModel {

    private int storeId;
    private String storeName;
    private String store_avatar;
    private String sellerName;
    private int isOwnShop;
    private int isCollect;
    private String store_sales;
    private String storeCollect;
    private String store_sort;
    private String complex;
    private String freePrice;
    /**
     * The three credit scores and distance are kept as the strings sent; nothing here parses them
     * into numbers.
     */
    private String desccredit;
    private String servicecredit;
    private String deliverycredit;
    private String distance;
    private List<SPProduct> storeProducts;

    @Override
    public String[] replaceKeyFromPropertyName() {
        // goods_list maps onto storeProducts, a list of SPProduct; the other pairs map camelCase
        // names to their snake_case keys.
        return new String[]{
                "storeId", "store_id",
                "storeName", "store_name",
                "sellerName", "seller_name",
                "isOwnShop", "is_own_shop",
                "isCollect", "is_collect",
                "storeCollect", "store_collect",
                "freePrice", "free_price",
                "storeProducts", "goods_list"
        };
    }

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStore_avatar() {
        return store_avatar;
    }

    public String getSellerName() {
        return sellerName;
    }

    public int getIsOwnShop() {
        return isOwnShop;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public String getStore_sales() {
        return store_sales;
    }

    public String getStoreCollect() {
        return storeCollect;
    }

    public String getStore_sort() {
        return store_sort;
    }

    public String getComplex() {
        return complex;
    }

    public String getFreePrice() {
        return freePrice;
    }

    public String getDesccredit() {
        return desccredit;
    }

    public String getServicecredit() {
        return servicecredit;
    }

    public String getDeliverycredit() {
        return deliverycredit;
    }

    public String getDistance() {
        return distance;
    }

    public List<SPProduct> getStoreProducts() {
        return storeProducts;
    }
}
