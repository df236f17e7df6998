/*
 * One post by the current user: its numeric id, title and add time as a string.
 */
package com.zenbelia.mall.entity;

/**
 * 我的合作：我发布的一条商机（Business/my）
 */
public class CommercialMineListBean {

    private int news_id;
    private String news_title;
    private String add_time;

    public int getNews_id() {
        return news_id;
    }

    public String getNews_title() {
        return news_title;
    }

    public String getAdd_time() {
        return add_time;
    }
}
