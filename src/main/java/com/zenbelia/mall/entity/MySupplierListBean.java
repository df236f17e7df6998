/*
 * Read-only row for the supplier list, apart from status. Each row has its own id and the
 * supplier's store_id, store_name and store_avatar, plus the time added and a text status.
 */
package com.zenbelia.mall.entity;

/**
 * 我的供货商列表项（api/mystore/my_saler_apply）：本店向其申请代理的店铺
 */
public class MySupplierListBean {

    private int id;
    private int store_id;
    private String store_name;
    private String store_avatar;
    private String add_time;
    private String status;

    public int getId() {
        return id;
    }

    public int getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_avatar() {
        return store_avatar;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The only setter, so a caller can change one row's status in place and redraw it without
     * fetching the list again.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
