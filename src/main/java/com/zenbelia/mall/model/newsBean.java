/*
 * Mutable holder for one news entry: id, title, store name, picture and store avatar. The
 * constructor fills all five fields, and each setter replaces one field in place.
 */
package com.zenbelia.mall.model;

public class newsBean {
    /***
     * news_id	int	评论ID
     * news_title	string	标题
     * store_name	string	店铺标题
     * news_pic	,string	评论图片
     * store_avatar	string	店铺头像
     * */
    private int news_id;
    private String news_title;
    private String store_name;
    private String news_pic;
    private String store_avatar;

    public int getNews_id() {
        return news_id;
    }

    public void setNews_id(int news_id) {
        this.news_id = news_id;
    }

    public String getNews_title() {
        return news_title;
    }

    public void setNews_title(String news_title) {
        this.news_title = news_title;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getNews_pic() {
        return news_pic;
    }

    public void setNews_pic(String news_pic) {
        this.news_pic = news_pic;
    }

    public String getStore_avatar() {
        return store_avatar;
    }

    public void setStore_avatar(String store_avatar) {
        this.store_avatar = store_avatar;
    }


    /**
     * Title comes before store name and picture here, while ShopnewsBean takes the picture before
     * the title. Because this is the only declared constructor, Java adds no no-argument one, so
     * every instance must be built with all five values.
     */
    public newsBean(int news_id, String news_title, String store_name, String news_pic, String store_avatar) {
        this.news_id = news_id;
        this.news_title = news_title;
        this.store_name = store_name;
        this.news_pic = news_pic;
        this.store_avatar = store_avatar;
    }

}
