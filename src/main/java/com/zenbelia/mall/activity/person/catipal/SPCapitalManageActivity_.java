/*
 * Sets the capital layout, looks up the five views the parent class uses, and then starts the
 * parent's init.
 */
package com.zenbelia.mall.activity.person.catipal;

import android.os.Bundle;
import android.widget.TextView;

import com.zenbelia.mall.R;

/**
 * Subclass that sets the layout, binds its views, then calls init().
 */
public final class SPCapitalManageActivity_ extends SPCapitalManageActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set first, otherwise findViewById has nothing to search.
        setContentView(R.layout.activity_capital_manage);
        balanceTxtv = (TextView) findViewById(R.id.capital_balance_txtv);
        accountView = findViewById(R.id.capital_account_txtv);
        pointView = findViewById(R.id.capital_point_txtv);
        rechargeView = findViewById(R.id.capital_recharge_txtv);
        withdrawView = findViewById(R.id.capital_withdraw_txtv);
        // init comes last so that everything it reaches finds the view fields already bound.
        init();
    }
}
