/*
 * Adds view binding and launch helpers to the address list activity using the AndroidAnnotations
 * API. During onCreate a private notifier is briefly installed so the activity registers itself as
 * its view-change listener. After that, every setContentView call fires onViewChanged, which binds
 * the list, refresh layout and empty view, wires the add button and then calls init.
 * IntentBuilder_ builds the launch intent from a context or either kind of fragment and picks the
 * matching start call.
 */
package com.zenbelia.mall.activity.person.address;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;

import com.zenbelia.mall.R;
import com.zenbelia.mall.widget.RecyclerViewEmptySupport;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SPConsigneeAddressListActivity_ extends SPConsigneeAddressListActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public void onCreate(Bundle savedInstanceState) {
        // The prior notifier is saved so that the registration in init_ lands on this activity's
        // notifier, then restored once super.onCreate returns so that later registrations go
        // elsewhere.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This runs after super.onCreate, so fields such as mRecyclerView are still null while the
        // parent's onCreate executes and are bound only here.
        setContentView(R.layout.person_address_list);
    }

    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a wrong T shows up as a ClassCastException at the caller's
        // assignment rather than here.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each call rebinds the fields and runs init again, so setting content twice repeats init.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SPConsigneeAddressListActivity_ .IntentBuilder_ intent(Context context) {
        return new SPConsigneeAddressListActivity_ .IntentBuilder_(context);
    }

    public static SPConsigneeAddressListActivity_ .IntentBuilder_ intent(android.app.Fragment fragment) {
        return new SPConsigneeAddressListActivity_ .IntentBuilder_(fragment);
    }

    public static SPConsigneeAddressListActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new SPConsigneeAddressListActivity_ .IntentBuilder_(supportFragment);
    }

    public void onViewChanged(HasViews hasViews) {
        // A view id missing from the layout yields null, and these fields take it unchecked; only
        // the add button below is guarded.
        mRecyclerView = ((RecyclerViewEmptySupport) hasViews.internalFindViewById(R.id.consignee_listv));
        mSwipeRefreshLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_refresh_widget));
        mEmptyView = hasViews.internalFindViewById(R.id.empty_lstv);
        View view_add_address_btn = hasViews.internalFindViewById(R.id.add_address_btn);
        if (view_add_address_btn!= null) {
            view_add_address_btn.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    SPConsigneeAddressListActivity_ .this.onViewClick(view);
                }

            }
            );
        }
        // init is called last so it sees every field already assigned.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<SPConsigneeAddressListActivity_ .IntentBuilder_ >
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, SPConsigneeAddressListActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            // getActivity() must return a context, so the fragment has to be attached when the
            // builder is created.
            super(fragment.getActivity(), SPConsigneeAddressListActivity_ .class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SPConsigneeAddressListActivity_ .class);
            this.fragmentSupport = fragment;
        }

        /**
         * The start target is chosen in this order: support fragment, platform fragment, Activity
         * context, and finally a plain startActivity. On that last path requestCode is dropped and
         * no result comes back. The support fragment path also drops lastOptions.
         */
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
