/*
 * Option lists for the store information form. It has the same four lists as MerchantIntoBasicMsg,
 * but floor is typed as List. Categories come as MainCategory entries and the rest as display
 * strings.
 */
package com.zenbelia.mall.entity;

import java.util.List;

/**
 * 店铺信息的下拉选项（api/mystore/store_option）：主营类目、所在大厦、楼层、规模
 */
public class StoreOption {

    private List<MainCategory> main_category;
    private List<String> building;
    private List<String> floor;
    private List<String> scale;

    public List<MainCategory> getMain_category() {
        return main_category;
    }

    public List<String> getBuilding() {
        return building;
    }

    public List<String> getFloor() {
        return floor;
    }

    public List<String> getScale() {
        return scale;
    }
}
