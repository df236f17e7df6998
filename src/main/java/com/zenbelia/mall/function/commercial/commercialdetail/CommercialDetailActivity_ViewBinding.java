/*
 * Binds a CommercialDetailActivity's views and click handlers, and releases them again. The
 * constructor finds each required view by id in a source view, which defaults to the window's
 * decor view. It casts each view into the matching activity field and routes clicks on six views
 * to target.onViewClicked. unbind sets those fields to null and removes the listeners. It may run
 * only once, because a second call throws IllegalStateException.
 */
package com.zenbelia.mall.function.commercial.commercialdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class CommercialDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private CommercialDetailActivity target;
  /**
   * The six clickable views are kept here so unbind can remove their listeners. shop_share has no
   * activity field and is held only here.
   */
  private View shopNameView;
  private View shopIconView;
  private View shopJoinView;
  private View shopLikeView;
  private View shopAttentionView;
  private View shopShareView;

  @UiThread
  public CommercialDetailActivity_ViewBinding(CommercialDetailActivity target) {
    // Using the decor view lets lookups cover the whole window. The content view must already be
    // set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommercialDetailActivity_ViewBinding(final CommercialDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, using this description, if the id is not in
    // the layout. Every bound id must therefore exist.
    view = Utils.findRequiredView(source, R.id.shop_icon, "field 'mShopIcon' and method 'onViewClicked'");
    // castView throws IllegalStateException if the view is not an ImageView, so the layout type
    // must match the field.
    target.mShopIcon = Utils.castView(view, R.id.shop_icon, "field 'mShopIcon'", ImageView.class);
    shopIconView = view;
    // The debouncing listener ignores further clicks until its posted reset runs on the main
    // thread. A rapid double tap therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views share this one handler, which must tell them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_name, "field 'mShopName' and method 'onViewClicked'");
    target.mShopName = Utils.castView(view, R.id.shop_name, "field 'mShopName'", TextView.class);
    shopNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // shop_time has no click handler, so it is found and cast in one step and not kept for unbind.
    target.mShopTime = Utils.findRequiredViewAsType(source, R.id.shop_time, "field 'mShopTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_join, "field 'mShopJoin' and method 'onViewClicked'");
    target.mShopJoin = Utils.castView(view, R.id.shop_join, "field 'mShopJoin'", Button.class);
    shopJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mShopTitle = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'mShopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_attention, "field 'mShopAttention' and method 'onViewClicked'");
    target.mShopAttention = Utils.castView(view, R.id.shop_attention, "field 'mShopAttention'", Button.class);
    shopAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_like, "field 'mShopLike' and method 'onViewClicked'");
    target.mShopLike = Utils.castView(view, R.id.shop_like, "field 'mShopLike'", ImageView.class);
    shopLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two lists and the comment input are bound as fields only, with no listeners.
    target.mShopContentList = Utils.findRequiredViewAsType(source, R.id.shop_content_list, "field 'mShopContentList'", RecyclerView.class);
    target.mShopCommentsRecycle = Utils.findRequiredViewAsType(source, R.id.shop_comments_recycle, "field 'mShopCommentsRecycle'", RecyclerView.class);
    target.mShopCommentEdit = Utils.findRequiredViewAsType(source, R.id.shop_comment_edit, "field 'mShopCommentEdit'", EditText.class);
    // shop_share gets a click handler but no activity field, so only this binding keeps a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.shop_share, "method 'onViewClicked'");
    shopShareView = view;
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
    CommercialDetailActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that reads these fields gets null, so it must not use them once
    // unbind has run.
    target.mShopIcon = null;
    target.mShopName = null;
    target.mShopTime = null;
    target.mShopJoin = null;
    target.mShopTitle = null;
    target.mShopAttention = null;
    target.mShopLike = null;
    target.mShopContentList = null;
    target.mShopCommentsRecycle = null;
    target.mShopCommentEdit = null;

    // Each listener is removed before the reference is dropped, so the views no longer hold the
    // anonymous listeners, which refer to the activity.
    shopNameView.setOnClickListener(null);
    shopNameView = null;
    shopIconView.setOnClickListener(null);
    shopIconView = null;
    shopJoinView.setOnClickListener(null);
    shopJoinView = null;
    shopLikeView.setOnClickListener(null);
    shopLikeView = null;
    shopAttentionView.setOnClickListener(null);
    shopAttentionView = null;
    shopShareView.setOnClickListener(null);
    shopShareView = null;
  }
}
