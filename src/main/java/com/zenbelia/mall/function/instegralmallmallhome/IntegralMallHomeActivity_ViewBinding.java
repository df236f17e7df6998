package com.zenbelia.mall.function.instegralmallmallhome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

/**
 * Binds IntegralMallHomeActivity's three point-count text views, its tab layout and its pager, and
 * routes both detail buttons to onViewClicked(View). unbind clears all of this again. Each lookup
 * is a required one, so a missing id or a view of the wrong type makes binding throw instead of
 * leaving a field null.
 */
public class IntegralMallHomeActivity_ViewBinding implements Unbinder {
  private IntegralMallHomeActivity target;

  /**
   * Holds the text detail button so unbind can remove its listener.
   */
  private View view2131296440;

  /**
   * Holds the image detail button for the same purpose.
   */
  private View view2131296439;

  @UiThread
  public IntegralMallHomeActivity_ViewBinding(IntegralMallHomeActivity target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralMallHomeActivity_ViewBinding(final IntegralMallHomeActivity target,
      View source) {
    this.target = target;

    View view;
    target.mIntegralNum = Utils.findRequiredViewAsType(source, R.id.integral_num, "field 'mIntegralNum'", TextView.class);
    target.mIntegralPlatformNum = Utils.findRequiredViewAsType(source, R.id.integral_platform_num, "field 'mIntegralPlatformNum'", TextView.class);
    target.mIntegralShopNum = Utils.findRequiredViewAsType(source, R.id.integral_shop_num, "field 'mIntegralShopNum'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_integral_detail_text, "method 'onViewClicked'");
    view2131296440 = view;
    // The debounced listener filters rapid repeat taps before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view so onViewClicked can switch on its id; both buttons share the
        // handler.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_integral_detail_img, "method 'onViewClicked'");
    view2131296439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralMallHomeActivity target = this.target;
    // A second unbind throws, because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIntegralNum = null;
    target.mIntegralPlatformNum = null;
    target.mIntegralShopNum = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Both listeners are detached so the buttons no longer reference the activity.
    view2131296440.setOnClickListener(null);
    view2131296440 = null;
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
  }
}
