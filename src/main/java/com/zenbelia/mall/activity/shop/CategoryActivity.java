/*
 * Sets the all-categories title, then sets a plain layout and calls init directly in onCreate,
 * with no generated subclass involved.
 */
package com.zenbelia.mall.activity.shop;

import android.os.Bundle;
import com.zenbelia.mall.R;
import com.zenbelia.mall.activity.common.SPBaseActivity;

/**
 * 全部分类
 */
public class CategoryActivity extends SPBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCustomerTitle(true, true, "全部分类");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_page);
        init();
    }
}
