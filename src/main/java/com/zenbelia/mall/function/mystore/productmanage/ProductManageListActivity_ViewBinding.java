/*
 * Connects ProductManageListActivity to its layout. It looks up the list, the search box and the
 * search button by id into fields. Taps on the search and publish buttons are sent to the shared
 * onViewClicked(View), which tells them apart by id. unbind clears the fields, removes both
 * listeners and may run only once.
 */
package com.zenbelia.mall.function.mystore.productmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;
import com.zenbelia.mall.widget.EditTextWithDel;

public class ProductManageListActivity_ViewBinding implements Unbinder {
  private ProductManageListActivity target;

  private View mBtnSearchProductView;

  private View mProductPublishView;

  @UiThread
  public ProductManageListActivity_ViewBinding(ProductManageListActivity target) {
    // Searching from the decor view covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductManageListActivity_ViewBinding(final ProductManageListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mProductList = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'mProductList'", RecyclerView.class);
    target.mSearchProduct = Utils.findRequiredViewAsType(source, R.id.search_product, "field 'mSearchProduct'", EditTextWithDel.class);
    // The search button is looked up once and then used both as a field and as a click source.
    // castView checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.btn_search_product, "field 'mBtnSearchProduct' and method 'onViewClicked'");
    target.mBtnSearchProduct = Utils.castView(view, R.id.btn_search_product, "field 'mBtnSearchProduct'", TextView.class);
    mBtnSearchProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the activity's switch on its id can work.
        target.onViewClicked(p0);
      }
    });
    // The publish button has no field in the activity. Only its view is kept here, so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.product_publish, "method 'onViewClicked'");
    mProductPublishView = view;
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
    ProductManageListActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProductList = null;
    target.mSearchProduct = null;
    target.mBtnSearchProduct = null;

    // Both listeners are detached so neither button keeps the activity reachable.
    mBtnSearchProductView.setOnClickListener(null);
    mBtnSearchProductView = null;
    mProductPublishView.setOnClickListener(null);
    mProductPublishView = null;
  }
}
