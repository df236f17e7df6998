/*
 * Mutable holder of a count and point figures with plain getters and setters. Four values are ints
 * that default to 0, while the rate is kept as text.
 */
package com.zenbelia.mall.entity.integral;

public class IntegralHomeNumBean {

    private int goods_list_count;
    /**
     * Held as a String, so any numeric use must parse it and handle null or malformed text.
     */
    private String point_rate;
    private int pay_point;
    private int store_point;
    private int my_point;

    public int getGoods_list_count() {
        return goods_list_count;
    }

    public void setGoods_list_count(int goods_list_count) {
        this.goods_list_count = goods_list_count;
    }

    public String getPoint_rate() {
        return point_rate;
    }

    public void setPoint_rate(String point_rate) {
        this.point_rate = point_rate;
    }

    public int getPay_point() {
        return pay_point;
    }

    public void setPay_point(int pay_point) {
        this.pay_point = pay_point;
    }

    public int getStore_point() {
        return store_point;
    }

    public void setStore_point(int store_point) {
        this.store_point = store_point;
    }

    public int getMy_point() {
        return my_point;
    }

    public void setMy_point(int my_point) {
        this.my_point = my_point;
    }
}
