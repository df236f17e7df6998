/*
 * Read-only row for the product management list, apart from the on-sale flag. It holds the product
 * id, name, image, price as text, stock count as an int, and whether the product is on sale.
 */
package com.zenbelia.mall.entity;

/**
 * 商品管理列表项（api/Mystore/goodsManage）
 */
public class ProductManageListBean {

    private int goods_id;
    private String goods_name;
    private String original_img;
    private String shop_price;
    private int store_count;
    /**
     * 1 上架，0 下架
     */
    private int is_on_sale;

    public int getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public String getShop_price() {
        return shop_price;
    }

    public int getStore_count() {
        return store_count;
    }

    public int getIs_on_sale() {
        return is_on_sale;
    }

    /**
     * Lets the caller flip one row between 1 and 0 after a change of sale state, so the row can be
     * redrawn without reloading.
     */
    public void setIs_on_sale(int is_on_sale) {
        this.is_on_sale = is_on_sale;
    }
}
