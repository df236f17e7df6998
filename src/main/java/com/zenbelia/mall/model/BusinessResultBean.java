/*
 * Data holder for one business-circle post as shown in a list. Field names match the snake_case
 * JSON keys directly, so no key table is needed. fabulous and is_fabulous are the only fields with
 * setters, so a card's like count and like state can be changed in place while every other field
 * stays as parsed.
 */
package com.zenbelia.mall.model;

import java.util.List;

/**
 * 商业圈的一条商机（列表卡片）
 */
public class BusinessResultBean {

    private int news_id;
    private int user_id;
    private int store_id;
    private String cat_name;
    private String news_title;
    private String name;        // 发布者（店铺）名称
    private String avatar;
    private String add_time;
    private int fabulous;       // 点赞数
    private int msg_count;      // 评论数
    private int pv;             // 浏览量
    private int is_fabulous;    // 1 已赞 0 未赞
    private int is_store;       // 1 店铺 0 个人
    private List<String> imgs_list;

    public int getNews_id() {
        return news_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getStore_id() {
        return store_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public String getNews_title() {
        return news_title;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAdd_time() {
        return add_time;
    }

    public int getFabulous() {
        return fabulous;
    }

    /**
     * One of two mutable fields; is_fabulous is the other.
     */
    public void setFabulous(int fabulous) {
        this.fabulous = fabulous;
    }

    public int getMsg_count() {
        return msg_count;
    }

    public int getPv() {
        return pv;
    }

    public int getIs_fabulous() {
        return is_fabulous;
    }

    /**
     * Holds 1 or 0 as noted on the field; the setter does not check the value.
     */
    public void setIs_fabulous(int is_fabulous) {
        this.is_fabulous = is_fabulous;
    }

    public int getIs_store() {
        return is_store;
    }

    public List<String> getImgs_list() {
        return imgs_list;
    }
}
