/*
 * Connects MyStoreSupplierListActivity to its layout. It looks up the list and the refresh layout
 * by id into the activity's fields and routes taps on the apply button to onViewClicked. The
 * constructor must run after the activity's content view exists. unbind reverses every step and
 * may run only once.
 */
package com.zenbelia.mall.function.mystore.mysupplierlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class MyStoreSupplierListActivity_ViewBinding implements Unbinder {
  private MyStoreSupplierListActivity target;

  private View mSupplierApplyBtn;

  @UiThread
  public MyStoreSupplierListActivity_ViewBinding(MyStoreSupplierListActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the whole
    // activity layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStoreSupplierListActivity_ViewBinding(final MyStoreSupplierListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.mSupplierList = Utils.findRequiredViewAsType(source, R.id.supplier_list, "field 'mSupplierList'", RecyclerView.class);
    target.mViewRefresh = Utils.findRequiredViewAsType(source, R.id.view_refresh, "field 'mViewRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.supplier_apply_btn, "method 'onViewClicked'");
    mSupplierApplyBtn = view;
    // A debouncing listener ignores taps that arrive while an earlier tap is still being handled,
    // so a double tap opens the apply screen once.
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
    MyStoreSupplierListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSupplierList = null;
    target.mViewRefresh = null;

    // The listener is removed so the button no longer holds the activity through the anonymous
    // class.
    mSupplierApplyBtn.setOnClickListener(null);
    mSupplierApplyBtn = null;
  }
}
