/*
 * Binds the views of CommercialAllStoreActivity's layout to its fields and sends header and
 * back-button clicks to onViewClicked. The constructor looks up each id under the source view. The
 * two clickable views are kept in fields so that unbind can detach their listeners. unbind clears
 * the fields and listeners and may run only once.
 */
package com.zenbelia.mall.function.commercial.commercialallstore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class CommercialAllStoreActivity_ViewBinding implements Unbinder {
  private CommercialAllStoreActivity target;

  private View imgHeaderView;
  private View backBtnView;

  @UiThread
  public CommercialAllStoreActivity_ViewBinding(CommercialAllStoreActivity target) {
    // The one-argument form uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommercialAllStoreActivity_ViewBinding(final CommercialAllStoreActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout. The description text names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.img_header, "field 'mImgHeader' and method 'onViewClicked'");
    target.mImgHeader = Utils.castView(view, R.id.img_header, "field 'mImgHeader'", ImageView.class);
    imgHeaderView = view;
    // DebouncingOnClickListener ignores clicks that arrive again right after one it has just
    // passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType finds each view and casts it to the field's type in one step.
    target.mImgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'mImgOne'", ImageView.class);
    target.mImgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'mImgTwo'", ImageView.class);
    target.mImgThree = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'mImgThree'", ImageView.class);
    target.mImgFour = Utils.findRequiredViewAsType(source, R.id.img_four, "field 'mImgFour'", ImageView.class);
    target.mTextLayout = Utils.findRequiredViewAsType(source, R.id.text_layout, "field 'mTextLayout'", LinearLayout.class);
    target.mBusinessList = Utils.findRequiredViewAsType(source, R.id.business_list, "field 'mBusinessList'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    // The back button is bound only for its click, so it has no field on the target.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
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
    CommercialAllStoreActivity target = this.target;
    // target is checked and then set to null, so a second call fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgHeader = null;
    target.mImgOne = null;
    target.mImgTwo = null;
    target.mImgThree = null;
    target.mImgFour = null;
    target.mTextLayout = null;
    target.mBusinessList = null;
    target.mScrollView = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // click callbacks.
    imgHeaderView.setOnClickListener(null);
    imgHeaderView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
