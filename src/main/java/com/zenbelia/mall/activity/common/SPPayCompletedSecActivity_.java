/*
 * Generated wiring for the payment result screen. onCreate runs the parent setup and then sets the
 * layout. The overridden setContentView notifies this activity's notifier, which calls
 * onViewChanged to look up the three labels and then call init. Views are bound only once the
 * layout exists, and initData only runs after binding.
 */
package com.zenbelia.mall.activity.common;

import android.os.Bundle;
import android.view.View;

import com.zenbelia.mall.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that binds the pay-completed screen's views after the layout is set, then calls init().
 */
public final class SPPayCompletedSecActivity_ extends SPPayCompletedSecActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener adds this activity to whichever notifier is installed, so
        // this one is swapped in first and the previous one restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Goes through the override below, which first builds the title bar and then triggers
        // binding.
        setContentView(R.layout.activity_pay_completed);
    }

    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The lookup covers the whole content, title bar included, because the base class has
        // already set it.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void onViewChanged(HasViews hasViews) {
        tradeNoTxtv = hasViews.internalFindViewById(R.id.pay_trade_no_txtv);
        tradeFeeTxtv = hasViews.internalFindViewById(R.id.pay_trade_fee_txtv);
        virtualTxtv = hasViews.internalFindViewById(R.id.pay_virtual_txtv);
        // Runs the base hooks only now that the labels are non-null.
        init();
    }
}
