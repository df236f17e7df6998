/*
 * A plain id and name pair used as a dropdown item. It has a no-arg constructor plus setters for
 * building it step by step, and a two-argument constructor for building it at once. It implements
 * Serializable, so it can be passed in an Intent or Bundle.
 */
package com.zenbelia.mall.entity.homelocalshop;

import java.io.Serializable;

/**
 * 下拉框的一项：编号和名称
 */
public class SpinnerIdNameBean implements Serializable {

    private int id;
    private String name;

    /**
     * Leaves id at 0 and name null until the setters run.
     */
    public SpinnerIdNameBean() {
    }

    public SpinnerIdNameBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
