/*
 * Groups the choices a merchant picks from when applying to open a store: main categories,
 * buildings, floors and scales, each exposed read-only through a getter.
 */
package com.zenbelia.mall.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺入驻的选项：主营分类、大厦、楼层、规模
 */
public class MerchantIntoBasicMsg {

    private List<MainCategory> main_category;
    private List<String> building;
    /**
     * Typed as ArrayList, unlike the three sibling List fields, so getFloor hands callers the
     * concrete list type.
     */
    private ArrayList<String> floor;
    private List<String> scale;

    public List<MainCategory> getMain_category() {
        return main_category;
    }

    public List<String> getBuilding() {
        return building;
    }

    public ArrayList<String> getFloor() {
        return floor;
    }

    public List<String> getScale() {
        return scale;
    }
}
