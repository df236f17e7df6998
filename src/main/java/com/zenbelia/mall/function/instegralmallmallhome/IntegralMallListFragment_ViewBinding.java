package com.zenbelia.mall.function.instegralmallmallhome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

/**
 * Looks up the filter group, list and refresh layout in the fragment's inflated view and assigns
 * them to the fragment's fields; unbind nulls them again. No listeners are attached here, because
 * the fragment registers its own in initView.
 */
public class IntegralMallListFragment_ViewBinding implements Unbinder {
  private IntegralMallListFragment target;

  @UiThread
  public IntegralMallListFragment_ViewBinding(IntegralMallListFragment target, View source) {
    this.target = target;

    target.mFilterGroup = Utils.findRequiredViewAsType(source, R.id.filter_group, "field 'mFilterGroup'", RadioGroup.class);
    target.mIntegralList = Utils.findRequiredViewAsType(source, R.id.integral_list, "field 'mIntegralList'", RecyclerView.class);
    target.mViewRefresh = Utils.findRequiredViewAsType(source, R.id.view_refresh, "field 'mViewRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralMallListFragment target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilterGroup = null;
    target.mIntegralList = null;
    target.mViewRefresh = null;
  }
}
