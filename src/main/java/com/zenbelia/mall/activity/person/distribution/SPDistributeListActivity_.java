/*
 * Subclass that calls init() once the layout exists, and offers static intent builders that launch
 * this subclass. In onCreate it installs its own OnViewChangedNotifier while the parent's onCreate
 * runs, then sets the layout. Every setContentView overload then fires notifyViewChanged, which
 * reaches onViewChanged and calls init(). The intent(...) factories return an IntentBuilder_ built
 * from a Context, a framework Fragment or a support Fragment.
 */
package com.zenbelia.mall.activity.person.distribution;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import com.zenbelia.mall.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SPDistributeListActivity_ extends SPDistributeListActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Its own notifier is made current so that init_ registers this activity with it; the
        // previous notifier is restored after the parent's onCreate.
        OnViewChangedNotifier previousNotifer = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifer);
        // Setting the layout here triggers onViewChanged, so init() runs only after the parent's
        // onCreate has read the intent.
        setContentView(R.layout.activity_spditribute_list);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to whatever view type the caller expects.
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        init();
    }

    public static SPDistributeListActivity_.IntentBuilder_ intent(Context context) {
        return new SPDistributeListActivity_.IntentBuilder_(context);
    }

    public static SPDistributeListActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new SPDistributeListActivity_.IntentBuilder_(fragment);
    }

    public static SPDistributeListActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new SPDistributeListActivity_.IntentBuilder_(supportFragment);
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<SPDistributeListActivity_.IntentBuilder_> {

        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, SPDistributeListActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment must be attached, so that getActivity returns its host to serve as the
            // context.
            super(fragment.getActivity(), SPDistributeListActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SPDistributeListActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the launch targets in a fixed order: support fragment, then framework
            // fragment, then an Activity context. A context that is not an Activity falls back to
            // a plain startActivity with no request code, so no result comes back.
            if (fragmentSupport != null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment != null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context),
                                intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
