/*
 * Generated wiring for the recharge result screen. onCreate sets the layout after the parent
 * setup, and setContentView notifies this activity's notifier. onViewChanged then looks up the
 * amount label and calls init, so initData never runs against an unbound view.
 */
package com.zenbelia.mall.activity.common;

import android.os.Bundle;
import android.view.View;

import com.zenbelia.mall.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that binds the recharge-completed screen's view after the layout is set, then calls
 * init().
 */
public final class SPRechargeCompletedSecActivity_ extends SPRechargeCompletedSecActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public void onCreate(Bundle savedInstanceState) {
        // This notifier is swapped in so that registering adds this activity to it; the previous
        // notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Goes through the override below, which builds the title bar before triggering binding.
        setContentView(R.layout.activity_recharge_completed);
    }

    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void onViewChanged(HasViews hasViews) {
        tradeFeeTxtv = hasViews.internalFindViewById(R.id.recharge_trade_fee_txtv);
        // Called only after the label is found, so initData can write to it.
        init();
    }
}
