/*
 * Holds one int count, all, read through getAll, with no other fields.
 */
package com.zenbelia.mall.entity;

/**
 * 商品评价统计
 */
public class SPCommentTitleModel {

    private int all;

    public int getAll() {
        return all;
    }
}
