/*
 * Read-only summary of one recommended product: int id, name, price as text and main image
 * address.
 */
package com.zenbelia.mall.entity;

/**
 * 商品详情中“猜你喜欢”的商品
 */
public class ProductInfoLikeBean {

    private int goods_id;
    private String goods_name;
    private String shop_price;
    private String original_img;

    public int getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getShop_price() {
        return shop_price;
    }

    public String getOriginal_img() {
        return original_img;
    }
}
