/*
 * Holds the price, stock, item id and readable name of one spec combination parsed from the
 * server; the key map turns the camelCase fields into snake_case JSON keys, and SPShopUtils looks
 * entries up in a map by key.
 */
package com.zenbelia.mall.model;

/**
 * 一种规格组合的价格与库存；key 为各规格项 id 从小到大以 "_" 连接
 */
public class SPSpecPriceModel implements SPModel {

    private String key;
    private String keyName;
    private int itemID;
    private String price;
    private int storeCount;

    @Override
    public String[] replaceKeyFromPropertyName() {
        return new String[]{
                "keyName", "key_name",
                "itemID", "item_id",
                "storeCount", "store_count"
        };
    }

    public String getKey() {
        return key;
    }

    public String getKeyName() {
        return keyName;
    }

    public int getItemID() {
        return itemID;
    }

    public String getPrice() {
        return price;
    }

    public int getStoreCount() {
        return storeCount;
    }
}
