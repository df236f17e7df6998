/*
 * Sets the group-buy title. The layout and the call to init come from SPGroupListActivity_.
 */
package com.zenbelia.mall.activity.shop;

import android.os.Bundle;
import com.zenbelia.mall.activity.common.SPBaseActivity;

/**
 * 团购列表
 */
public class SPGroupListActivity extends SPBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCustomerTitle(true, true, "团购");
        super.onCreate(savedInstanceState);
    }
}
