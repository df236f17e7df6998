/*
 * Extends SPMerchantsShopActivity so that its many view fields, from the notice and step panels to
 * the validity-date rows and buttons, are looked up from activity_spmerchants_shop before its
 * init() runs, and provides a builder for starting it. The calls follow a fixed order: onCreate
 * registers this activity with its own notifier, runs the base onCreate, and then sets the layout.
 * The notification from setContentView then reaches onViewChanged, which assigns every field and
 * finally calls init(). The intent builders let callers start the screen from a context or from
 * either kind of fragment.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenbelia.mall.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SPMerchantsShopActivity_ extends SPMerchantsShopActivity
    implements HasViews, OnViewChangedListener {

  /**
   * The notifier owned by this activity; onViewChanged is reached only through it, once a content
   * view has been set.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The static current notifier is swapped in for the span of init_ and super.onCreate, so the
    // registration in init_ attaches to this activity and not to whatever notifier was current
    // before.
    OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    // The layout is set last, so every field assigned in onViewChanged is still null while the
    // base onCreate runs.
    setContentView(R.layout.activity_spmerchants_shop);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // The cast is unchecked, so a view of the wrong class is caught by the explicit casts in
    // onViewChanged, which throw ClassCastException there.
    return (T) findViewById(id);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Every setContentView overload notifies, so replacing the content view reassigns all fields
    // from the new hierarchy and calls init() again.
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

  public static SPMerchantsShopActivity_.IntentBuilder_ intent(Context context) {
    return new SPMerchantsShopActivity_.IntentBuilder_(context);
  }

  public static SPMerchantsShopActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new SPMerchantsShopActivity_.IntentBuilder_(fragment);
  }

  public static SPMerchantsShopActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
    return new SPMerchantsShopActivity_.IntentBuilder_(fragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // These lookups are not required: an id missing from the layout leaves its field null instead
    // of failing, so init() and later code meet that null if the layout drops a view.
    merchantsImg2 = (ImageView) hasViews.internalFindViewById(R.id.merchants_img2);
    merchantsImg3 = (ImageView) hasViews.internalFindViewById(R.id.merchants_img3);
    merchantsImg4 = (ImageView) hasViews.internalFindViewById(R.id.merchants_img4);
    merchantsTxt2 = (TextView) hasViews.internalFindViewById(R.id.merchants_txt2);
    merchantsTxt3 = (TextView) hasViews.internalFindViewById(R.id.merchants_txt3);
    merchantsTxt4 = (TextView) hasViews.internalFindViewById(R.id.merchants_txt4);
    linearLayout1 = (LinearLayout) hasViews.internalFindViewById(R.id.linearLayout1);
    merchantsNoticeLl = (LinearLayout) hasViews.internalFindViewById(R.id.merchants_notice_ll);
    closeImg = (ImageView) hasViews.internalFindViewById(R.id.close_imgv);
    sallerNameEt = (EditText) hasViews.internalFindViewById(R.id.saller_name_et);
    storePhoneEt = (EditText) hasViews.internalFindViewById(R.id.store_phone_et);
    storeAddressRl = (RelativeLayout) hasViews.internalFindViewById(R.id.store_address_rl);
    storeDistrictTv = (TextView) hasViews.internalFindViewById(R.id.store_district_tv);
    addressDetailEt = (EditText) hasViews.internalFindViewById(R.id.address_detail_et);
    agreeImg = (ImageView) hasViews.internalFindViewById(R.id.agree_img);
    btnNext = (Button) hasViews.internalFindViewById(R.id.btn_next);
    linearLayout2 = (LinearLayout) hasViews.internalFindViewById(R.id.linearLayout2);
    storeNameEt = (EditText) hasViews.internalFindViewById(R.id.store_name_et);
    storeNameImg = (ImageView) hasViews.internalFindViewById(R.id.store_name_img);
    storeLoginEt = (EditText) hasViews.internalFindViewById(R.id.store_login_et);
    storeTypeRl = (RelativeLayout) hasViews.internalFindViewById(R.id.store_type_rl);
    storeTypeTv = (TextView) hasViews.internalFindViewById(R.id.store_type_tv);
    sallerTypeRl = (RelativeLayout) hasViews.internalFindViewById(R.id.saller_type_rl);
    sallerTypeTv = (TextView) hasViews.internalFindViewById(R.id.saller_type_tv);
    btnNext2 = (Button) hasViews.internalFindViewById(R.id.btn_next2);
    scrollView3 = (ScrollView) hasViews.internalFindViewById(R.id.scrollView3);
    photoImg = (ImageView) hasViews.internalFindViewById(R.id.photo_img);
    merchantsBtnImg = (ImageView) hasViews.internalFindViewById(R.id.merchants_btn_img);
    timeValidityStart = (RelativeLayout) hasViews.internalFindViewById(R.id.time_validity_start);
    timeStartTxt = (TextView) hasViews.internalFindViewById(R.id.time_start_txt);
    timeValidityEnd = (RelativeLayout) hasViews.internalFindViewById(R.id.time_validity_end);
    timeEndTxt = (TextView) hasViews.internalFindViewById(R.id.time_end_txt);
    registEt1 = (EditText) hasViews.internalFindViewById(R.id.regist_et1);
    registEt2 = (EditText) hasViews.internalFindViewById(R.id.regist_et2);
    btnSubmit = (Button) hasViews.internalFindViewById(R.id.btn_submit);
    relativeLayout4 = (RelativeLayout) hasViews.internalFindViewById(R.id.relativeLayout4);
    backBtn = (Button) hasViews.internalFindViewById(R.id.back_btn);
    // init() comes last so that it sees every field above already assigned.
    init();
  }

  public static class IntentBuilder_ extends ActivityIntentBuilder<SPMerchantsShopActivity_.IntentBuilder_> {

    private android.support.v4.app.Fragment fragmentSupport_;
    private Fragment fragment_;

    public IntentBuilder_(Context context) {
      super(context, SPMerchantsShopActivity_.class);
    }

    /**
     * The fragment's host activity serves as the context, while fragment_ is kept so
     * startForResult can deliver the result back to this fragment.
     */
    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), SPMerchantsShopActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), SPMerchantsShopActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // A support fragment takes priority over a platform fragment, which takes priority over an
      // Activity context. With a plain context, such as an application context, the activity
      // starts with no result and requestCode is ignored.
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
      // The returned starter wraps the builder's context, not the fragment.
      return new PostActivityStarter(context);
    }
  }
}
