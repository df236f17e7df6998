/*
 * One selectable item in a filter tab. The tab view reads its label through getTab_name, which
 * returns value, while key is kept for the request.
 */
package com.zenbelia.mall.entity.homelocalshop;

import com.ccj.poptabview.base.BaseFilterTabBean;

import java.util.List;

/**
 * 筛选项：value 为显示文字，key 为请求时发送的值
 */
public class HomeFilterItemBean extends BaseFilterTabBean {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * value has a setter but no getter of its own, so it is read only through getTab_name.
     */
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String getTab_name() {
        return value;
    }

    /**
     * Returns null because an item is a leaf with no child tabs.
     */
    @Override
    public List<? extends BaseFilterTabBean> getTabs() {
        return null;
    }
}
