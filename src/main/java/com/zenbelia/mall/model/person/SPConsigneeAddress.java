/*
 * Models a delivery address: receiver, phone, street address and three region levels. Region ids
 * live in province/city/district, names parsed from the server in the *Name fields, and names
 * chosen in the city picker in the *Label fields. The *Label fields have setters but no key-map
 * entry, while the *Name fields are mapped and read-only. Util.getCitySelectedResult casts an
 * Intent's serializable extra back to this class, which is why it implements Serializable.
 */
package com.zenbelia.mall.model.person;

import com.zenbelia.mall.model.SPModel;

import java.io.Serializable;

/**
 * 收货地址；省市区的 id 存于 province/city/district，选择城市时的名称存于 *Label
 */
public class SPConsigneeAddress implements SPModel, Serializable {

    private String addressID;
    private String consignee;
    private String mobile;
    /**
     * Kept as the raw int from the JSON; this class gives it no boolean meaning, so callers
     * compare it themselves.
     */
    private int isDefault;
    private String address;
    private String province;
    private String city;
    private String district;
    private String provinceName;
    private String cityName;
    private String districtName;
    private String provinceLabel;
    private String cityLabel;
    private String districtLabel;

    @Override
    public String[] replaceKeyFromPropertyName() {
        // Only the five fields whose JSON keys differ in spelling are listed; consignee, mobile,
        // address, the region id fields and the *Label fields have no entry.
        return new String[]{
                "addressID", "address_id",
                "isDefault", "is_default",
                "provinceName", "province_name",
                "cityName", "city_name",
                "districtName", "district_name"
        };
    }

    public String getAddressID() {
        return addressID;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public String getAddress() {
        return address;
    }

    /**
     * The address and region setters change this instance in place, so anyone else holding the
     * same object sees the new values.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getProvinceLabel() {
        return provinceLabel;
    }

    /**
     * Within this class the label setters are the only writers of the *Label fields, as the key
     * map has no entry for them.
     */
    public void setProvinceLabel(String provinceLabel) {
        this.provinceLabel = provinceLabel;
    }

    public String getCityLabel() {
        return cityLabel;
    }

    public void setCityLabel(String cityLabel) {
        this.cityLabel = cityLabel;
    }

    public String getDistrictLabel() {
        return districtLabel;
    }

    public void setDistrictLabel(String districtLabel) {
        this.districtLabel = districtLabel;
    }
}
