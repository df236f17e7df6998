/*
 * Binds the login screen's three views through an OnViewChangedNotifier. onCreate registers this
 * instance on its own notifier and then sets the layout. setContentView then notifies, and
 * onViewChanged looks up the views and calls init.
 */
package com.zenbelia.mall.activity.person.user;

import android.os.Bundle;
import android.view.View;

import com.zenbelia.mall.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that binds the login screen's views after the layout is set, then calls init().
 */
public final class SPLoginActivity_ extends SPLoginActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public void onCreate(Bundle savedInstanceState) {
        // The instance notifier is swapped in while the parent onCreate runs so that the
        // registration below lands on it. The previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, and this call triggers the view binding.
        setContentView(R.layout.activity_splogin);
    }

    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the layout is in place makes onViewChanged find the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void onViewChanged(HasViews hasViews) {
        nameEdtv = hasViews.internalFindViewById(R.id.login_name_edtv);
        pwdEdtv = hasViews.internalFindViewById(R.id.login_pwd_edtv);
        loginBtn = hasViews.internalFindViewById(R.id.login_btn);
        // init runs only after all three fields are assigned.
        init();
    }
}
