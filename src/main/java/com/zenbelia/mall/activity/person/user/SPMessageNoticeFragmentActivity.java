/*
 * Shows the "fragmentIndex" extra, default 0, as the message type. Unlike its neighbours, it sets
 * the layout, binds its own text view and calls init inside onCreate.
 */
package com.zenbelia.mall.activity.person.user;

import android.os.Bundle;
import android.widget.TextView;
import com.zenbelia.mall.R;
import com.zenbelia.mall.activity.common.SPBaseActivity;

/**
 * 消息通知，extra fragmentIndex 为消息类型
 */
public class SPMessageNoticeFragmentActivity extends SPBaseActivity {

    TextView contentTxtv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCustomerTitle(true, true, "消息通知");
        super.onCreate(savedInstanceState);
        // The layout and view lookup come before init so that initSubViews finds contentTxtv
        // bound.
        setContentView(R.layout.activity_plain_page);
        contentTxtv = (TextView) findViewById(R.id.plain_page_txtv);
        init();
    }

    @Override
    public void initSubViews() {
        contentTxtv.setText("消息类型：" + getIntent().getIntExtra("fragmentIndex", 0));
    }
}
