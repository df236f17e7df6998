/*
 * Shows the value of the "orderStatus" extra, default 0, as text. contentTxtv is assigned by
 * SPOrderListActivity_ before init runs.
 */
package com.zenbelia.mall.activity.person.order;

import android.os.Bundle;
import android.widget.TextView;
import com.zenbelia.mall.activity.common.SPBaseActivity;

/**
 * 订单列表，extra orderStatus 为 SPOrderUtils.OrderStatus 的值
 */
public class SPOrderListActivity extends SPBaseActivity {

    TextView contentTxtv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCustomerTitle(true, true, "我的订单");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initSubViews() {
        contentTxtv.setText("订单状态：" + getIntent().getIntExtra("orderStatus", 0));
    }
}
