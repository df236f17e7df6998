/*
 * Mutable holder for two int ids and four text fields, each exposed through a getter and setter
 * pair that stores and returns the value unchanged. Unset ints read 0 and unset strings read null.
 */
package com.zenbelia.mall.entity;

public class CompanyAboutOperBean {

    private int business_id;
    private int store_id;
    private String business_name;
    private String business_job;
    /**
     * Kept as a String, so leading zeros or a plus sign survive, and no format is checked.
     */
    private String business_phone;
    private String business_image;

    public int getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(int business_id) {
        this.business_id = business_id;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public String getBusiness_job() {
        return business_job;
    }

    public void setBusiness_job(String business_job) {
        this.business_job = business_job;
    }

    public String getBusiness_phone() {
        return business_phone;
    }

    public void setBusiness_phone(String business_phone) {
        this.business_phone = business_phone;
    }

    public String getBusiness_image() {
        return business_image;
    }

    public void setBusiness_image(String business_image) {
        this.business_image = business_image;
    }
}
