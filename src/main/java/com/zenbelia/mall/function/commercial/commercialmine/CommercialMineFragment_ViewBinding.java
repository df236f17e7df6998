/*
 * Binds CommercialMineFragment to its layout. The constructor looks up the refresh layout and the
 * list by ID into the fragment's fields and puts a debounced click listener on the publish button
 * that calls onViewClicked. unbind reverses this once, clearing the fields and the listener so the
 * views and fragment can be released; a second call throws IllegalStateException.
 */
package com.zenbelia.mall.function.commercial.commercialmine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class CommercialMineFragment_ViewBinding implements Unbinder {
  private CommercialMineFragment target;

  /**
   * Keeps the publish button so unbind can detach its listener.
   */
  private View view2131297443;

  @UiThread
  public CommercialMineFragment_ViewBinding(final CommercialMineFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails with a message naming the field when the ID is missing or the view has
    // another type.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.view_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mMyList = Utils.findRequiredViewAsType(source, R.id.my_list, "field 'mMyList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.publish_now, "method 'onViewClicked'");
    view2131297443 = view;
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
    CommercialMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mMyList = null;

    view2131297443.setOnClickListener(null);
    view2131297443 = null;
  }
}
