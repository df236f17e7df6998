/*
 * Describes a store's membership state for the top-up page: the owner's nickname and avatar,
 * whether membership is active, the current level name and expiry, and two lists of levels. This
 * class and its nested VipBean both implement Serializable. The whole object can therefore go
 * through Java serialization, provided the concrete list types are serializable too.
 */
package com.zenbelia.mall.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺会员：is_vip 为 0 时未开通；vip 为可开通或续费的等级，gradeAll 为可升级的等级
 */
public class TopUpStoreVipBean implements Serializable {

    private String nickname;
    private String head_pic;
    private int is_vip;
    /**
     * The name of the store's current level. Each VipBean carries its own sg_name for the level it
     * offers.
     */
    private String sg_name;
    /**
     * Expiry is kept as text and shown as given.
     */
    private String end_time;
    private List<VipBean> vip;
    private List<VipBean> gradeAll;

    public String getNickname() {
        return nickname;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public String getSg_name() {
        return sg_name;
    }

    public String getEnd_time() {
        return end_time;
    }

    public List<VipBean> getVip() {
        return vip;
    }

    public List<VipBean> getGradeAll() {
        return gradeAll;
    }

    /**
     * 店铺等级：升级时 sg_price 为补差价，sg_old_price 为原价
     */
    public static class VipBean implements Serializable {

        /**
         * sg_id identifies the level. The name and prices are only for display.
         */
        private int sg_id;
        private String sg_name;
        /**
         * Both prices are strings, so parse them before comparing the top-up difference in
         * sg_price with the original price in sg_old_price.
         */
        private String sg_price;
        private String sg_old_price;

        public int getSg_id() {
            return sg_id;
        }

        public String getSg_name() {
            return sg_name;
        }

        public String getSg_price() {
            return sg_price;
        }

        public String getSg_old_price() {
            return sg_old_price;
        }
    }
}
