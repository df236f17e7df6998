/*
 * Read-only row for a platform item exchanged with points: id, name, image, the points needed, the
 * number of sales, and the is_virtual flag.
 */
package com.zenbelia.mall.entity.integral;

/**
 * 平台积分商品：is_virtual 为 0 时不可兑换
 */
public class IntegralPlatformExchangeListBean {

    /**
     * goods_id is a String here, unlike the int ids in the other beans, so compare it with equals.
     */
    private String goods_id;
    private String goods_name;
    private String original_img;
    private int exchange_integral;
    private int sales_sum;
    private int is_virtual;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public int getExchange_integral() {
        return exchange_integral;
    }

    public int getSales_sum() {
        return sales_sum;
    }

    public int getIs_virtual() {
        return is_virtual;
    }
}
