/*
 * Holds a category id and name as private fields only; the class declares no accessors.
 */
package com.zenbelia.mall.entity;

/**
 * 商品分类：编号和名称
 */
public class StoreCategoryBean {

    private int id;
    private String name;
}
