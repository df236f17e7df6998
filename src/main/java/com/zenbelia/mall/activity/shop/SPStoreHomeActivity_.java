/*
 * Binds the store home view and starts initialisation in a fixed order. onCreate puts its own
 * notifier in place, registers itself as the listener while the base onCreate runs, and restores
 * the previous notifier. It then sets the layout. The setContentView override fires the notifier,
 * which calls onViewChanged to look up storeIdTxtv and then call init(). This guarantees the view
 * field is set before init() and anything it leads to reads it.
 */
package com.zenbelia.mall.activity.shop;

import android.os.Bundle;
import android.view.View;

import com.zenbelia.mall.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that binds the store home screen's views after the layout is set, then calls init().
 */
public final class SPStoreHomeActivity_ extends SPStoreHomeActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * One notifier per activity instance; it holds the listener registered in onCreate and is
     * fired on every setContentView.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registration goes to whichever notifier is current, which is why replaceNotifier comes
        // first; otherwise this activity would be registered with the previous notifier and never
        // notified.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the base onCreate has returned, so the base class runs before
        // any view exists and storeIdTxtv is still null during it.
        setContentView(R.layout.activity_store_home);
    }

    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of the wrong type fails with ClassCastException where the result
        // is assigned, not here.
        return ((T) findViewById(id));
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each call re-runs onViewChanged, so setting the layout again rebinds storeIdTxtv and
        // calls init() again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void onViewChanged(HasViews hasViews) {
        // Binding happens before init() so initialisation sees a non-null storeIdTxtv.
        storeIdTxtv = hasViews.internalFindViewById(R.id.store_id_txtv);
        init();
    }
}
