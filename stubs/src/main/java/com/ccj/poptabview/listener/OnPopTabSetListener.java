/*
 * Stand-in for the PopTabView library's (customised) result listener. onPopTabSet reports a
 * two-level filter tab's choices as request params; onSingleChecked reports a plain single-choice
 * tab and onSortChecked a sort tab (group type 2), each as a key/value map.
 */
package com.ccj.poptabview.listener;

import java.util.Map;

public interface OnPopTabSetListener<T> {

    void onPopTabSet(int index, String lable, T params, String value);

    void onSortChecked(Map<String, String> checked_key_value);

    void onSingleChecked(Map<String, String> checked_key_value);
}
