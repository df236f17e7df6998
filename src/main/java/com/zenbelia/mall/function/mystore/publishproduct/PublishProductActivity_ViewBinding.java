/*
 * Binds the publish-product screen's views to fields of the activity, wires two of them to its
 * click handler, and undoes both on request. The constructor looks up each view by id under a root
 * view, casts it to the field's type and stores it on the target. The product detail image and the
 * commit button also get debounced listeners that both forward to target.onViewClicked, so that
 * method must tell them apart by the view it receives. Those two views are also kept in fields so
 * that unbind can strip their listeners, and unbind may run only once per binding.
 */
package com.zenbelia.mall.function.mystore.publishproduct;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class PublishProductActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it is set to null by unbind, which is how a second unbind
   * is detected.
   */
  private PublishProductActivity target;

  /**
   * Held only so that unbind can remove the click listener set on the product detail image.
   */
  private View productDetailImgView;

  private View btnCommitView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set when
   * this runs or the lookups fail.
   */
  @UiThread
  public PublishProductActivity_ViewBinding(PublishProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of the wrong type makes the ButterKnife helper
   * throw, and the quoted text names the field in that error.
   */
  @UiThread
  public PublishProductActivity_ViewBinding(final PublishProductActivity target, View source) {
    this.target = target;

    View view;
    target.mItemStoreName = Utils.findRequiredViewAsType(source, R.id.item_store_name, "field 'mItemStoreName'", EditText.class);
    target.mPublishCategorySpinner = Utils.findRequiredViewAsType(source, R.id.publish_category_spinner, "field 'mPublishCategorySpinner'", Spinner.class);
    target.mPublishCategoryTwoSpinner = Utils.findRequiredViewAsType(source, R.id.publish_category_two_spinner, "field 'mPublishCategoryTwoSpinner'", Spinner.class);
    target.mPublishCategoryThreeSpinner = Utils.findRequiredViewAsType(source, R.id.publish_category_three_spinner, "field 'mPublishCategoryThreeSpinner'", Spinner.class);
    target.mItemStorePrice = Utils.findRequiredViewAsType(source, R.id.item_store_price, "field 'mItemStorePrice'", EditText.class);
    target.mItemStoreDiscount = Utils.findRequiredViewAsType(source, R.id.item_store_discount, "field 'mItemStoreDiscount'", EditText.class);
    target.mPublishBrandSpinner = Utils.findRequiredViewAsType(source, R.id.publish_brand_spinner, "field 'mPublishBrandSpinner'", Spinner.class);
    target.mRgGiveVip = Utils.findRequiredViewAsType(source, R.id.rg_give_vip, "field 'mRgGiveVip'", RadioGroup.class);
    target.mRgIsHaveAgent = Utils.findRequiredViewAsType(source, R.id.rg_is_have_agent, "field 'mRgIsHaveAgent'", RadioGroup.class);
    target.mItemStoreLevelOnePrice = Utils.findRequiredViewAsType(source, R.id.item_store_level_one_price, "field 'mItemStoreLevelOnePrice'", EditText.class);
    target.mItemStoreLevelTwoPrice = Utils.findRequiredViewAsType(source, R.id.item_store_level_two_price, "field 'mItemStoreLevelTwoPrice'", EditText.class);
    target.mItemStoreLevelThreePrice = Utils.findRequiredViewAsType(source, R.id.item_store_level_three_price, "field 'mItemStoreLevelThreePrice'", EditText.class);
    target.mItemStoreContent = Utils.findRequiredViewAsType(source, R.id.item_store_content, "field 'mItemStoreContent'", EditText.class);
    // This view both fills a field and takes a listener, so it is found once as a plain View, cast
    // separately for the field, and the same instance is kept for unbind.
    view = Utils.findRequiredView(source, R.id.product_detail_img, "field 'mProductDetailImg' and method 'onViewClicked'");
    target.mProductDetailImg = Utils.castView(view, R.id.product_detail_img, "field 'mProductDetailImg'", ImageView.class);
    productDetailImgView = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap reaches
    // the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mBannerRecycler = Utils.findRequiredViewAsType(source, R.id.banner_recycler, "field 'mBannerRecycler'", RecyclerView.class);
    target.mProductExampleImg = Utils.findRequiredViewAsType(source, R.id.product_example_img, "field 'mProductExampleImg'", ImageView.class);
    target.mAgentPriceLayout = Utils.findRequiredViewAsType(source, R.id.agent_price_layout, "field 'mAgentPriceLayout'", LinearLayout.class);
    // The commit button is wired the same way, and its clicks reach the same onViewClicked handler
    // as the detail image.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRbGiveVipNo = Utils.findRequiredViewAsType(source, R.id.rb_give_vip_no, "field 'mRbGiveVipNo'", RadioButton.class);
    target.mRbGiveVipYes = Utils.findRequiredViewAsType(source, R.id.rb_give_vip_yes, "field 'mRbGiveVipYes'", RadioButton.class);
    target.mRbHaveAgentYes = Utils.findRequiredViewAsType(source, R.id.rb_have_agent_yes, "field 'mRbHaveAgentYes'", RadioButton.class);
    target.mRbHaveAgentNo = Utils.findRequiredViewAsType(source, R.id.rb_have_agent_no, "field 'mRbHaveAgentNo'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target first makes a second call throw instead of clearing fields that
    // are already null.
    PublishProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views.
    target.mItemStoreName = null;
    target.mPublishCategorySpinner = null;
    target.mPublishCategoryTwoSpinner = null;
    target.mPublishCategoryThreeSpinner = null;
    target.mItemStorePrice = null;
    target.mItemStoreDiscount = null;
    target.mPublishBrandSpinner = null;
    target.mRgGiveVip = null;
    target.mRgIsHaveAgent = null;
    target.mItemStoreLevelOnePrice = null;
    target.mItemStoreLevelTwoPrice = null;
    target.mItemStoreLevelThreePrice = null;
    target.mItemStoreContent = null;
    target.mProductDetailImg = null;
    target.mBannerRecycler = null;
    target.mProductExampleImg = null;
    target.mAgentPriceLayout = null;
    target.mBtnCommit = null;
    target.mRbGiveVipNo = null;
    target.mRbGiveVipYes = null;
    target.mRbHaveAgentYes = null;
    target.mRbHaveAgentNo = null;

    // Clearing the listeners releases the anonymous listeners, which capture the activity, before
    // the stored views are dropped too.
    productDetailImgView.setOnClickListener(null);
    productDetailImgView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
