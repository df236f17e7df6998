/*
 * Binds the record screen's three view fields to their views by id and clears them again. The
 * one-argument constructor searches the activity's window decor view, while the two-argument form
 * takes any root view. unbind drops the target first, so a second call throws
 * IllegalStateException.
 */
package com.zenbelia.mall.function.integralrecorddetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class IntegralRecordDetailActivity_ViewBinding implements Unbinder {
  private IntegralRecordDetailActivity target;

  @UiThread
  public IntegralRecordDetailActivity_ViewBinding(IntegralRecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralRecordDetailActivity_ViewBinding(IntegralRecordDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mRecordFilterGroup = Utils.findRequiredViewAsType(source, R.id.record_filter_group, "field 'mRecordFilterGroup'", RadioGroup.class);
    target.mRecordList = Utils.findRequiredViewAsType(source, R.id.record_list, "field 'mRecordList'", RecyclerView.class);
    target.mViewRefresh = Utils.findRequiredViewAsType(source, R.id.view_refresh, "field 'mViewRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralRecordDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecordFilterGroup = null;
    target.mRecordList = null;
    target.mViewRefresh = null;
  }
}
