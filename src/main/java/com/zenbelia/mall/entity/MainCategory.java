/*
 * Holds one store main-category entry. It has no setters or constructor, so its fields are filled
 * from outside the class and callers only read them.
 */
package com.zenbelia.mall.entity;

/**
 * 店铺主营类目：parent_id 为 0 的是一级类目
 */
public class MainCategory {

    private int sc_id;
    private String sc_name;
    private int parent_id;

    public int getSc_id() {
        return sc_id;
    }

    public String getSc_name() {
        return sc_name;
    }

    public int getParent_id() {
        return parent_id;
    }
}
