/*
 * Wires SPCompanyAboutActivity's views to its fields and routes clicks from four of them to its
 * single onViewClicked handler. The constructor looks up each view by id under a root view, stores
 * it in the activity's field, and attaches a click listener where one is needed. It keeps its own
 * references to the four clickable views so that unbind can later detach their listeners. unbind
 * clears every field it set, and it may be called only once per binding.
 */
package com.zenbelia.mall.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

/**
 * Holds the activity until unbind, and the clickable views are kept only so that their listeners
 * can be removed then.
 */
public class SPCompanyAboutActivity_ViewBinding implements Unbinder {
  private SPCompanyAboutActivity target;

  private View storeHeadImgView;
  private View btnChangeView;
  private View btnSaveChangeView;
  private View btnOperationAddView;

  @UiThread
  public SPCompanyAboutActivity_ViewBinding(SPCompanyAboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SPCompanyAboutActivity_ViewBinding(final SPCompanyAboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.store_head_img, "field 'mStoreHeadImg' and method 'onViewClicked'");
    target.mStoreHeadImg = Utils.castView(view, R.id.store_head_img, "field 'mStoreHeadImg'", ImageView.class);
    storeHeadImgView = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind clears the listener; rapid repeated taps are debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same method, so onViewClicked must tell them apart by
        // the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are looked up and cast in one step; if a view's actual class
    // does not match, the lookup fails.
    target.mStoreName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'mStoreName'", TextView.class);
    target.mStorePhoneTv = Utils.findRequiredViewAsType(source, R.id.store_phone_tv, "field 'mStorePhoneTv'", TextView.class);
    target.mStorePhoneEt = Utils.findRequiredViewAsType(source, R.id.store_phone_et, "field 'mStorePhoneEt'", EditText.class);
    target.mStoreRecommendTv = Utils.findRequiredViewAsType(source, R.id.store_recommend_tv, "field 'mStoreRecommendTv'", TextView.class);
    target.mStoreRecommendEt = Utils.findRequiredViewAsType(source, R.id.store_recommend_et, "field 'mStoreRecommendEt'", EditText.class);
    target.mStoreAddressTv = Utils.findRequiredViewAsType(source, R.id.store_address_tv, "field 'mStoreAddressTv'", TextView.class);
    target.mStoreAddressEt = Utils.findRequiredViewAsType(source, R.id.store_address_et, "field 'mStoreAddressEt'", EditText.class);
    target.mStoreOperationRecycler = Utils.findRequiredViewAsType(source, R.id.store_operation_recycler, "field 'mStoreOperationRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_change, "field 'mBtnChange' and method 'onViewClicked'");
    target.mBtnChange = Utils.castView(view, R.id.btn_change, "field 'mBtnChange'", ImageView.class);
    btnChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_change, "field 'mBtnSaveChange' and method 'onViewClicked'");
    target.mBtnSaveChange = Utils.castView(view, R.id.btn_save_change, "field 'mBtnSaveChange'", Button.class);
    btnSaveChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This button gets a listener but no field on the activity, and it is still kept here so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.btn_operation_add, "method 'onViewClicked'");
    btnOperationAddView = view;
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
    SPCompanyAboutActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStoreHeadImg = null;
    target.mStoreName = null;
    target.mStorePhoneTv = null;
    target.mStorePhoneEt = null;
    target.mStoreRecommendTv = null;
    target.mStoreRecommendEt = null;
    target.mStoreAddressTv = null;
    target.mStoreAddressEt = null;
    target.mStoreOperationRecycler = null;
    target.mBtnChange = null;
    target.mBtnSaveChange = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // anonymous classes created in the constructor.
    storeHeadImgView.setOnClickListener(null);
    storeHeadImgView = null;
    btnChangeView.setOnClickListener(null);
    btnChangeView = null;
    btnSaveChangeView.setOnClickListener(null);
    btnSaveChangeView = null;
    btnOperationAddView.setOnClickListener(null);
    btnOperationAddView = null;
  }
}
