/*
 * Coupon center screen that only sets a back-enabled title before the base setup.
 */
package com.zenbelia.mall.activity.person;

import android.os.Bundle;
import com.zenbelia.mall.activity.common.SPBaseActivity;

/**
 * 领券中心
 */
public class SPCouponCenterActivity extends SPBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCustomerTitle(true, true, "领券中心");
        super.onCreate(savedInstanceState);
    }
}
