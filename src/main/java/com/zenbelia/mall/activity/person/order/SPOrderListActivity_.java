package com.zenbelia.mall.activity.person.order;

import android.os.Bundle;
import android.widget.TextView;

import com.zenbelia.mall.R;

/**
 * Subclass that sets the layout, binds its views, then calls init().
 */
public final class SPOrderListActivity_ extends SPOrderListActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set and the view bound before init(), which reads contentTxtv.
        setContentView(R.layout.activity_plain_page);
        contentTxtv = (TextView) findViewById(R.id.plain_page_txtv);
        init();
    }
}
