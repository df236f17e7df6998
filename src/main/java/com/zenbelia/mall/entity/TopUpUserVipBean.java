/*
 * Read-only user membership data. Unlike TopUpStoreVipBean, it does not implement Serializable, so
 * it cannot be put into an Intent or Bundle as a Serializable extra.
 */
package com.zenbelia.mall.entity;

/**
 * 用户VIP：is_vip 为 0 时是普通用户，否则 end_time 到期；rechargevip_price 为年费
 */
public class TopUpUserVipBean {

    private String head_pic;
    private String nickname;
    /**
     * The fee is text, so parse it before any arithmetic.
     */
    private String rechargevip_price;
    private int is_vip;
    private String end_time;

    public String getHead_pic() {
        return head_pic;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRechargevip_price() {
        return rechargevip_price;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public String getEnd_time() {
        return end_time;
    }
}
