/*
 * Connects FreeTakeHomeActivity's radio group field to its view and releases it again. The
 * one-argument constructor searches the window's decor view. findRequiredViewAsType throws if the
 * id is missing or the view has another type. unbind nulls the field and throws if it is called a
 * second time.
 */
package com.zenbelia.mall.function.freetake.freetakehome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class FreeTakeHomeActivity_ViewBinding implements Unbinder {
  private FreeTakeHomeActivity target;

  @UiThread
  public FreeTakeHomeActivity_ViewBinding(FreeTakeHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeTakeHomeActivity_ViewBinding(FreeTakeHomeActivity target, View source) {
    this.target = target;

    target.mRgBottomLayout = Utils.findRequiredViewAsType(source, R.id.rg_bottom_layout, "field 'mRgBottomLayout'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeTakeHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRgBottomLayout = null;
  }
}
