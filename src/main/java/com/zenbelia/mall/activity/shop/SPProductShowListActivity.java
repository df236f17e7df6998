/*
 * Shows which pushed product a plain page was opened for, as one line of text built from the
 * launching intent's string extra "goodsId".
 */
package com.zenbelia.mall.activity.shop;

import android.os.Bundle;
import android.widget.TextView;
import com.zenbelia.mall.R;
import com.zenbelia.mall.activity.common.SPBaseActivity;

/**
 * 推送的商品，extra goodsId
 */
public class SPProductShowListActivity extends SPBaseActivity {

    TextView contentTxtv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCustomerTitle(true, true, "商品列表");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_page);
        // The view is found before init() so that initSubViews, when it runs, has a non-null
        // contentTxtv to write into.
        contentTxtv = (TextView) findViewById(R.id.plain_page_txtv);
        init();
    }

    @Override
    public void initSubViews() {
        // getStringExtra returns null when "goodsId" is absent, and string concatenation then
        // prints "商品：null".
        contentTxtv.setText("商品：" + getIntent().getStringExtra("goodsId"));
    }
}
