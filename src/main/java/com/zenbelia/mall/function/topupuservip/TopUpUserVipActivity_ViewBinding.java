/*
 * Connects TopUpUserVipActivity's annotated fields and its click handler to views in the layout,
 * and clears them again. The one-argument constructor binds against the window's decor view. The
 * two-argument constructor looks up each required view by id, casts it, and wires the top-up
 * button to onViewClicked. unbind may run once: it nulls the activity's view fields and detaches
 * the click listener.
 */
package com.zenbelia.mall.function.topupuservip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;
import com.zenbelia.mall.widget.tagview.CircleImageView;

public class TopUpUserVipActivity_ViewBinding implements Unbinder {
  private TopUpUserVipActivity target;

  /**
   * Keeps the button so that unbind can remove its listener later.
   */
  private View view2131296456;

  @UiThread
  public TopUpUserVipActivity_ViewBinding(TopUpUserVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopUpUserVipActivity_ViewBinding(final TopUpUserVipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is absent from source
    // or the view has another type.
    target.mTopUpHead = Utils.findRequiredViewAsType(source, R.id.top_up_head, "field 'mTopUpHead'", CircleImageView.class);
    target.mTopUpUserVipUserName = Utils.findRequiredViewAsType(source, R.id.top_up_user_vip_user_name, "field 'mTopUpUserVipUserName'", TextView.class);
    target.mTopUpUserVipRoleDate = Utils.findRequiredViewAsType(source, R.id.top_up_user_vip_role_date, "field 'mTopUpUserVipRoleDate'", TextView.class);
    target.mTopUpUserVipRoleOperation = Utils.findRequiredViewAsType(source, R.id.top_up_user_vip_role_operation, "field 'mTopUpUserVipRoleOperation'", TextView.class);
    target.mTopUpUserVipPrice = Utils.findRequiredViewAsType(source, R.id.top_up_user_vip_price, "field 'mTopUpUserVipPrice'", TextView.class);
    target.mTopUpUserVipRoleOperationContent = Utils.findRequiredViewAsType(source, R.id.top_up_user_vip_role_operation_content, "field 'mTopUpUserVipRoleOperationContent'", TextView.class);
    target.mRgPaySelect = Utils.findRequiredViewAsType(source, R.id.rg_pay_select, "field 'mRgPaySelect'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_top_up, "method 'onViewClicked'");
    view2131296456 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopUpUserVipActivity target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopUpHead = null;
    target.mTopUpUserVipUserName = null;
    target.mTopUpUserVipRoleDate = null;
    target.mTopUpUserVipRoleOperation = null;
    target.mTopUpUserVipPrice = null;
    target.mTopUpUserVipRoleOperationContent = null;
    target.mRgPaySelect = null;

    view2131296456.setOnClickListener(null);
    view2131296456 = null;
  }
}
