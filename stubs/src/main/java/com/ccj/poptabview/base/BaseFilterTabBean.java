/*
 * Stand-in for the PopTabView library's filter entry base class: every choice shown in a filter
 * tab names itself through getTab_name(). getTabs() gives an entry's second-level choices (the
 * options of a two-level filter); a plain choice returns null.
 */
package com.ccj.poptabview.base;

import java.util.List;

public abstract class BaseFilterTabBean {

    public abstract String getTab_name();

    public abstract List<? extends BaseFilterTabBean> getTabs();
}
