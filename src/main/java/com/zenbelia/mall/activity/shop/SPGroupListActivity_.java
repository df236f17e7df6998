package com.zenbelia.mall.activity.shop;

import android.os.Bundle;

import com.zenbelia.mall.R;

/**
 * Subclass that sets the layout, binds its views, then calls init().
 */
public final class SPGroupListActivity_ extends SPGroupListActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set after super.onCreate and before init().
        setContentView(R.layout.activity_plain_page);
        init();
    }
}
