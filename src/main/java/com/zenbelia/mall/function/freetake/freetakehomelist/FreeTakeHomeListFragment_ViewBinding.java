/*
 * Connects FreeTakeHomeListFragment's four view fields to views found under the given source view
 * and releases them on unbind. Each lookup throws if its id is absent or the view has another
 * type, so the layout must contain all four. unbind clears target first, so a second call throws
 * instead of nulling the fields twice.
 */
package com.zenbelia.mall.function.freetake.freetakehomelist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;
import com.zenbelia.mall.widget.RxTextViewVerticalMore;
import com.zenbelia.mall.widget.countdownview.CountdownView;

public class FreeTakeHomeListFragment_ViewBinding implements Unbinder {
  private FreeTakeHomeListFragment target;

  @UiThread
  public FreeTakeHomeListFragment_ViewBinding(FreeTakeHomeListFragment target, View source) {
    this.target = target;

    // The quoted field name appears only in the error message when the lookup fails.
    target.mFreeTakeRunText = Utils.findRequiredViewAsType(source, R.id.free_take_run_text, "field 'mFreeTakeRunText'", RxTextViewVerticalMore.class);
    target.mFreeTakeList = Utils.findRequiredViewAsType(source, R.id.free_take_list, "field 'mFreeTakeList'", RecyclerView.class);
    target.mViewRefresh = Utils.findRequiredViewAsType(source, R.id.view_refresh, "field 'mViewRefresh'", SwipeRefreshLayout.class);
    target.mCountDown = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'mCountDown'", CountdownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeTakeHomeListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFreeTakeRunText = null;
    target.mFreeTakeList = null;
    target.mViewRefresh = null;
    target.mCountDown = null;
  }
}
