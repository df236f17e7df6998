/*
 * Read-only row for the agent list: the agent store's name, avatar and level name, when it was
 * added and its status. Each row is keyed by an int id.
 */
package com.zenbelia.mall.entity;

/**
 * 我的代理商列表项（api/mystore/saler_list）
 */
public class MyStoreAgentListBean {

    private int id;
    private String saler_store_name;
    private String store_avatar;
    private String level_name;
    /**
     * add_time and status are kept as text, so callers show or compare them as strings rather than
     * numbers.
     */
    private String add_time;
    private String status;

    public int getId() {
        return id;
    }

    public String getSaler_store_name() {
        return saler_store_name;
    }

    public String getStore_avatar() {
        return store_avatar;
    }

    public String getLevel_name() {
        return level_name;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getStatus() {
        return status;
    }
}
