/*
 * Binds the fragment's six views and the pay button's click, as ButterKnife's generated binder.
 * The constructor looks up each view under the given root and assigns it to the fragment. The
 * button found by top_up_store_vip_btn is kept in view2131297958 so that unbind can remove its
 * listener.
 */
package com.zenbelia.mall.function.topupstorevip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class TopUpStoreVipFragment_ViewBinding implements Unbinder {
  private TopUpStoreVipFragment target;

  private View view2131297958;

  @UiThread
  public TopUpStoreVipFragment_ViewBinding(final TopUpStoreVipFragment target, View source) {
    this.target = target;

    target.mTopUpStoreTitle = Utils.findRequiredViewAsType(source, R.id.top_up_store_title, "field 'mTopUpStoreTitle'", TextView.class);
    target.mTopUpStoreVipRecycler = Utils.findRequiredViewAsType(source, R.id.top_up_store_vip_recycler, "field 'mTopUpStoreVipRecycler'", RecyclerView.class);
    target.mTopUpLayoutRenew = Utils.findRequiredViewAsType(source, R.id.top_up_layout_renew, "field 'mTopUpLayoutRenew'", LinearLayout.class);
    target.mTopUpLayoutUpgrade = Utils.findRequiredViewAsType(source, R.id.top_up_layout_upgrade, "field 'mTopUpLayoutUpgrade'", LinearLayout.class);
    target.mTopUpLayout = Utils.findRequiredViewAsType(source, R.id.top_up_layout, "field 'mTopUpLayout'", LinearLayout.class);
    target.mRgPaySelect = Utils.findRequiredViewAsType(source, R.id.rg_pay_select, "field 'mRgPaySelect'", RadioGroup.class);
    view2131297958 = Utils.findRequiredView(source, R.id.top_up_store_vip_btn, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores a further click until the first one has been handled, so a
    // fast double tap calls onViewClicked once and sends a single pay event.
    view2131297958.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopUpStoreVipFragment target = this.target;
    // A second unbind fails with IllegalStateException, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopUpStoreTitle = null;
    target.mTopUpStoreVipRecycler = null;
    target.mTopUpLayoutRenew = null;
    target.mTopUpLayoutUpgrade = null;
    target.mTopUpLayout = null;
    target.mRgPaySelect = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // a fragment whose fields are now null.
    view2131297958.setOnClickListener(null);
    view2131297958 = null;
  }
}
