/*
 * Holds the stores a user can apply to as agent; each StoreListBean carries the server fields plus
 * a remark that only the client sets.
 */
package com.zenbelia.mall.entity;

import java.util.List;

/**
 * 可申请代理的店铺（api/mystore/apply_info、store_search）
 */
public class ApplyAgentInfoBean {

    private List<StoreListBean> store_list;

    public List<StoreListBean> getStore_list() {
        return store_list;
    }

    public static class StoreListBean {
        private int store_id;
        private String store_name;
        private String district;
        private String store_avatar;
        /**
         * 申请备注，在列表里填写
         */
        private String remark;

        public int getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getDistrict() {
            return district;
        }

        public String getStore_avatar() {
            return store_avatar;
        }

        public String getRemark() {
            return remark;
        }

        /**
         * The only setter here; the remark lives on the bean itself, so it stays with its store
         * rather than with a list row's views.
         */
        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
