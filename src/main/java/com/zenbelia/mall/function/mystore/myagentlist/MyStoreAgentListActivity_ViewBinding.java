/*
 * Binds MyStoreAgentListActivity's list and refresh-layout fields to their views by id and clears
 * them again on unbind. The one-argument constructor searches from the activity window's decor
 * view. findRequiredViewAsType fails if a view is missing or has the wrong type.
 */
package com.zenbelia.mall.function.mystore.myagentlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class MyStoreAgentListActivity_ViewBinding implements Unbinder {
  private MyStoreAgentListActivity target;

  @UiThread
  public MyStoreAgentListActivity_ViewBinding(MyStoreAgentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStoreAgentListActivity_ViewBinding(MyStoreAgentListActivity target, View source) {
    this.target = target;

    target.mAgentList = Utils.findRequiredViewAsType(source, R.id.agent_list, "field 'mAgentList'", RecyclerView.class);
    target.mViewRefresh = Utils.findRequiredViewAsType(source, R.id.view_refresh, "field 'mViewRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStoreAgentListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAgentList = null;
    target.mViewRefresh = null;
  }
}
