/*
 * Binds SPMyStoreActivity's frame container to its mFrameContent field, and clears that field on
 * unbind; a second unbind throws IllegalStateException.
 */
package com.zenbelia.mall.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class SPMyStoreActivity_ViewBinding implements Unbinder {
  private SPMyStoreActivity target;

  @UiThread
  public SPMyStoreActivity_ViewBinding(SPMyStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SPMyStoreActivity_ViewBinding(SPMyStoreActivity target, View source) {
    this.target = target;

    // Throws if frame_content is missing from the layout or is not a FrameLayout.
    target.mFrameContent = Utils.findRequiredViewAsType(source, R.id.frame_content, "field 'mFrameContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SPMyStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameContent = null;
  }
}
