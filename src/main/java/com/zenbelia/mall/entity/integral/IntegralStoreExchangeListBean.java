/*
 * Read-only row for a store item exchanged with points: name, image and the points needed, plus
 * the store it belongs to.
 */
package com.zenbelia.mall.entity.integral;

/**
 * 店铺积分商品：兑换时进入所属店铺
 */
public class IntegralStoreExchangeListBean {

    private String goods_name;
    private String original_img;
    private int exchange_integral;
    /**
     * There is no goods id, only store_id and store_name, so the row identifies its store rather
     * than the item itself.
     */
    private int store_id;
    private String store_name;

    public String getGoods_name() {
        return goods_name;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public int getExchange_integral() {
        return exchange_integral;
    }

    public int getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }
}
