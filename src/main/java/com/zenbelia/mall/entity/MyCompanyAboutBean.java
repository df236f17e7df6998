/*
 * Carries a company profile: a nested StoreBean with the store's display fields, and a list of
 * business contacts. After loading, only the whole store object and the store's avatar can be
 * replaced, through the two setters; every other field is read-only.
 */
package com.zenbelia.mall.entity;

import java.util.List;

/**
 * 公司简介：店铺资料和公司业务联系人（api/mystore/my_company）
 */
public class MyCompanyAboutBean {

    private StoreBean store;
    /**
     * Stays null if the source gives no list, so callers check for null before iterating.
     */
    private List<CompanyAboutOperBean> business_list;

    public StoreBean getStore() {
        return store;
    }

    /**
     * Replaces the whole StoreBean reference, so any code that still holds the old one will not
     * see the change.
     */
    public void setStore(StoreBean store) {
        this.store = store;
    }

    public List<CompanyAboutOperBean> getBusiness_list() {
        return business_list;
    }

    public static class StoreBean {
        private String store_avatar;
        private String store_name;
        private String store_phone;
        private String profile;
        private String store_address;

        public String getStore_avatar() {
            return store_avatar;
        }

        /**
         * The only setter in StoreBean, so the avatar can be swapped in place, for example after a
         * new image is chosen.
         */
        public void setStore_avatar(String store_avatar) {
            this.store_avatar = store_avatar;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getStore_phone() {
            return store_phone;
        }

        public String getProfile() {
            return profile;
        }

        public String getStore_address() {
            return store_address;
        }
    }
}
