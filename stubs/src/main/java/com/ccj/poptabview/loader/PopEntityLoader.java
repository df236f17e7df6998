/*
 * Stand-in for the PopTabView library's popup entity loader: tells the PopTabView what to show
 * for an entry and which second-level entries it holds.
 */
package com.ccj.poptabview.loader;

import com.ccj.poptabview.base.BaseFilterTabBean;

import java.util.List;

public interface PopEntityLoader {

    String getLabel(BaseFilterTabBean bean);

    /** The entry's second-level choices, or null/empty for a plain choice. */
    List<? extends BaseFilterTabBean> getChildren(BaseFilterTabBean bean);
}
