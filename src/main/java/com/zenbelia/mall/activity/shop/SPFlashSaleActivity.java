/*
 * Sets the flash-sale title. The layout and the call to init come from SPFlashSaleActivity_.
 */
package com.zenbelia.mall.activity.shop;

import android.os.Bundle;
import com.zenbelia.mall.activity.common.SPBaseActivity;

/**
 * 限时抢购
 */
public class SPFlashSaleActivity extends SPBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCustomerTitle(true, true, "限时抢购");
        super.onCreate(savedInstanceState);
    }
}
