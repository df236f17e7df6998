/*
 * Extends SPMerchantsSettledActivity so that its webView and btnSave fields are looked up from
 * activity_spmerchants_settled before its init() runs, using AndroidAnnotations' view-change
 * notification, and supplies an intent builder for starting it. onCreate registers this activity
 * as a listener on its own notifier, runs the base onCreate, and then sets the content view. Each
 * setContentView override then notifies that listener, which fills the fields and calls init().
 */
package com.zenbelia.mall.activity.person;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zenbelia.mall.R;
import com.zenbelia.mall.widget.ProgressWebView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SPMerchantsSettledActivity_ extends SPMerchantsSettledActivity
    implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier is current only while init_ and the base onCreate run, so the registration in
    // init_ attaches to this activity's notifier; the previous notifier is restored afterwards.
    OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    // The layout is set after super.onCreate, so the base onCreate runs before webView and btnSave
    // are assigned and cannot rely on them.
    setContentView(R.layout.activity_spmerchants_settled);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Notifying after every content change means init() runs again whenever any setContentView
    // overload is called.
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

  public static SPMerchantsSettledActivity_.IntentBuilder_ intent(Context context) {
    return new SPMerchantsSettledActivity_.IntentBuilder_(context);
  }

  public static SPMerchantsSettledActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new SPMerchantsSettledActivity_.IntentBuilder_(fragment);
  }

  public static SPMerchantsSettledActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
    return new SPMerchantsSettledActivity_.IntentBuilder_(fragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // findViewById gives null for an id absent from the layout, so these fields can end up null
    // instead of failing here.
    webView = (ProgressWebView) hasViews.internalFindViewById(R.id.webView);
    btnSave = (Button) hasViews.internalFindViewById(R.id.btn_save);
    init();
  }

  public static class IntentBuilder_ extends ActivityIntentBuilder<SPMerchantsSettledActivity_.IntentBuilder_> {

    private android.support.v4.app.Fragment fragmentSupport_;
    private Fragment fragment_;

    public IntentBuilder_(Context context) {
      super(context, SPMerchantsSettledActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), SPMerchantsSettledActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), SPMerchantsSettledActivity_.class);
      fragmentSupport_ = fragment;
    }

    /**
     * Chooses the starter in this order: support fragment, platform fragment, then an Activity
     * context. A non-Activity context can only start the activity, so requestCode is dropped and
     * no result comes back.
     */
    @Override
    public PostActivityStarter startForResult(int requestCode) {
      if (fragmentSupport_ != null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else {
        if (fragment_ != null) {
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
