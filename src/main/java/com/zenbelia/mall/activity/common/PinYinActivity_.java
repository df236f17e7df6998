package com.zenbelia.mall.activity.common;

import android.os.Bundle;

import com.zenbelia.mall.R;

/**
 * Subclass that sets the layout, binds its views, then calls init().
 */
public final class PinYinActivity_ extends PinYinActivity {

    /**
     * The layout is set after super.onCreate has stored the title settings. init() runs last
     * because the hooks need the views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_page);
        init();
    }
}
