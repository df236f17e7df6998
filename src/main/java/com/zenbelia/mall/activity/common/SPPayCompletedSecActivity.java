/*
 * Payment result screen. It fills its three labels from the intent extras tradeNo, tradeFee and
 * isVirtual in initData; the views are bound by the generated subclass before init runs.
 */
package com.zenbelia.mall.activity.common;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * 支付完成：订单号 tradeNo、支付金额 tradeFee，虚拟商品订单 isVirtual 另有提示
 */
public class SPPayCompletedSecActivity extends SPBaseActivity {

    TextView tradeNoTxtv;
    TextView tradeFeeTxtv;
    TextView virtualTxtv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCustomerTitle(true, true, "支付完成");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // A missing extra is concatenated as the text null.
        tradeNoTxtv.setText("订单编号：" + getIntent().getStringExtra("tradeNo"));
        tradeFeeTxtv.setText("支付金额：¥" + getIntent().getStringExtra("tradeFee"));
        // isVirtual defaults to false, which hides the virtual-goods hint.
        virtualTxtv.setVisibility(getIntent().getBooleanExtra("isVirtual", false) ? View.VISIBLE : View.GONE);
    }
}
