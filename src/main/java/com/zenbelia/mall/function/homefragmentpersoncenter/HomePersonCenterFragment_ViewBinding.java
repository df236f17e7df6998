/*
 * Butter Knife binding for the personal-centre fragment. The constructor finds each view in the
 * source layout. Some views are stored in fragment fields, some only receive a click listener, and
 * some get both. The eleven clickable views are also kept in this object so that unbind can detach
 * their listeners after clearing the fragment's fields. unbind may run only once, because it uses
 * target as a guard.
 */
package com.zenbelia.mall.function.homefragmentpersoncenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;
import com.zenbelia.mall.widget.tagview.CircleImageView;

/**
 * Binds the personal centre's views and routes each click to onViewClicked. The clicked views are
 * kept so unbind can remove their listeners.
 */
public class HomePersonCenterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses it to detect a second call.
   */
  private HomePersonCenterFragment target;
  /**
   * One field for each clickable view. These hold the view even when it is not stored in a
   * fragment field.
   */
  private View viewHomePersonHeadImg;
  private View viewHomePersonHeadMore;
  private View viewHomePersonHeadPayUserVip;
  private View viewHomePersonHeadPayStoreVip;
  private View viewHomePersonMyOrderLl;
  private View viewHomePersonWaitPay;
  private View viewHomePersonWaitSend;
  private View viewHomePersonWaitReceive;
  private View viewHomePersonWaitComment;
  private View viewHomePersonWaitReturned;
  private View viewHomePersonHeadBalanceLl;

  @UiThread
  public HomePersonCenterFragment_ViewBinding(final HomePersonCenterFragment target, View source) {
    this.target = target;

    // A single local variable is reused for every lookup that needs both a listener and a stored
    // reference.
    View view;
    // The description names both the field and the method, so that a missing ID is reported
    // against both bindings.
    view = Utils.findRequiredView(source, R.id.home_person_head_img, "field 'mHomePersonHeadImg' and method 'onViewClicked'");
    // castView checks that the found view really is a CircleImageView before assigning it to the
    // fragment field.
    target.mHomePersonHeadImg = Utils.castView(view, R.id.home_person_head_img, "field 'mHomePersonHeadImg'", CircleImageView.class);
    viewHomePersonHeadImg = view;
    // Every listener forwards the clicked view as p0. onViewClicked therefore has to tell the
    // eleven views apart by the view itself. The debouncing listener ignores clicks that come too
    // quickly after one another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The more button is clickable but not stored in any fragment field.
    view = Utils.findRequiredView(source, R.id.home_person_head_more, "method 'onViewClicked'");
    viewHomePersonHeadMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The user-VIP purchase view gets only a click binding.
    view = Utils.findRequiredView(source, R.id.home_person_head_pay_user_vip, "method 'onViewClicked'");
    viewHomePersonHeadPayUserVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The store-VIP purchase view gets only a click binding, separate from the user-VIP one above.
    view = Utils.findRequiredView(source, R.id.home_person_head_pay_store_vip, "method 'onViewClicked'");
    viewHomePersonHeadPayStoreVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The my-order row is click-only. The order-status shortcuts below are stored separately.
    view = Utils.findRequiredView(source, R.id.home_person_my_order_ll, "method 'onViewClicked'");
    viewHomePersonMyOrderLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each order-status shortcut, from wait-pay down to wait-returned, is stored as a LinearLayout
    // field and also receives a click listener.
    view = Utils.findRequiredView(source, R.id.home_person_wait_pay, "field 'mHomePersonWaitPay' and method 'onViewClicked'");
    target.mHomePersonWaitPay = Utils.castView(view, R.id.home_person_wait_pay, "field 'mHomePersonWaitPay'", LinearLayout.class);
    viewHomePersonWaitPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Uses the same field-plus-click pattern as the wait-pay shortcut.
    view = Utils.findRequiredView(source, R.id.home_person_wait_send, "field 'mHomePersonWaitSend' and method 'onViewClicked'");
    target.mHomePersonWaitSend = Utils.castView(view, R.id.home_person_wait_send, "field 'mHomePersonWaitSend'", LinearLayout.class);
    viewHomePersonWaitSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Uses the same field-plus-click pattern. A wrong view type fails inside castView.
    view = Utils.findRequiredView(source, R.id.home_person_wait_receive, "field 'mHomePersonWaitReceive' and method 'onViewClicked'");
    target.mHomePersonWaitReceive = Utils.castView(view, R.id.home_person_wait_receive, "field 'mHomePersonWaitReceive'", LinearLayout.class);
    viewHomePersonWaitReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Uses the same field-plus-click pattern for the wait-comment shortcut.
    view = Utils.findRequiredView(source, R.id.home_person_wait_comment, "field 'mHomePersonWaitComment' and method 'onViewClicked'");
    target.mHomePersonWaitComment = Utils.castView(view, R.id.home_person_wait_comment, "field 'mHomePersonWaitComment'", LinearLayout.class);
    viewHomePersonWaitComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last order-status shortcut to get both a field and a listener.
    view = Utils.findRequiredView(source, R.id.home_person_wait_returned, "field 'mHomePersonWaitReturned' and method 'onViewClicked'");
    target.mHomePersonWaitReturned = Utils.castView(view, R.id.home_person_wait_returned, "field 'mHomePersonWaitReturned'", LinearLayout.class);
    viewHomePersonWaitReturned = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The balance row is only clickable. Its amount is shown in a separate text view that is bound
    // below.
    view = Utils.findRequiredView(source, R.id.home_person_head_balance_ll, "method 'onViewClicked'");
    viewHomePersonHeadBalanceLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only display data, so they get fields but no listeners.
    target.mHomePersonHeadName = Utils.findRequiredViewAsType(source, R.id.home_person_head_name, "field 'mHomePersonHeadName'", TextView.class);
    target.mHomePersonBalanceText = Utils.findRequiredViewAsType(source, R.id.home_person_balance_text, "field 'mHomePersonBalanceText'", TextView.class);
    target.mHomePersonHeadPhone = Utils.findRequiredViewAsType(source, R.id.home_person_head_phone, "field 'mHomePersonHeadPhone'", TextView.class);
    target.mHomePersonHeadUserVip = Utils.findRequiredViewAsType(source, R.id.home_person_head_user_vip, "field 'mHomePersonHeadUserVip'", TextView.class);
    // The bottom menu is bound as a RecyclerView. Its items are handled elsewhere, not through
    // onViewClicked.
    target.mPersonBottomMenu = Utils.findRequiredViewAsType(source, R.id.person_bottom_menu, "field 'mPersonBottomMenu'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePersonCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so that a later call hits the guard.
    this.target = null;

    // All eleven fragment fields are nulled, including the display-only ones.
    target.mHomePersonHeadImg = null;
    target.mHomePersonHeadName = null;
    target.mHomePersonBalanceText = null;
    target.mHomePersonHeadPhone = null;
    target.mHomePersonHeadUserVip = null;
    target.mHomePersonWaitPay = null;
    target.mHomePersonWaitSend = null;
    target.mHomePersonWaitReceive = null;
    target.mHomePersonWaitComment = null;
    target.mHomePersonWaitReturned = null;
    target.mPersonBottomMenu = null;

    // The stored views are used here because the fragment fields were already cleared. Each
    // listener is removed before the reference is dropped.
    viewHomePersonHeadImg.setOnClickListener(null);
    viewHomePersonHeadImg = null;
    viewHomePersonHeadMore.setOnClickListener(null);
    viewHomePersonHeadMore = null;
    viewHomePersonHeadPayUserVip.setOnClickListener(null);
    viewHomePersonHeadPayUserVip = null;
    viewHomePersonHeadPayStoreVip.setOnClickListener(null);
    viewHomePersonHeadPayStoreVip = null;
    viewHomePersonMyOrderLl.setOnClickListener(null);
    viewHomePersonMyOrderLl = null;
    viewHomePersonWaitPay.setOnClickListener(null);
    viewHomePersonWaitPay = null;
    viewHomePersonWaitSend.setOnClickListener(null);
    viewHomePersonWaitSend = null;
    viewHomePersonWaitReceive.setOnClickListener(null);
    viewHomePersonWaitReceive = null;
    viewHomePersonWaitComment.setOnClickListener(null);
    viewHomePersonWaitComment = null;
    viewHomePersonWaitReturned.setOnClickListener(null);
    viewHomePersonWaitReturned = null;
    viewHomePersonHeadBalanceLl.setOnClickListener(null);
    viewHomePersonHeadBalanceLl = null;
  }
}
