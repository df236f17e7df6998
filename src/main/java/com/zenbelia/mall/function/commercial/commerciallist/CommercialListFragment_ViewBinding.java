/*
 * Butter Knife binding for CommercialListFragment. The constructor looks up each required view,
 * puts it into the fragment's fields, and routes clicks on the search button to onViewClicked
 * through a debouncing listener. unbind reverses this, and it may run only once.
 */
package com.zenbelia.mall.function.commercial.commerciallist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class CommercialListFragment_ViewBinding implements Unbinder {
  private CommercialListFragment target;

  /**
   * Kept only so that unbind can remove the click listener, because the search button is not
   * stored in a fragment field.
   */
  private View searchBtnView;

  @UiThread
  public CommercialListFragment_ViewBinding(final CommercialListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the ID is missing from the layout
    // or the view has another type.
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.commercial_search_et, "field 'mSearchEt'", EditText.class);
    target.mTypeTab = Utils.findRequiredViewAsType(source, R.id.commercial_type_tab, "field 'mTypeTab'", TabLayout.class);
    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.commercial_count_tv, "field 'mCountTv'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.view_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mListCommercial = Utils.findRequiredViewAsType(source, R.id.list_commercial, "field 'mListCommercial'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.commercial_search_btn, "method 'onViewClicked'");
    searchBtnView = view;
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
    CommercialListFragment target = this.target;
    // A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEt = null;
    target.mTypeTab = null;
    target.mCountTv = null;
    target.mRefreshLayout = null;
    target.mListCommercial = null;

    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
