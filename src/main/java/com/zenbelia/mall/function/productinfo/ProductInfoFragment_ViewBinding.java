/*
 * Connects a ProductInfoFragment to the views of an already inflated layout, and later disconnects
 * it. The constructor looks up each required view under source, casts it to the field's declared
 * widget class and writes it into the fragment. For 22 of those views it also keeps a private
 * reference and installs a debouncing click listener that forwards the click to
 * target.onViewClicked. unbind reverses this: it detaches the fragment, nulls every view field the
 * constructor set, then removes the listeners through the kept references. The constructor must
 * finish before the fragment uses its view fields, and unbind may run only once per binding.
 */
package com.zenbelia.mall.function.productinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zenbelia.mall.R;
import com.zenbelia.mall.widget.SPBorderImageView;
import com.zenbelia.mall.widget.SlideDetailsLayout;
import com.zenbelia.mall.widget.countdownview.CountdownView;

/**
 * Holds the one fragment being bound, plus a reference to each clickable view, so that unbind can
 * still reach those views after it has nulled the fragment's own fields.
 */
public class ProductInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind sets it to null and treats that null as its
   * already-unbound marker, so a second unbind call fails instead of repeating the work.
   */
  private ProductInfoFragment target;

  /**
   * Each view-prefixed field below holds one clickable view found in the constructor, under its
   * name as it stands. It exists only so unbind can call setOnClickListener(null) on that view,
   * and it is assigned once, right after its cast succeeds.
   */
  private View view2131297154;

  private View view2131297171;

  private View view2131297158;

  private View view2131297157;

  private View view2131297155;

  private View view2131296374;

  private View view2131296751;

  private View view2131296403;

  private View view2131296406;

  private View view2131296760;

  private View view2131296434;

  private View view2131297165;

  private View view2131296684;

  private View view2131297146;

  private View view2131297160;

  private View view2131297526;

  private View view2131296445;

  private View view2131296425;

  private View view2131297147;

  private View view2131297161;

  private View view2131297527;

  private View view2131296427;

  /**
   * Must run on the main thread with source already inflated, because every lookup is required. A
   * missing view makes the Utils helpers throw IllegalStateException, with a message that quotes
   * the description string, and a view of the wrong class makes the cast throw as well. Binding
   * stops at the first failure, so fields earlier in the sequence are already assigned and some
   * views may already have listeners, while later fields stay unset.
   */
  @UiThread
  public ProductInfoFragment_ViewBinding(final ProductInfoFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. It carries the raw View from lookup to
    // cast, then to the kept field and setOnClickListener, and the next clickable lookup
    // overwrites it.
    View view;
    // Plain fields need only findRequiredViewAsType, which does lookup and cast in one call; for
    // example, vp_item_goods_img must be a ConvenientBanner or this line throws.
    target.mVpItemGoodsImg = Utils.findRequiredViewAsType(source, R.id.vp_item_goods_img, "field 'mVpItemGoodsImg'", ConvenientBanner.class);
    target.mIvCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
    target.mTvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
    // Clickable views are bound in two steps instead, because the uncast View is also needed for
    // the kept field and the listener. The description names both the field and onViewClicked, so
    // a failed lookup reports which binding needed the view.
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'mLlCollect' and method 'onViewClicked'");
    target.mLlCollect = Utils.castView(view, R.id.ll_collect, "field 'mLlCollect'", LinearLayout.class);
    // Kept here because unbind nulls target.mLlCollect before it detaches listeners, so it could
    // not reach this view through the fragment at that point.
    view2131297154 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled and re-enabled on the main thread, so a quick double tap runs onViewClicked once.
    // The enable flag is shared by all such listeners, so an immediate click on another bound view
    // is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All 22 listeners call this same method with the clicked view, so onViewClicked has to
        // tell them apart itself, for example by p0's id. The anonymous class captures target, so
        // the view keeps the fragment reachable until unbind removes the listener.
        target.onViewClicked(p0);
      }
    });
    // mLvLine1, like nomal_product_layout and virtual_product_layout further down, is bound as a
    // plain View. No cast is done, so any widget class in the layout satisfies it.
    target.mLvLine1 = Utils.findRequiredView(source, R.id.lv_line1, "field 'mLvLine1'");
    target.mTvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'mTvGoodsTitle'", TextView.class);
    target.mTvGoodsDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_desc, "field 'mTvGoodsDesc'", TextView.class);
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    target.mIvVipPrice = Utils.findRequiredViewAsType(source, R.id.iv_vip_price, "field 'mIvVipPrice'", ImageView.class);
    target.mTvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'mTvVipPrice'", TextView.class);
    target.mTvIntegralPrice = Utils.findRequiredViewAsType(source, R.id.tv_integral_price, "field 'mTvIntegralPrice'", TextView.class);
    target.mRlGoodsPrice = Utils.findRequiredViewAsType(source, R.id.rl_goods_price, "field 'mRlGoodsPrice'", RelativeLayout.class);
    target.mTvSendIntegral = Utils.findRequiredViewAsType(source, R.id.tv_send_integral, "field 'mTvSendIntegral'", TextView.class);
    target.mTvSaleCountOnline = Utils.findRequiredViewAsType(source, R.id.tv_sale_count_online, "field 'mTvSaleCountOnline'", TextView.class);
    target.mTvSaleCountOffline = Utils.findRequiredViewAsType(source, R.id.tv_sale_count_offline, "field 'mTvSaleCountOffline'", TextView.class);
    target.mTvStoreCount = Utils.findRequiredViewAsType(source, R.id.tv_store_count, "field 'mTvStoreCount'", TextView.class);
    target.mTvSendAddr = Utils.findRequiredViewAsType(source, R.id.tv_send_addr, "field 'mTvSendAddr'", TextView.class);
    // Same lookup, cast, keep and listen sequence as for mLlCollect. Every later clickable view
    // follows it unchanged and differs only in id, field, widget class and kept field.
    view = Utils.findRequiredView(source, R.id.ll_send_addr, "field 'mLlSendAddr' and method 'onViewClicked'");
    target.mLlSendAddr = Utils.castView(view, R.id.ll_send_addr, "field 'mLlSendAddr'", LinearLayout.class);
    view2131297171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mTvCurrentSpec gets no listener; for this row, clicks are registered only on
    // ll_current_spec, which the next lines bind.
    target.mTvCurrentSpec = Utils.findRequiredViewAsType(source, R.id.tv_current_spec, "field 'mTvCurrentSpec'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_current_spec, "field 'mLlCurrentSpec' and method 'onViewClicked'");
    target.mLlCurrentSpec = Utils.castView(view, R.id.ll_current_spec, "field 'mLlCurrentSpec'", LinearLayout.class);
    view2131297158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCurrentParam = Utils.findRequiredViewAsType(source, R.id.tv_current_param, "field 'mTvCurrentParam'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_current_param, "field 'mLlCurrentParam' and method 'onViewClicked'");
    target.mLlCurrentParam = Utils.castView(view, R.id.ll_current_param, "field 'mLlCurrentParam'", LinearLayout.class);
    view2131297157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCommentPercent = Utils.findRequiredViewAsType(source, R.id.tv_comment_percent, "field 'mTvCommentPercent'", TextView.class);
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
    target.mIvCommentRight = Utils.findRequiredViewAsType(source, R.id.iv_comment_right, "field 'mIvCommentRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'mLlComment' and method 'onViewClicked'");
    target.mLlComment = Utils.castView(view, R.id.ll_comment, "field 'mLlComment'", LinearLayout.class);
    view2131297155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five buttons from all_btn to haspic_btn are each cast to Button, so a layout that
    // declares any of them as another view class fails at its castView call.
    view = Utils.findRequiredView(source, R.id.all_btn, "field 'mAllBtn' and method 'onViewClicked'");
    target.mAllBtn = Utils.castView(view, R.id.all_btn, "field 'mAllBtn'", Button.class);
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.great_btn, "field 'mGreatBtn' and method 'onViewClicked'");
    target.mGreatBtn = Utils.castView(view, R.id.great_btn, "field 'mGreatBtn'", Button.class);
    view2131296751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.average_btn, "field 'mAverageBtn' and method 'onViewClicked'");
    target.mAverageBtn = Utils.castView(view, R.id.average_btn, "field 'mAverageBtn'", Button.class);
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bad_btn, "field 'mBadBtn' and method 'onViewClicked'");
    target.mBadBtn = Utils.castView(view, R.id.bad_btn, "field 'mBadBtn'", Button.class);
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.haspic_btn, "field 'mHaspicBtn' and method 'onViewClicked'");
    target.mHaspicBtn = Utils.castView(view, R.id.haspic_btn, "field 'mHaspicBtn'", Button.class);
    view2131296760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only found and cast; this binding sets no adapter or layout manager on the RecyclerView.
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRvComment'", RecyclerView.class);
    target.mIvBrand = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'mIvBrand'", SPBorderImageView.class);
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    // btn_enter_store here and ll_enter_store further down are separate clickable views with
    // separate kept fields, yet both reach the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_enter_store, "field 'mBtnEnterStore' and method 'onViewClicked'");
    target.mBtnEnterStore = Utils.castView(view, R.id.btn_enter_store, "field 'mBtnEnterStore'", Button.class);
    view2131296434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlStoreName = Utils.findRequiredViewAsType(source, R.id.ll_store_name, "field 'mLlStoreName'", LinearLayout.class);
    target.mTvSellerName = Utils.findRequiredViewAsType(source, R.id.tv_seller_name, "field 'mTvSellerName'", TextView.class);
    target.mTvStoreSales = Utils.findRequiredViewAsType(source, R.id.tv_store_sales, "field 'mTvStoreSales'", TextView.class);
    target.mTvStoreCollection = Utils.findRequiredViewAsType(source, R.id.tv_store_collection, "field 'mTvStoreCollection'", TextView.class);
    target.mTvStoreRanking = Utils.findRequiredViewAsType(source, R.id.tv_store_ranking, "field 'mTvStoreRanking'", TextView.class);
    target.mTvStoreComprehensive = Utils.findRequiredViewAsType(source, R.id.tv_store_comprehensive, "field 'mTvStoreComprehensive'", TextView.class);
    target.mLlScore = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'mLlScore'", LinearLayout.class);
    target.mIvPullUp = Utils.findRequiredViewAsType(source, R.id.iv_pull_up, "field 'mIvPullUp'", ImageView.class);
    target.mTvPullUp = Utils.findRequiredViewAsType(source, R.id.tv_pull_up, "field 'mTvPullUp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pull_up, "field 'mLlPullUp' and method 'onViewClicked'");
    target.mLlPullUp = Utils.castView(view, R.id.ll_pull_up, "field 'mLlPullUp'", LinearLayout.class);
    view2131297165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mCommonWebview is only found and cast; this binding configures no WebView settings or
    // client.
    target.mCommonWebview = Utils.findRequiredViewAsType(source, R.id.common_webview, "field 'mCommonWebview'", WebView.class);
    // SlideDetailsLayout comes from the app's own widget package, and the cast accepts that class
    // or a subclass of it.
    target.mSvSwitch = Utils.findRequiredViewAsType(source, R.id.sv_switch, "field 'mSvSwitch'", SlideDetailsLayout.class);
    // fab_up_slide is cast to the support library's FloatingActionButton, and its click also goes
    // to onViewClicked.
    view = Utils.findRequiredView(source, R.id.fab_up_slide, "field 'mFabUpSlide' and method 'onViewClicked'");
    target.mFabUpSlide = Utils.castView(view, R.id.fab_up_slide, "field 'mFabUpSlide'", FloatingActionButton.class);
    view2131296684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvAttention = Utils.findRequiredViewAsType(source, R.id.iv_attention, "field 'mIvAttention'", ImageView.class);
    target.mTvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'mTvAttention'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_attention, "field 'mLlAttention' and method 'onViewClicked'");
    target.mLlAttention = Utils.castView(view, R.id.ll_attention, "field 'mLlAttention'", LinearLayout.class);
    view2131297146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvBottomStore = Utils.findRequiredViewAsType(source, R.id.iv_bottom_store, "field 'mIvBottomStore'", ImageView.class);
    target.mTvBottomStore = Utils.findRequiredViewAsType(source, R.id.tv_bottom_store, "field 'mTvBottomStore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_enter_store, "field 'mLlEnterStore' and method 'onViewClicked'");
    target.mLlEnterStore = Utils.castView(view, R.id.ll_enter_store, "field 'mLlEnterStore'", LinearLayout.class);
    view2131297160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvBottomCart = Utils.findRequiredViewAsType(source, R.id.iv_bottom_cart, "field 'mIvBottomCart'", ImageView.class);
    // Bound without a listener; of the cart views, only rl_bottom_cart below gets one.
    target.mRlCartCount = Utils.findRequiredViewAsType(source, R.id.rl_cart_count, "field 'mRlCartCount'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_bottom_cart, "field 'mRlBottomCart' and method 'onViewClicked'");
    target.mRlBottomCart = Utils.castView(view, R.id.rl_bottom_cart, "field 'mRlBottomCart'", RelativeLayout.class);
    view2131297526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mLlBottomLeft is bound as a LinearLayout with no listener. The two buttons that follow are
    // the clickable ones.
    target.mLlBottomLeft = Utils.findRequiredViewAsType(source, R.id.ll_bottom_left, "field 'mLlBottomLeft'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_promptly_buy, "field 'mBtnPromptlyBuy' and method 'onViewClicked'");
    target.mBtnPromptlyBuy = Utils.castView(view, R.id.btn_promptly_buy, "field 'mBtnPromptlyBuy'", Button.class);
    view2131296445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_cart, "field 'mBtnAddCart' and method 'onViewClicked'");
    target.mBtnAddCart = Utils.castView(view, R.id.btn_add_cart, "field 'mBtnAddCart'", Button.class);
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A second set of attention, store and cart views with a 2 suffix follows. Each view gets its
    // own fields and kept reference, and because every lookup is required, the layout must contain
    // both sets.
    target.mIvAttention2 = Utils.findRequiredViewAsType(source, R.id.iv_attention2, "field 'mIvAttention2'", ImageView.class);
    target.mTvAttention2 = Utils.findRequiredViewAsType(source, R.id.tv_attention2, "field 'mTvAttention2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_attention2, "field 'mLlAttention2' and method 'onViewClicked'");
    target.mLlAttention2 = Utils.castView(view, R.id.ll_attention2, "field 'mLlAttention2'", LinearLayout.class);
    view2131297147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvBottomStore2 = Utils.findRequiredViewAsType(source, R.id.iv_bottom_store2, "field 'mIvBottomStore2'", ImageView.class);
    target.mTvBottomStore2 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_store2, "field 'mTvBottomStore2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_enter_store2, "field 'mLlEnterStore2' and method 'onViewClicked'");
    target.mLlEnterStore2 = Utils.castView(view, R.id.ll_enter_store2, "field 'mLlEnterStore2'", LinearLayout.class);
    view2131297161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvBottomCart2 = Utils.findRequiredViewAsType(source, R.id.iv_bottom_cart2, "field 'mIvBottomCart2'", ImageView.class);
    target.mRlCartCount2 = Utils.findRequiredViewAsType(source, R.id.rl_cart_count2, "field 'mRlCartCount2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_bottom_cart2, "field 'mRlBottomCart2' and method 'onViewClicked'");
    target.mRlBottomCart2 = Utils.castView(view, R.id.rl_bottom_cart2, "field 'mRlBottomCart2'", RelativeLayout.class);
    view2131297527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBottomLeft2 = Utils.findRequiredViewAsType(source, R.id.ll_bottom_left2, "field 'mLlBottomLeft2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_buy_cart, "field 'mBtnBuyCart' and method 'onViewClicked'");
    target.mBtnBuyCart = Utils.castView(view, R.id.btn_buy_cart, "field 'mBtnBuyCart'", Button.class);
    view2131296427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPostage = Utils.findRequiredViewAsType(source, R.id.tv_postage, "field 'mTvPostage'", TextView.class);
    // Both containers are required, so the layout must contain nomal_product_layout and
    // virtual_product_layout. The field names are used exactly as spelled here.
    target.nomal_product_layout = Utils.findRequiredView(source, R.id.nomal_product_layout, "field 'nomal_product_layout'");
    target.virtual_product_layout = Utils.findRequiredView(source, R.id.virtual_product_layout, "field 'virtual_product_layout'");
    target.mLlSallerInfo = Utils.findRequiredViewAsType(source, R.id.ll_saller_info, "field 'mLlSallerInfo'", LinearLayout.class);
    target.mLlSaller = Utils.findRequiredViewAsType(source, R.id.ll_saller, "field 'mLlSaller'", LinearLayout.class);
    target.mLlPostage = Utils.findRequiredViewAsType(source, R.id.ll_postage, "field 'mLlPostage'", LinearLayout.class);
    target.mTvGroupPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_price, "field 'mTvGroupPrice'", TextView.class);
    target.mTvGroupOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_old_price, "field 'mTvGroupOldPrice'", TextView.class);
    target.mTvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'mTvGroupNum'", TextView.class);
    // CountdownView comes from the app's widget.countdownview package. It is only bound as that
    // type, and nothing here starts or configures it.
    target.mGroupCoutdownv = Utils.findRequiredViewAsType(source, R.id.group_coutdownv, "field 'mGroupCoutdownv'", CountdownView.class);
    target.mRlGroupInfo = Utils.findRequiredViewAsType(source, R.id.rl_group_info, "field 'mRlGroupInfo'", LinearLayout.class);
    target.mSvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.sv_goods_info, "field 'mSvGoodsInfo'", NestedScrollView.class);
    // vp_recommend is a second ConvenientBanner, found by its own id separately from
    // mVpItemGoodsImg.
    target.vp_recommend = Utils.findRequiredViewAsType(source, R.id.vp_recommend, "field 'vp_recommend'", ConvenientBanner.class);
    // Here the field name and the id name differ, mLikeList versus product_like_list, so an error
    // for this lookup shows both names. As the last lookup, a failure here leaves every earlier
    // field already assigned.
    target.mLikeList = Utils.findRequiredViewAsType(source, R.id.product_like_list, "field 'mLikeList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared at once while the resets below still have the
    // fragment to work on.
    ProductInfoFragment target = this.target;
    // A null target means unbind has already run, so a second call throws IllegalStateException
    // instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding stops holding the fragment even though the
    // resets below use the local copy.
    this.target = null;

    // Each field the constructor assigned is reset here, including the clickable ones and the
    // three plain View fields, so the fragment keeps no reference to the old view tree.
    target.mVpItemGoodsImg = null;
    target.mIvCollect = null;
    target.mTvCollect = null;
    target.mLlCollect = null;
    target.mLvLine1 = null;
    target.mTvGoodsTitle = null;
    target.mTvGoodsDesc = null;
    target.mTvGoodsPrice = null;
    target.mIvVipPrice = null;
    target.mTvVipPrice = null;
    target.mTvIntegralPrice = null;
    target.mRlGoodsPrice = null;
    target.mTvSendIntegral = null;
    target.mTvSaleCountOnline = null;
    target.mTvSaleCountOffline = null;
    target.mTvStoreCount = null;
    target.mTvSendAddr = null;
    target.mLlSendAddr = null;
    target.mTvCurrentSpec = null;
    target.mLlCurrentSpec = null;
    target.mTvCurrentParam = null;
    target.mLlCurrentParam = null;
    target.mTvCommentPercent = null;
    target.mTvCommentCount = null;
    target.mIvCommentRight = null;
    target.mLlComment = null;
    target.mAllBtn = null;
    target.mGreatBtn = null;
    target.mAverageBtn = null;
    target.mBadBtn = null;
    target.mHaspicBtn = null;
    target.mRvComment = null;
    target.mIvBrand = null;
    target.mTvStoreName = null;
    target.mBtnEnterStore = null;
    target.mLlStoreName = null;
    target.mTvSellerName = null;
    target.mTvStoreSales = null;
    target.mTvStoreCollection = null;
    target.mTvStoreRanking = null;
    target.mTvStoreComprehensive = null;
    target.mLlScore = null;
    target.mIvPullUp = null;
    target.mTvPullUp = null;
    target.mLlPullUp = null;
    target.mCommonWebview = null;
    target.mSvSwitch = null;
    target.mFabUpSlide = null;
    target.mIvAttention = null;
    target.mTvAttention = null;
    target.mLlAttention = null;
    target.mIvBottomStore = null;
    target.mTvBottomStore = null;
    target.mLlEnterStore = null;
    target.mIvBottomCart = null;
    target.mRlCartCount = null;
    target.mRlBottomCart = null;
    target.mLlBottomLeft = null;
    target.mBtnPromptlyBuy = null;
    target.mBtnAddCart = null;
    target.mIvAttention2 = null;
    target.mTvAttention2 = null;
    target.mLlAttention2 = null;
    target.mIvBottomStore2 = null;
    target.mTvBottomStore2 = null;
    target.mLlEnterStore2 = null;
    target.mIvBottomCart2 = null;
    target.mRlCartCount2 = null;
    target.mRlBottomCart2 = null;
    target.mLlBottomLeft2 = null;
    target.mBtnBuyCart = null;
    target.mTvPostage = null;
    target.nomal_product_layout = null;
    target.virtual_product_layout = null;
    target.mLlSallerInfo = null;
    target.mLlSaller = null;
    target.mLlPostage = null;
    target.mTvGroupPrice = null;
    target.mTvGroupOldPrice = null;
    target.mTvGroupNum = null;
    target.mGroupCoutdownv = null;
    target.mRlGroupInfo = null;
    target.mSvGoodsInfo = null;
    target.vp_recommend = null;
    target.mLikeList = null;

    // Listeners are removed through the kept references because the fragment's fields were nulled
    // above. Dropping each anonymous listener also drops its captured target, so these views no
    // longer keep the fragment reachable. The 22 pairs follow the same order in which the
    // constructor attached them.
    view2131297154.setOnClickListener(null);
    view2131297154 = null;
    view2131297171.setOnClickListener(null);
    view2131297171 = null;
    view2131297158.setOnClickListener(null);
    view2131297158 = null;
    view2131297157.setOnClickListener(null);
    view2131297157 = null;
    view2131297155.setOnClickListener(null);
    view2131297155 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
    view2131296751.setOnClickListener(null);
    view2131296751 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
    view2131296760.setOnClickListener(null);
    view2131296760 = null;
    view2131296434.setOnClickListener(null);
    view2131296434 = null;
    view2131297165.setOnClickListener(null);
    view2131297165 = null;
    view2131296684.setOnClickListener(null);
    view2131296684 = null;
    view2131297146.setOnClickListener(null);
    view2131297146 = null;
    view2131297160.setOnClickListener(null);
    view2131297160 = null;
    view2131297526.setOnClickListener(null);
    view2131297526 = null;
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
    view2131297147.setOnClickListener(null);
    view2131297147 = null;
    view2131297161.setOnClickListener(null);
    view2131297161 = null;
    view2131297527.setOnClickListener(null);
    view2131297527 = null;
    // Last kept view. After this pair the binding holds neither views nor the fragment.
    view2131296427.setOnClickListener(null);
    view2131296427 = null;
  }
}
