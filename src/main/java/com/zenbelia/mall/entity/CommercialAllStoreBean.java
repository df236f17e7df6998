/*
 * Holds one poster's profile, namely avatar, store flag and store id, together with that poster's
 * business posts as BusinessResultBean items.
 */
package com.zenbelia.mall.entity;

import com.zenbelia.mall.model.BusinessResultBean;

import java.util.List;

/**
 * 某个用户（店铺）的全部商机：store_index_news
 */
public class CommercialAllStoreBean {

    private InfoBean info;
    private List<BusinessResultBean> list;

    public InfoBean getInfo() {
        return info;
    }

    public List<BusinessResultBean> getList() {
        return list;
    }

    public static class InfoBean {
        private String avatar;
        private int is_store;
        private int store_id;

        public String getAvatar() {
            return avatar;
        }

        /**
         * Kept as the raw int from the reply; no mapping to a boolean happens here.
         */
        public int getIs_store() {
            return is_store;
        }

        public int getStore_id() {
            return store_id;
        }
    }
}
