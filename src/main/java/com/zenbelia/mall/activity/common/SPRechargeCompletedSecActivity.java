/*
 * Recharge result screen that shows the amount from the tradeFee extra. Its label is bound by the
 * generated subclass before init runs.
 */
package com.zenbelia.mall.activity.common;

import android.os.Bundle;
import android.widget.TextView;

/**
 * 充值完成：充值金额 tradeFee
 */
public class SPRechargeCompletedSecActivity extends SPBaseActivity {

    TextView tradeFeeTxtv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCustomerTitle(true, true, "充值完成");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // A missing extra is concatenated as the text null.
        tradeFeeTxtv.setText("充值金额：¥" + getIntent().getStringExtra("tradeFee"));
    }
}
