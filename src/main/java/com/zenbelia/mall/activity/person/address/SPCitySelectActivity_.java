/*
 * Generated setup that sets the picker layout, binds the path label and list, and then calls init.
 * init must come last because initSubViews and initEvent use the list.
 */
package com.zenbelia.mall.activity.person.address;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbelia.mall.R;

/**
 * Subclass that sets the layout, binds its views, then calls init().
 */
public final class SPCitySelectActivity_ extends SPCitySelectActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_select);
        pathTxtv = (TextView) findViewById(R.id.city_select_path_txtv);
        regionListv = (ListView) findViewById(R.id.city_select_listv);
        init();
    }
}
