/*
 * Extends SPApplySeriverActivity so that it inflates R.layout.activity_apply, copies its views
 * into the inherited fields and then calls init(). onCreate points the shared
 * OnViewChangedNotifier slot at this object's notifier while init_ registers the activity, lets
 * the parent finish its own creation, and only then sets the content view. Each setContentView
 * overload fires that notifier, which runs onViewChanged. The nested IntentBuilder_ launches the
 * screen from a Context, a framework Fragment or a support Fragment, and picks whichever can
 * receive the result.
 */
package com.zenbelia.mall.activity.person.distribution;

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

public final class SPMyTeamActivity_ extends SPMyTeamActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SPMyTeamActivity_() {
    }

    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_spmy_team);
    }

    public <T extends View> T internalFindViewById(int id) {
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

    public static SPMyTeamActivity_ .IntentBuilder_ intent(Context context) {
        return new SPMyTeamActivity_ .IntentBuilder_(context);
    }

    public static SPMyTeamActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new SPMyTeamActivity_ .IntentBuilder_(supportFragment);
    }

    public static SPMyTeamActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new SPMyTeamActivity_ .IntentBuilder_(fragment);
    }

    public void onViewChanged(HasViews hasViews) {
        firstDisTxt = hasViews.internalFindViewById(R.id.first_dis_txt);
        secondDisTxt = hasViews.internalFindViewById(R.id.second_dis_txt);
        thirdDisTxt = hasViews.internalFindViewById(R.id.third_dis_txt);
        mSwipeRefreshLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_refresh_widget));
        myteamRecyclerview = ((RecyclerViewEmptySupport) hasViews.internalFindViewById(R.id.myteam_recyclerview));
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<SPMyTeamActivity_ .IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, SPMyTeamActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SPMyTeamActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SPMyTeamActivity_.class);
            fragmentSupport_ = fragment;
        }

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
