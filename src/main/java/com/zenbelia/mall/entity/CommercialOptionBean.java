/*
 * Holds the choices for publishing a post plus the user's store flag and id. It is Serializable so
 * it can be passed between screens, which works only if SpinnerIdNameBean is Serializable too,
 * since both lists hold it.
 */
package com.zenbelia.mall.entity;

import com.zenbelia.mall.entity.homelocalshop.SpinnerIdNameBean;

import java.io.Serializable;
import java.util.List;

/**
 * 发布商机的选项：商机分类、行业分类，以及当前用户是否店铺（Business/addnews_option）
 */
public class CommercialOptionBean implements Serializable {

    private int is_store;
    private int store_id;
    private List<SpinnerIdNameBean> cat;
    private List<SpinnerIdNameBean> main_category;

    public int getIs_store() {
        return is_store;
    }

    public int getStore_id() {
        return store_id;
    }

    public List<SpinnerIdNameBean> getCat() {
        return cat;
    }

    public List<SpinnerIdNameBean> getMain_category() {
        return main_category;
    }
}
