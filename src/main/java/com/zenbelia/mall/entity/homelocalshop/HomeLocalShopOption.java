/*
 * One filter group shown by the filter tab view: name becomes the tab title, and list supplies its
 * child items. param names the request field that the chosen item's key is sent under.
 */
package com.zenbelia.mall.entity.homelocalshop;

import com.ccj.poptabview.base.BaseFilterTabBean;

import java.util.List;

/**
 * 本地商店的一组筛选条件（api/index/store_option）：param 为请求字段名，list 为可选项
 */
public class HomeLocalShopOption extends BaseFilterTabBean {

    private String name;
    private String param;
    private List<HomeFilterItemBean> list;

    public String getParam() {
        return param;
    }

    public List<HomeFilterItemBean> getList() {
        return list;
    }

    @Override
    public String getTab_name() {
        return name;
    }

    /**
     * Returns the same list as getList, so the tab's children and the request choices are one and
     * the same list.
     */
    @Override
    public List<? extends BaseFilterTabBean> getTabs() {
        return list;
    }
}
