/*
 * Stand-in for the PopTabView library's (customised) result loader: the app's code turns the
 * chosen entries into the text shown on the tab and into request parameters.
 */
package com.ccj.poptabview.loader;

import com.ccj.poptabview.base.BaseFilterTabBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface ResultLoader<T> {

    T getResultParamsIds(List<BaseFilterTabBean> tabBeanList, int currentTabPosition);

    String getResultShowValues(List<BaseFilterTabBean> tabBeanList, int currentTabPosition);

    /** The chosen entries of a plain tab as a key/value map. */
    Map<String, String> getSingleResult2Map(List<BaseFilterTabBean> tabBeanList);

    String getSecondResultShowValues(List<BaseFilterTabBean> tabBeanList, int currentTabPosition);

    String getSecondResultParamsIds(List<BaseFilterTabBean> tabBeanList, int currentTabPosition);

    /**
     * A two-level tab's choices: keys are option positions in tabBeanList, values the chosen
     * positions among that option's getTabs().
     */
    Map<String, String> getMultiResult2Map(Map<Integer, ArrayList<Integer>> mutliResult,
                                           List<BaseFilterTabBean> tabBeanList);
}
