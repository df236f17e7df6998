/*
 * Favorites screen that shows which tab was requested. The label is bound by the generated
 * subclass before init runs.
 */
package com.zenbelia.mall.activity.person;

import android.os.Bundle;
import android.widget.TextView;
import com.zenbelia.mall.activity.common.SPBaseActivity;

/**
 * 收藏与关注，extra index 为打开的标签
 */
public class SPCollectListActivity extends SPBaseActivity {

    TextView contentTxtv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCustomerTitle(true, true, "我的收藏");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initSubViews() {
        // The index extra defaults to 0; e.g. index 2 shows 标签：2.
        contentTxtv.setText("标签：" + getIntent().getIntExtra("index", 0));
    }
}
