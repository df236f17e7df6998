/*
 * Binds the views of SPMerchantsIntoActivity's layout into the activity's fields and sends clicks
 * on five views to its single onViewClicked handler, using ButterKnife helpers. The constructor
 * looks up every view under one root view and stores typed references in the target. It also keeps
 * the five clickable views in its own fields, so that unbind can later detach their listeners.
 * unbind clears the target's references and those listeners, and calling it a second time throws.
 */
package com.zenbelia.mall.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.zenbelia.mall.R;
import com.zenbelia.mall.widget.MapContainer;

public class SPMerchantsIntoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets this to null, which is how it detects a
   * repeated call.
   */
  private SPMerchantsIntoActivity target;

  /**
   * Kept only so unbind can remove the listeners set on these views; shop_area and shop_img are
   * also stored in the target, while the other three are not.
   */
  private View shopAreaClick;
  private View shopImgClick;
  private View shopAreaRightImgClick;
  private View shopCommitMsgClick;
  private View shopAddBrandClick;

  @UiThread
  public SPMerchantsIntoActivity_ViewBinding(SPMerchantsIntoActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs, otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SPMerchantsIntoActivity_ViewBinding(final SPMerchantsIntoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the quoted field when the id is
    // missing under source. The AsType variants also throw when the view has a different class, so
    // a layout that drops or retypes a view fails here rather than later with a null.
    target.mShopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'mShopName'", EditText.class);
    target.mShopPhone = Utils.findRequiredViewAsType(source, R.id.shop_phone, "field 'mShopPhone'", EditText.class);
    target.mShopAge = Utils.findRequiredViewAsType(source, R.id.shop_age, "field 'mShopAge'", EditText.class);
    target.mShopCategroy = Utils.findRequiredViewAsType(source, R.id.shop_categroy, "field 'mShopCategroy'", Spinner.class);
    // The view is fetched untyped first so that the same instance can be cast into the field and
    // also given a click listener.
    view = Utils.findRequiredView(source, R.id.shop_area, "field 'mShopArea' and method 'onViewClicked'");
    target.mShopArea = Utils.castView(view, R.id.shop_area, "field 'mShopArea'", TextView.class);
    shopAreaClick = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled, so a
    // burst of taps gives one onViewClicked call; the handler tells the five sources apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mShopFullAddress = Utils.findRequiredViewAsType(source, R.id.shop_full_address, "field 'mShopFullAddress'", EditText.class);
    target.mShopBelongEdifice = Utils.findRequiredViewAsType(source, R.id.shop_belong_edifice, "field 'mShopBelongEdifice'", Spinner.class);
    target.mShopFloorSelect = Utils.findRequiredViewAsType(source, R.id.shop_floor_select, "field 'mShopFloorSelect'", Spinner.class);
    target.mShopScale = Utils.findRequiredViewAsType(source, R.id.shop_scale, "field 'mShopScale'", Spinner.class);
    target.mShopAddressMap = Utils.findRequiredViewAsType(source, R.id.shop_address_map, "field 'mShopAddressMap'", TextureMapView.class);
    target.mShopUserAgreement = Utils.findRequiredViewAsType(source, R.id.shop_user_agreement, "field 'mShopUserAgreement'", TextView.class);
    target.mMapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mMapContainer'", MapContainer.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.shop_img, "field 'mShopImg' and method 'onViewClicked'");
    target.mShopImg = Utils.castView(view, R.id.shop_img, "field 'mShopImg'", ImageView.class);
    shopImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mShopBrandList = Utils.findRequiredViewAsType(source, R.id.shop_brand_list, "field 'mShopBrandList'", RecyclerView.class);
    target.mShopEdificeNameEt = Utils.findRequiredViewAsType(source, R.id.shop_edifice_name_et, "field 'mShopEdificeNameEt'", EditText.class);
    target.mShopFloorEt = Utils.findRequiredViewAsType(source, R.id.shop_floor_et, "field 'mShopFloorEt'", EditText.class);
    target.mShopCategroyTwo = Utils.findRequiredViewAsType(source, R.id.shop_categroy_two, "field 'mShopCategroyTwo'", Spinner.class);
    // This view and the next two have no field in the activity; only a listener is attached to
    // them.
    view = Utils.findRequiredView(source, R.id.shop_area_right_img, "method 'onViewClicked'");
    shopAreaRightImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_commit_msg, "method 'onViewClicked'");
    shopCommitMsgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_add_brand, "method 'onViewClicked'");
    shopAddBrandClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is nulled, so the rest of the method can
    // still clear its references.
    SPMerchantsIntoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references lets the views be collected with the activity even if this binding
    // object outlives it.
    target.mShopName = null;
    target.mShopPhone = null;
    target.mShopAge = null;
    target.mShopCategroy = null;
    target.mShopArea = null;
    target.mShopFullAddress = null;
    target.mShopBelongEdifice = null;
    target.mShopFloorSelect = null;
    target.mShopScale = null;
    target.mShopAddressMap = null;
    target.mShopUserAgreement = null;
    target.mMapContainer = null;
    target.mScrollView = null;
    target.mShopImg = null;
    target.mShopBrandList = null;
    target.mShopEdificeNameEt = null;
    target.mShopFloorEt = null;
    target.mShopCategroyTwo = null;

    // Each listener captures the target, so a view that still held one would keep the activity
    // reachable.
    shopAreaClick.setOnClickListener(null);
    shopAreaClick = null;
    shopImgClick.setOnClickListener(null);
    shopImgClick = null;
    shopAreaRightImgClick.setOnClickListener(null);
    shopAreaRightImgClick = null;
    shopCommitMsgClick.setOnClickListener(null);
    shopCommitMsgClick = null;
    shopAddBrandClick.setOnClickListener(null);
    shopAddBrandClick = null;
  }
}
