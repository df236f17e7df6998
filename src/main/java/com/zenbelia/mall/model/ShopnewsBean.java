/*
 * Immutable holder for one store news item. The constructor sets all six final fields once and the
 * getters only read them, so showing a changed item needs a new instance.
 */
package com.zenbelia.mall.model;

public class ShopnewsBean {

    private final int news_id;//news_id	Int	商机news_id
    private final String news_pic	;//	string	商机图片
    private final String news_title	;//	string	商机标题
    private final String store_avatar;//		string	店铺图片
    private final String store_name	;//	string	店铺名称
    private final int store_id	;//	int	店鋪store_id

    public int getNews_id() {
        return news_id;
    }

    public String getNews_pic() {
        return news_pic;
    }

    public String getNews_title() {
        return news_title;
    }

    public String getStore_avatar() {
        return store_avatar;
    }

    public String getStore_name() {
        return store_name;
    }

    public int getStore_id() {
        return store_id;
    }

    /**
     * Argument order is id, picture, title, avatar, store name, store id. The four Strings sit
     * side by side, so a swapped pair still compiles and silently mislabels the item.
     */
    public ShopnewsBean(int news_id, String news_pic, String news_title, String store_avatar, String store_name, int store_id) {
        this.news_id = news_id;
        this.news_pic = news_pic;
        this.news_title = news_title;
        this.store_avatar = store_avatar;
        this.store_name = store_name;
        this.store_id = store_id;
    }

}
