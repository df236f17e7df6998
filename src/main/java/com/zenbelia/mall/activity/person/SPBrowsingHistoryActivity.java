/*
 * Browsing history screen that only sets a back-enabled title before the base setup.
 */
package com.zenbelia.mall.activity.person;

import android.os.Bundle;
import com.zenbelia.mall.activity.common.SPBaseActivity;

/**
 * 浏览记录
 */
public class SPBrowsingHistoryActivity extends SPBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCustomerTitle(true, true, "浏览记录");
        super.onCreate(savedInstanceState);
    }
}
