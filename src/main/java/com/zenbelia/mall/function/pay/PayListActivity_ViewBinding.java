/*
 * Wires PayListActivity's views and clicks as the Butter Knife binding for its BindView and
 * OnClick annotations. The constructor looks up the amount text and layout into the activity's
 * fields. It also attaches to each of the three payment views a debouncing listener that forwards
 * to onViewClicked, and keeps those views in fields so unbind can detach them. unbind works only
 * once: it nulls the target first, so a second call throws IllegalStateException.
 */
package com.zenbelia.mall.function.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class PayListActivity_ViewBinding implements Unbinder {
  private PayListActivity target;

  private View view2131297331;

  private View view2131297342;

  private View view2131297333;

  @UiThread
  public PayListActivity_ViewBinding(PayListActivity target) {
    // With no explicit root, lookups search the window's decor view, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayListActivity_ViewBinding(final PayListActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is absent from source, and the quoted description goes
    // into the error message.
    target.mPayMoneyText = Utils.findRequiredViewAsType(source, R.id.pay_money_txtv, "field 'mPayMoneyText'", TextView.class);
    target.mPayLayout = Utils.findRequiredViewAsType(source, R.id.pay_layout, "field 'mPayLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.pay_alipay_aview, "method 'onViewClicked'");
    view2131297331 = view;
    // The debouncing listener drops a click that arrives before the previous click's reset has
    // run, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_wechat_aview, "method 'onViewClicked'");
    view2131297342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_cod_aview, "method 'onViewClicked'");
    view2131297333 = view;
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
    PayListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayMoneyText = null;
    target.mPayLayout = null;

    // Clearing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    view2131297331.setOnClickListener(null);
    view2131297331 = null;
    view2131297342.setOnClickListener(null);
    view2131297342 = null;
    view2131297333.setOnClickListener(null);
    view2131297333 = null;
  }
}
