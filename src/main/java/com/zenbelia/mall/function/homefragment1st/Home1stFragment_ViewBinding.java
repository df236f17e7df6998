/*
 * Connects Home1stFragment to its inflated layout. The constructor looks up each required view,
 * stores it in the fragment's fields and gives ten clickable views a listener that calls
 * onViewClicked. unbind reverses this: it clears the fragment's fields and detaches every
 * listener. A second unbind call fails. Construction must happen after the layout is inflated,
 * since every lookup expects its view to exist in source.
 */
package com.zenbelia.mall.function.homefragment1st;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zenbelia.mall.R;

public class Home1stFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses its null state to detect a second call.
   */
  private Home1stFragment target;

  /**
   * Each viewNNN field keeps one clicked view only so unbind can remove its listener later.
   */
  private View view2131296794;

  private View view2131296793;

  private View view2131296796;

  private View view2131296772;

  private View view2131296776;

  private View view2131296779;

  private View view2131296783;

  private View view2131296787;

  private View view2131296791;

  private View view2131296437;

  @UiThread
  public Home1stFragment_ViewBinding(final Home1stFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The description string is used only
    // in that error message.
    view = Utils.findRequiredView(source, R.id.home_1st_search_city, "field 'mHome1stSearchCity' and method 'onViewClicked'");
    // castView fails with an error naming the field if the view is not a TextView.
    target.mHome1stSearchCity = Utils.castView(view, R.id.home_1st_search_city, "field 'mHome1stSearchCity'", TextView.class);
    view2131296794 = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // fast double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views have no click handler, so they are stored in fields without a viewNNN
    // reference.
    target.mHome1stBanner = Utils.findRequiredViewAsType(source, R.id.home_1st_banner, "field 'mHome1stBanner'", ConvenientBanner.class);
    target.mHome1stStoreList = Utils.findRequiredViewAsType(source, R.id.home_1st_store_list, "field 'mHome1stStoreList'", RecyclerView.class);
    target.mHome1stMenuRv = Utils.findRequiredViewAsType(source, R.id.home_1st_menu_rv, "field 'mHome1stMenuRv'", RecyclerView.class);
    target.mViewRefresh = Utils.findRequiredViewAsType(source, R.id.view_refresh, "field 'mViewRefresh'", SwipeRefreshLayout.class);
    // The search button is needed only for its click, so it is kept in a viewNNN field but not in
    // any fragment field.
    view = Utils.findRequiredView(source, R.id.home_1st_search_btn, "method 'onViewClicked'");
    view2131296793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_1st_search_head_iv, "method 'onViewClicked'");
    view2131296796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_1st_product1_rl, "method 'onViewClicked'");
    view2131296772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_1st_product2_rl, "method 'onViewClicked'");
    view2131296776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_1st_product3_layout, "method 'onViewClicked'");
    view2131296779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_1st_product4_layout, "method 'onViewClicked'");
    view2131296783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_1st_product5_layout, "method 'onViewClicked'");
    view2131296787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_1st_product6_layout, "method 'onViewClicked'");
    view2131296791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_img_free_take, "method 'onViewClicked'");
    view2131296437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // List order fixes indexes 0 to 5, which setHotCategory pairs with the hot-category list and
    // mHomeProductImgs.
    target.mHomeProductNames = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.home_1st_product1_name, "field 'mHomeProductNames'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.home_1st_product2_name, "field 'mHomeProductNames'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.home_1st_product3_name, "field 'mHomeProductNames'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.home_1st_product4_name, "field 'mHomeProductNames'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.home_1st_product5_name, "field 'mHomeProductNames'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.home_1st_product6_name, "field 'mHomeProductNames'", TextView.class));
    // Image views are listed in the same order as the names so index i refers to the same tile.
    target.mHomeProductImgs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.home_1st_product1_img, "field 'mHomeProductImgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.home_1st_product2_img, "field 'mHomeProductImgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.home_1st_product3_img, "field 'mHomeProductImgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.home_1st_product4_img, "field 'mHomeProductImgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.home_1st_product5_img, "field 'mHomeProductImgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.home_1st_product6_img, "field 'mHomeProductImgs'", ImageView.class));
  }

  /**
   * Must run once, after which the fragment's bound fields are null and must not be used.
   */
  @Override
  @CallSuper
  public void unbind() {
    Home1stFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so a repeated call hits the check above.
    this.target = null;

    target.mHome1stSearchCity = null;
    target.mHome1stBanner = null;
    target.mHome1stStoreList = null;
    target.mHome1stMenuRv = null;
    target.mViewRefresh = null;
    target.mHomeProductNames = null;
    target.mHomeProductImgs = null;

    // Each stored view loses its listener so it no longer holds the fragment through the click
    // callback.
    view2131296794.setOnClickListener(null);
    view2131296794 = null;
    view2131296793.setOnClickListener(null);
    view2131296793 = null;
    view2131296796.setOnClickListener(null);
    view2131296796 = null;
    view2131296772.setOnClickListener(null);
    view2131296772 = null;
    view2131296776.setOnClickListener(null);
    view2131296776 = null;
    view2131296779.setOnClickListener(null);
    view2131296779 = null;
    view2131296783.setOnClickListener(null);
    view2131296783 = null;
    view2131296787.setOnClickListener(null);
    view2131296787 = null;
    view2131296791.setOnClickListener(null);
    view2131296791 = null;
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
  }
}
