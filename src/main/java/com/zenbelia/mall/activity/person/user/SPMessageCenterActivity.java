/*
 * Sets the message-centre title. The layout and the call to init come from
 * SPMessageCenterActivity_.
 */
package com.zenbelia.mall.activity.person.user;

import android.os.Bundle;
import com.zenbelia.mall.activity.common.SPBaseActivity;

/**
 * 消息中心
 */
public class SPMessageCenterActivity extends SPBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCustomerTitle(true, true, "消息中心");
        super.onCreate(savedInstanceState);
    }
}
