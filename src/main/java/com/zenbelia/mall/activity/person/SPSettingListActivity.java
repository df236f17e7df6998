/*
 * Settings screen that only sets a back-enabled title before the base setup.
 */
package com.zenbelia.mall.activity.person;

import android.os.Bundle;
import com.zenbelia.mall.activity.common.SPBaseActivity;

/**
 * 设置
 */
public class SPSettingListActivity extends SPBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCustomerTitle(true, true, "设置");
        super.onCreate(savedInstanceState);
    }
}
