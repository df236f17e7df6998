/*
 * Carries a store's profile as loaded. It covers name, phone, age, two category levels, region ids
 * with their display names, address, building, floor, scale, avatar, coordinates and brands. Every
 * field is read-only through getters.
 */
package com.zenbelia.mall.entity;

import java.util.List;

/**
 * 店铺信息（api/mystore/store_info）
 */
public class StoreInfoUpdate {

    private String store_name;
    private String store_phone;
    private int store_age;
    /**
     * 一级类目和二级类目
     */
    private int sc_id1;
    /**
     * sc_id is the second-level category, paired with sc_id1 above.
     */
    private int sc_id;
    /**
     * Each region level appears twice, as an id and as display text: province_id with province_cn,
     * city_id with city_cn, and district with district_cn. The district id field has no _id
     * suffix.
     */
    private int province_id;
    private int city_id;
    private int district;
    private String province_cn;
    private String city_cn;
    private String district_cn;
    private String store_address;
    /**
     * 0 为手动输入的大厦，名称在 building_name
     */
    private int building;
    private String building_name;
    /**
     * floor and scale are ints here, while StoreOption lists its floor and scale choices as
     * strings, so callers convert between the two forms.
     */
    private int floor;
    private int scale;
    private String store_avatar;
    /**
     * Coordinates are strings, so parse them before any distance or map use.
     */
    private String latitude;
    private String longitude;
    /**
     * Brands are a list of plain names.
     */
    private List<String> store_brand;

    public String getStore_name() {
        return store_name;
    }

    public String getStore_phone() {
        return store_phone;
    }

    public int getStore_age() {
        return store_age;
    }

    public int getSc_id1() {
        return sc_id1;
    }

    public int getSc_id() {
        return sc_id;
    }

    public int getProvince_id() {
        return province_id;
    }

    public int getCity_id() {
        return city_id;
    }

    public int getDistrict() {
        return district;
    }

    public String getProvince_cn() {
        return province_cn;
    }

    public String getCity_cn() {
        return city_cn;
    }

    public String getDistrict_cn() {
        return district_cn;
    }

    public String getStore_address() {
        return store_address;
    }

    public int getBuilding() {
        return building;
    }

    public String getBuilding_name() {
        return building_name;
    }

    public int getFloor() {
        return floor;
    }

    public int getScale() {
        return scale;
    }

    public String getStore_avatar() {
        return store_avatar;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public List<String> getStore_brand() {
        return store_brand;
    }
}
