/*
 * Sets the profile screen's title. The layout and the call to init come from
 * SPUserDetailsActivity_.
 */
package com.zenbelia.mall.activity.person.user;

import android.os.Bundle;
import com.zenbelia.mall.activity.common.SPBaseActivity;

/**
 * 个人资料
 */
public class SPUserDetailsActivity extends SPBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCustomerTitle(true, true, "个人资料");
        super.onCreate(savedInstanceState);
    }
}
