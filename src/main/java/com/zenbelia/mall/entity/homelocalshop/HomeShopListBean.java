/*
 * Read-only row for the nearby store list, apart from add_time. It holds the store id, name, logo,
 * address, a distance as text, and the time the store was followed.
 */
package com.zenbelia.mall.entity.homelocalshop;

/**
 * 附近店铺列表的一项；add_time 不为空表示已关注
 */
public class HomeShopListBean {

    private int store_id;
    private String store_name;
    private String store_logo;
    private String store_address;
    /**
     * Distance is already text and is shown as given, not computed here.
     */
    private String distance;
    private String add_time;

    public int getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_logo() {
        return store_logo;
    }

    public String getStore_address() {
        return store_address;
    }

    public String getDistance() {
        return distance;
    }

    public String getAdd_time() {
        return add_time;
    }

    /**
     * The only setter. A non-empty value marks the row as followed, and an empty or null value
     * marks it as not followed, so the row can be redrawn without reloading.
     */
    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
