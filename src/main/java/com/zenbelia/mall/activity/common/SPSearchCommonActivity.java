/*
 * Search screen that only sets a back-enabled title before the base setup.
 */
package com.zenbelia.mall.activity.common;

import android.os.Bundle;

/**
 * 通用搜索
 */
public class SPSearchCommonActivity extends SPBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCustomerTitle(true, true, "搜索");
        super.onCreate(savedInstanceState);
    }
}
