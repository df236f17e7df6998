package com.zenbelia.mall.activity.shop;

import android.os.Bundle;
import android.widget.TextView;
import com.zenbelia.mall.activity.common.SPBaseActivity;

/**
 * 店铺首页，店铺编号为 extra storeId
 */
public class SPStoreHomeActivity extends SPBaseActivity {

    TextView contentTxtv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCustomerTitle(true, true, "店铺首页");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initSubViews() {
        contentTxtv.setText("店铺编号：" + getIntent().getIntExtra("storeId", 0));
    }
}
