/*
 * Read-only holder for one followed post from the older interface. It has no setters, so values
 * come only from deserialization, and field names match the snake_case keys.
 */
package com.zenbelia.mall.model;

/**
 * 关注的商机（旧接口 business/guanzhu 的一项）
 */
public class ResultInfoBean {

    private String news_title;
    private String add_time;
    private String store_name;
    private int good_fabulous;  // 1 喜欢 0 不喜欢
    private String news_pic;

    public String getNews_title() {
        return news_title;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getStore_name() {
        return store_name;
    }

    public int getGood_fabulous() {
        return good_fabulous;
    }

    public String getNews_pic() {
        return news_pic;
    }
}
