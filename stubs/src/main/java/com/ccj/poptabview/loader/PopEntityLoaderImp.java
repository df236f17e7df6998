/*
 * Stand-in for the PopTabView library's default popup entity loader: labels come from
 * getTab_name() and second-level choices from getTabs().
 */
package com.ccj.poptabview.loader;

import com.ccj.poptabview.base.BaseFilterTabBean;

import java.util.List;

public class PopEntityLoaderImp implements PopEntityLoader {

    @Override
    public String getLabel(BaseFilterTabBean bean) {
        String name = bean == null ? null : bean.getTab_name();
        return name == null ? "" : name;
    }

    @Override
    public List<? extends BaseFilterTabBean> getChildren(BaseFilterTabBean bean) {
        return bean == null ? null : bean.getTabs();
    }
}
