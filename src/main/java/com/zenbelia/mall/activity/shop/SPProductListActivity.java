/*
 * Shows the category of a product list screen as a single line of text, taken from the launching
 * intent's integer extra "category_id".
 */
package com.zenbelia.mall.activity.shop;

import android.os.Bundle;
import android.widget.TextView;
import com.zenbelia.mall.R;
import com.zenbelia.mall.activity.common.SPBaseActivity;

/**
 * 分类的商品列表，extra category_id
 */
public class SPProductListActivity extends SPBaseActivity {

    TextView contentTxtv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title is set before super.onCreate, and init() runs only after contentTxtv has been
        // looked up, so anything init() reaches can read the view.
        setCustomerTitle(true, true, "商品列表");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_page);
        contentTxtv = (TextView) findViewById(R.id.plain_page_txtv);
        init();
    }

    @Override
    public void initSubViews() {
        // A missing "category_id" extra falls back to 0, so the line reads "分类：0".
        contentTxtv.setText("分类：" + getIntent().getIntExtra("category_id", 0));
    }
}
