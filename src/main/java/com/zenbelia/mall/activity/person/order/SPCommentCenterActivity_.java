/*
 * Extends SPCommentCenterActivity to show R.layout.activity_order_center, bind its MagicIndicator
 * and ViewPager into inherited fields, and call init() once both are set. During onCreate the
 * activity's own OnViewChangedNotifier is made current so that init_ registers onViewChanged on
 * it. The previous notifier is restored after the parent's onCreate, and the following
 * setContentView fires the lookup. IntentBuilder_ starts the activity from a Context, a framework
 * Fragment or a support Fragment.
 */
package com.zenbelia.mall.activity.person.order;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.zenbelia.mall.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SPCommentCenterActivity_ extends SPCommentCenterActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Belongs to this instance only; every setContentView overload calls notifyViewChanged on it,
     * so each layout change reruns the lookup and init().
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SPCommentCenterActivity_() {
    }

    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current before, so the outer one can be
        // put back once this activity has registered.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after super.onCreate means mMagicIndicator and mViewPager are still
        // unset while the parent's onCreate runs.
        setContentView(R.layout.activity_order_center);
    }

    public <T extends View> T internalFindViewById(int id) {
        // The unchecked cast returns whatever type the caller assigns to. A mismatched view type
        // throws ClassCastException in onViewChanged, and a missing id gives null.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static SPCommentCenterActivity_ .IntentBuilder_ intent(Context context) {
        return new SPCommentCenterActivity_ .IntentBuilder_(context);
    }

    public static SPCommentCenterActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new SPCommentCenterActivity_ .IntentBuilder_(supportFragment);
    }

    public static SPCommentCenterActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new SPCommentCenterActivity_ .IntentBuilder_(fragment);
    }

    /**
     * Finds the indicator and the pager in the current content view and then hands control to
     * init().
     */
    public void onViewChanged(HasViews hasViews) {
        mMagicIndicator = ((MagicIndicator) hasViews.internalFindViewById(R.id.magic_indicator));
        mViewPager = ((ViewPager) hasViews.internalFindViewById(R.id.order_view_pager));
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<SPCommentCenterActivity_ .IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, SPCommentCenterActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // getActivity() supplies the Context, and the fragment is stored so that
            // startForResult sends the result back to it.
            super(fragment.getActivity(), SPCommentCenterActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SPCommentCenterActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Prefers the support fragment, which is called without lastOptions, then the framework
         * fragment, then an Activity context. Any other Context uses startActivity with no request
         * code, so onActivityResult is not called.
         */
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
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
