/*
 * City picker screen that only sets a back-enabled title before the base setup.
 */
package com.zenbelia.mall.activity.common;

import android.os.Bundle;

/**
 * 选择城市
 */
public class PinYinActivity extends SPBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCustomerTitle(true, true, "选择城市");
        super.onCreate(savedInstanceState);
    }
}
