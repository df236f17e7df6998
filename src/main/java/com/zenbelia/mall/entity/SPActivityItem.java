/*
 * Read-only pair of a title and its content text, with no setters.
 */
package com.zenbelia.mall.entity;

/**
 * 商品活动中的一行卖家服务说明
 */
public class SPActivityItem {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
