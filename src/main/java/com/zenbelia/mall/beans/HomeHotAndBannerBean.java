/*
 * Holds the new home reply's banner ads and hot categories as two lists of nested beans; fields
 * keep the reply's key names, so a list the reply omits reads as null.
 */
package com.zenbelia.mall.beans;

import java.util.List;

/**
 * 首页轮播广告和热门分类（api/index/new_home）
 */
public class HomeHotAndBannerBean {

    private List<AdBean> ad;
    private List<HotCategoryBean> hot_category;

    public List<AdBean> getAd() {
        return ad;
    }

    public List<HotCategoryBean> getHot_category() {
        return hot_category;
    }

    /**
     * One banner: ad_code, ad_link and ad_name kept as raw strings.
     */
    public static class AdBean {
        private String ad_code;
        private String ad_link;
        private String ad_name;

        public String getAd_code() {
            return ad_code;
        }

        public String getAd_link() {
            return ad_link;
        }

        public String getAd_name() {
            return ad_name;
        }
    }

    /**
     * One hot category: its numeric id, mobile_name and image string.
     */
    public static class HotCategoryBean {
        private int id;
        private String mobile_name;
        private String image;

        public int getId() {
            return id;
        }

        public String getMobile_name() {
            return mobile_name;
        }

        public String getImage() {
            return image;
        }
    }
}
