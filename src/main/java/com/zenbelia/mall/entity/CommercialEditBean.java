/*
 * Holds an existing post for editing: the NewsBean header and the body blocks as
 * CommercialContentBean, the same type used when composing, so loaded and newly added blocks share
 * one list type.
 */
package com.zenbelia.mall.entity;

import java.util.List;

/**
 * 编辑商机时的原数据（Business/edit_basic）
 */
public class CommercialEditBean {

    private NewsBean news;
    private List<CommercialContentBean> content;

    public NewsBean getNews() {
        return news;
    }

    public List<CommercialContentBean> getContent() {
        return content;
    }

    public static class NewsBean {
        private String news_title;
        private int cat_id;
        private Integer sc_id;  // 行业范围，不按行业时为 null
        /**
         * A missing key leaves this null rather than an empty list.
         */
        private List<Integer> wholesale;

        public String getNews_title() {
            return news_title;
        }

        public int getCat_id() {
            return cat_id;
        }

        public Integer getSc_id() {
            return sc_id;
        }

        public List<Integer> getWholesale() {
            return wholesale;
        }
    }
}
