/*
 * Binds ShopCartTabFragment's two @BindView fields with Butter Knife. The constructor looks up
 * each view in the inflated layout by ID and expected type. unbind clears both fields and drops
 * the target, so calling unbind a second time throws IllegalStateException.
 */
package com.zenbelia.mall.function.tabshopcart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class ShopCartTabFragment_ViewBinding implements Unbinder {
  private ShopCartTabFragment target;

  @UiThread
  public ShopCartTabFragment_ViewBinding(ShopCartTabFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent from the layout or the view has another
    // type; the string names the field in that error.
    target.mTabCartLayout = Utils.findRequiredViewAsType(source, R.id.tab_cart_layout, "field 'mTabCartLayout'", TabLayout.class);
    target.mTabCartViewpager = Utils.findRequiredViewAsType(source, R.id.tab_cart_viewpager, "field 'mTabCartViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCartTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the IllegalStateException above.
    this.target = null;

    target.mTabCartLayout = null;
    target.mTabCartViewpager = null;
  }
}
