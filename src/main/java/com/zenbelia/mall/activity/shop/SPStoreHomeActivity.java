/*
 * Store home page that reads the integer extra "storeId" and shows it as text; its view field is
 * bound by SPStoreHomeActivity_, not here.
 */
package com.zenbelia.mall.activity.shop;

import android.os.Bundle;
import android.widget.TextView;

import com.zenbelia.mall.activity.common.SPBaseActivity;

/**
 * 店铺首页（extra "storeId"）
 */
public class SPStoreHomeActivity extends SPBaseActivity {

    /**
     * Assigned only by SPStoreHomeActivity_.onViewChanged; initData dereferences it, so it must
     * run after that binding.
     */
    TextView storeIdTxtv;
    int storeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCustomerTitle(true, true, "店铺首页");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // A missing "storeId" extra gives 0, shown as "店铺编号：0".
        storeId = getIntent().getIntExtra("storeId", 0);
        storeIdTxtv.setText("店铺编号：" + storeId);
    }
}
