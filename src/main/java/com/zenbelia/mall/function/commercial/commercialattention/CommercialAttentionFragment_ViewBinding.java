/*
 * Binds the fragment's refresh layout and list fields to views in the inflated layout and sets
 * them back to null on unbind.
 */
package com.zenbelia.mall.function.commercial.commercialattention;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class CommercialAttentionFragment_ViewBinding implements Unbinder {
  private CommercialAttentionFragment target;

  @UiThread
  public CommercialAttentionFragment_ViewBinding(CommercialAttentionFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // field name labels that error.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.view_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mListCommercial = Utils.findRequiredViewAsType(source, R.id.list_commercial, "field 'mListCommercial'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommercialAttentionFragment target = this.target;
    // target is cleared by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mListCommercial = null;
  }
}
