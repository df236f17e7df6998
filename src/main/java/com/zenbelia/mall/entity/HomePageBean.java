/*
 * Holds the old home reply: ads, new goods and hot goods. AdBean adds nothing to
 * HomeHotAndBannerBean.AdBean, so both home replies share the same ad fields, and HotGoodsBean is
 * a NewGoodsBean with one extra cat_id3. Ids and prices stay strings as sent.
 */
package com.zenbelia.mall.entity;

import com.zenbelia.mall.beans.HomeHotAndBannerBean;

import java.util.List;

/**
 * 旧首页数据（index.php?m=Api&c=Index&a=homePage）：广告、新品、热卖
 */
public class HomePageBean {

    private List<AdBean> ad;
    private List<NewGoodsBean> new_goods;
    private List<HotGoodsBean> hot_goods;

    public List<AdBean> getAd() {
        return ad;
    }

    public List<NewGoodsBean> getNew_goods() {
        return new_goods;
    }

    public List<HotGoodsBean> getHot_goods() {
        return hot_goods;
    }

    /**
     * Empty subclass: this bean gets its own ad type while every field comes from the inherited
     * class.
     */
    public static class AdBean extends HomeHotAndBannerBean.AdBean {
    }

    public static class NewGoodsBean {
        private String goods_id;
        private String goods_name;
        private String shop_price;
        private String vip_price;
        private String original_img;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getShop_price() {
            return shop_price;
        }

        public String getVip_price() {
            return vip_price;
        }

        public String getOriginal_img() {
            return original_img;
        }
    }

    public static class HotGoodsBean extends NewGoodsBean {
        /**
         * The only field a hot item has beyond a new item; it reads 0 when the reply omits it.
         */
        private int cat_id3;

        public int getCat_id3() {
            return cat_id3;
        }
    }
}
