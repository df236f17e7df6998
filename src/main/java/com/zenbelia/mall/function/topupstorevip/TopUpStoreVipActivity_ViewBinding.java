/*
 * Binds the activity's five views by id, as ButterKnife's generated binder. The constructor looks
 * up each required view under the given root and assigns it to the matching activity field; unbind
 * sets those fields back to null.
 */
package com.zenbelia.mall.function.topupstorevip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;
import com.zenbelia.mall.widget.tagview.CircleImageView;

public class TopUpStoreVipActivity_ViewBinding implements Unbinder {
  private TopUpStoreVipActivity target;

  @UiThread
  public TopUpStoreVipActivity_ViewBinding(TopUpStoreVipActivity target) {
    // The one-argument form uses the window's whole decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopUpStoreVipActivity_ViewBinding(TopUpStoreVipActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.mTopUpHead = Utils.findRequiredViewAsType(source, R.id.top_up_head, "field 'mTopUpHead'", CircleImageView.class);
    target.mTopUpStoreVipUserName = Utils.findRequiredViewAsType(source, R.id.top_up_store_vip_user_name, "field 'mTopUpStoreVipUserName'", TextView.class);
    target.mTopUpUserVipRoleDate = Utils.findRequiredViewAsType(source, R.id.top_up_user_vip_role_date, "field 'mTopUpUserVipRoleDate'", TextView.class);
    target.mTopUpStoreVipTab = Utils.findRequiredViewAsType(source, R.id.top_up_store_vip_tab, "field 'mTopUpStoreVipTab'", TabLayout.class);
    target.mTabViewpager = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'mTabViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopUpStoreVipActivity target = this.target;
    // target is set to null by the first unbind, so a second call fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopUpHead = null;
    target.mTopUpStoreVipUserName = null;
    target.mTopUpUserVipRoleDate = null;
    target.mTopUpStoreVipTab = null;
    target.mTabViewpager = null;
  }
}
