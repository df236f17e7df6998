/*
 * Shows the product-detail page of SPProductDetailActivity, whose product, store, image list,
 * recommend list, spec selection and spec-price table it reads directly. initView builds the
 * widgets, the web view and the spec dialog, and initData fills them from the product and store. A
 * spec-change broadcast and refreshPriceView ask ProductInfoPresenter for the item's activity, and
 * its setGoodsActivity callback feeds refreshView, which sets price, points label, stock and the
 * buy button. Store attention, collecting, address-based inventory checks and errors also come
 * back as presenter callbacks, and a cart broadcast refreshes the badge counts.
 */
package com.zenbelia.mall.function.productinfo;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soubao.tpshop.utils.SPStringUtils;
import com.zenbelia.mall.R;
import com.zenbelia.mall.activity.common.BadgeView;
import com.zenbelia.mall.activity.person.address.SPConsigneeAddressListActivity_;
import com.zenbelia.mall.activity.shop.SPProductDetailActivity;
import com.zenbelia.mall.adapter.ItemRecommendAdapter;
import com.zenbelia.mall.adapter.NetworkImageHolderView;
import com.zenbelia.mall.adapter.ProductInfoLikeListAdapter;
import com.zenbelia.mall.base.BaseFragment;
import com.zenbelia.mall.common.SPMobileConstants;
import com.zenbelia.mall.entity.ProductInfoLikeBean;
import com.zenbelia.mall.entity.SPActivityItem;
import com.zenbelia.mall.entity.SerializableMap;
import com.zenbelia.mall.function.imgpreview.ImgPreviewActivity;
import com.zenbelia.mall.global.SPMobileApplication;
import com.zenbelia.mall.global.SPSaveData;
import com.zenbelia.mall.global.SPShopCartManager;
import com.zenbelia.mall.model.SPProduct;
import com.zenbelia.mall.model.SPSpecPriceModel;
import com.zenbelia.mall.model.person.SPConsigneeAddress;
import com.zenbelia.mall.model.shop.SPActivity;
import com.zenbelia.mall.model.shop.SPStore;
import com.zenbelia.mall.utils.GlideHelper;
import com.zenbelia.mall.utils.SPShopUtils;
import com.zenbelia.mall.utils.SPUtils;
import com.zenbelia.mall.utils.Util;
import com.zenbelia.mall.widget.BottomPopUpDialog;
import com.zenbelia.mall.widget.SPBorderImageView;
import com.zenbelia.mall.widget.SlideDetailsLayout;
import com.zenbelia.mall.widget.countdownview.CountdownView;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view, as the click listener for the image banner and the like list, and
 * as the listener for the slide-out details panel.
 */
public class ProductInfoFragment extends BaseFragment implements ProductInfoPresenter.ProductView, OnItemClickListener, SlideDetailsLayout.OnSlideDetailsListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.vp_item_goods_img)
    ConvenientBanner mVpItemGoodsImg;
    @BindView(R.id.tv_goods_title)
    TextView mTvGoodsTitle;
    @BindView(R.id.tv_goods_desc)
    TextView mTvGoodsDesc;
    @BindView(R.id.tv_send_integral)
    TextView mTvSendIntegral;
    @BindView(R.id.tv_group_num)
    TextView mTvGroupNum;
    @BindView(R.id.ll_pull_up)
    LinearLayout mLlPullUp;
    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @BindView(R.id.tv_group_price)
    TextView mTvGroupPrice;
    @BindView(R.id.tv_group_old_price)
    TextView mTvGroupOldPrice;
    @BindView(R.id.rl_goods_price)
    RelativeLayout mRlGoodsPrice;
    @BindView(R.id.tv_sale_count_online)
    TextView mTvSaleCountOnline;
    @BindView(R.id.tv_sale_count_offline)
    TextView mTvSaleCountOffline;
    @BindView(R.id.tv_integral_price)
    TextView mTvIntegralPrice;
    @BindView(R.id.sv_switch)
    SlideDetailsLayout mSvSwitch;
    @BindView(R.id.product_like_list)
    RecyclerView mLikeList;
    @BindView(R.id.iv_brand)
    SPBorderImageView mIvBrand;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.tv_seller_name)
    TextView mTvSellerName;
    @BindView(R.id.tv_store_sales)
    TextView mTvStoreSales;
    @BindView(R.id.tv_store_collection)
    TextView mTvStoreCollection;
    @BindView(R.id.tv_store_count)
    TextView mTvStoreCount;
    @BindView(R.id.tv_store_ranking)
    TextView mTvStoreRanking;
    @BindView(R.id.tv_store_comprehensive)
    TextView mTvStoreComprehensive;
    @BindView(R.id.btn_enter_store)
    Button mBtnEnterStore;
    @BindView(R.id.tv_postage)
    TextView mTvPostage;
    @BindView(R.id.ll_attention)
    LinearLayout mLlAttention;
    @BindView(R.id.ll_enter_store)
    LinearLayout mLlEnterStore;
    @BindView(R.id.rl_cart_count)
    RelativeLayout mRlCartCount;
    @BindView(R.id.common_webview)
    WebView mCommonWebview;
    @BindView(R.id.btn_buy_cart)
    Button mBtnBuyCart;
    @BindView(R.id.rl_bottom_cart)
    RelativeLayout mRlBottomCart;
    @BindView(R.id.tv_vip_price)
    TextView mTvVipPrice;
    @BindView(R.id.iv_vip_price)
    ImageView mIvVipPrice;
    @BindView(R.id.tv_current_spec)
    TextView mTvCurrentSpec;
    @BindView(R.id.ll_current_spec)
    LinearLayout mLlCurrentSpec;
    @BindView(R.id.tv_current_param)
    TextView mTvCurrentParam;
    @BindView(R.id.ll_current_param)
    LinearLayout mLlCurrentParam;
    @BindView(R.id.ll_send_addr)
    LinearLayout mLlSendAddr;
    @BindView(R.id.tv_send_addr)
    TextView mTvSendAddr;
    @BindView(R.id.ll_comment)
    LinearLayout mLlComment;
    @BindView(R.id.tv_comment_percent)
    TextView mTvCommentPercent;
    @BindView(R.id.tv_comment_count)
    TextView mTvCommentCount;
    @BindView(R.id.rv_comment)
    RecyclerView mRvComment;
    @BindView(R.id.all_btn)
    Button mAllBtn;
    @BindView(R.id.great_btn)
    Button mGreatBtn;
    @BindView(R.id.average_btn)
    Button mAverageBtn;
    @BindView(R.id.bad_btn)
    Button mBadBtn;
    @BindView(R.id.haspic_btn)
    Button mHaspicBtn;
    @BindView(R.id.iv_comment_right)
    ImageView mIvCommentRight;
    @BindView(R.id.ll_saller)
    LinearLayout mLlSaller;
    @BindView(R.id.btn_promptly_buy)
    Button mBtnPromptlyBuy;
    @BindView(R.id.btn_add_cart)
    Button mBtnAddCart;
    @BindView(R.id.virtual_product_layout)
    View virtual_product_layout;
    @BindView(R.id.nomal_product_layout)
    View nomal_product_layout;
    @BindView(R.id.group_coutdownv)
    CountdownView mGroupCoutdownv;
    @BindView(R.id.rl_group_info)
    LinearLayout mRlGroupInfo;
    @BindView(R.id.ll_score)
    LinearLayout mLlScore;
    @BindView(R.id.ll_postage)
    LinearLayout mLlPostage;
    @BindView(R.id.vp_recommend)
    ConvenientBanner vp_recommend;
    @BindView(R.id.ll_store_name)
    LinearLayout mLlStoreName;
    @BindView(R.id.tv_attention)
    TextView mTvAttention;
    @BindView(R.id.iv_attention)
    ImageView mIvAttention;
    @BindView(R.id.ll_saller_info)
    LinearLayout mLlSallerInfo;
    @BindView(R.id.lv_line1)
    View mLvLine1;
    @BindView(R.id.fab_up_slide)
    FloatingActionButton mFabUpSlide;
    @BindView(R.id.tv_pull_up)
    TextView mTvPullUp;
    @BindView(R.id.iv_pull_up)
    ImageView mIvPullUp;
    @BindView(R.id.sv_goods_info)
    NestedScrollView mSvGoodsInfo;
    @BindView(R.id.ll_bottom_left)
    LinearLayout mLlBottomLeft;
    @BindView(R.id.iv_bottom_store)
    ImageView mIvBottomStore;
    @BindView(R.id.tv_bottom_store)
    TextView mTvBottomStore;
    @BindView(R.id.iv_bottom_cart)
    ImageView mIvBottomCart;
    @BindView(R.id.ll_collect)
    LinearLayout mLlCollect;
    @BindView(R.id.iv_collect)
    ImageView mIvCollect;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;

    @BindView(R.id.ll_bottom_left2)
    LinearLayout mLlBottomLeft2;
    @BindView(R.id.ll_enter_store2)
    LinearLayout mLlEnterStore2;
    @BindView(R.id.iv_bottom_store2)
    ImageView mIvBottomStore2;
    @BindView(R.id.tv_bottom_store2)
    TextView mTvBottomStore2;
    @BindView(R.id.rl_bottom_cart2)
    RelativeLayout mRlBottomCart2;
    @BindView(R.id.iv_bottom_cart2)
    ImageView mIvBottomCart2;
    @BindView(R.id.rl_cart_count2)
    RelativeLayout mRlCartCount2;
    @BindView(R.id.iv_attention2)
    ImageView mIvAttention2;
    @BindView(R.id.tv_attention2)
    TextView mTvAttention2;
    @BindView(R.id.ll_attention2)
    LinearLayout mLlAttention2;
    /**
     * Set in onAttach from the host context, so the cast there fails for any host that is not
     * SPProductDetailActivity; onCreate and every later method rely on it.
     */
    private SPProductDetailActivity activity;
    /**
     * Created in initView; refreshPriceView, the spec receiver and the click handlers call it, so
     * they need initView to have run first.
     */
    private ProductInfoPresenter mPresenter;
    /**
     * The product's base price, read in initData before any setShopPrice call below replaces the
     * product's price; the no-spec and no-activity paths fall back to it.
     */
    private String shopPrice;
    /**
     * The selected spec values, first taken from the activity and then replaced by each
     * spec-change broadcast; its values form the key looked up in specPriceMap.
     */
    private Map<String, String> selectSpecMap;
    /**
     * Price, item id and stock per spec combination, keyed by the string that SPShopUtils builds
     * from the selected values.
     */
    private Map<String, SPSpecPriceModel> specPriceMap;
    /**
     * The bottom spec and purchase dialog; the refresh methods push the current price and stock
     * into it with setPrice and setCount so it matches the page.
     */
    private BottomPopUpDialog dialog;
    private ProductInfoLikeListAdapter mLikeListAdapter;
    /**
     * The list that the like-list adapter holds; its position indexes are used to find the goods
     * id on a tap.
     */
    private List<ProductInfoLikeBean> mLikeBeans;
    private SpecChangeReceiver mSpecChangeReceiver;
    private ShopCartChangeReceiver mShopCartChangeReceiver;
    /**
     * Kept from onCreateView so that the seller-service rows can be inflated later, in
     * refreshPriceView and setGoodsActivity.
     */
    private LayoutInflater inflater;
    /**
     * Badge on the cart of the normal bottom bar; badge2 sits on the second bar's cart.
     * loadCartCount always sets both to the same count.
     */
    private BadgeView badge;
    private BadgeView badge2;
    private SPStore mStore;
    private SPProduct mProduct;
    /**
     * The region picked in the address list; onActivityResult fills in its address text and saves
     * it.
     */
    SPConsigneeAddress selectRegionConsignee;

    /**
     * Creates the fragment with an empty argument bundle; all product data comes from the host
     * activity instead.
     */
    public static ProductInfoFragment newInstance() {
        Bundle args = new Bundle();
        ProductInfoFragment fragment = new ProductInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the widgets that the later methods use: presenter, image banner, web view, cart
     * badges, recommend pages, the like grid and the spec dialog. initData calls refreshPriceView,
     * which writes to the dialog, so this setup has to come first.
     */
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void initView(View view) {
        // The presenter's callbacks come back to this fragment through the ProductView interface.
        mPresenter = new ProductInfoPresenter();
        mPresenter.setView(this);
        mProduct = activity.getProduct();
        mVpItemGoodsImg.setPageIndicator(new int[]{R.mipmap.index_white, R.mipmap.index_red});
        mVpItemGoodsImg.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        mVpItemGoodsImg.setOnItemClickListener(this);
        // The detail page is loaded with JavaScript on and may open windows through the chrome
        // client set below.
        mCommonWebview.getSettings().setJavaScriptEnabled(true);
        mCommonWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mCommonWebview.getSettings().setSupportMultipleWindows(true);
        // With a WebViewClient set, links inside the detail page load in this view instead of
        // being handed to another app.
        mCommonWebview.setWebViewClient(new WebViewClient());
        mCommonWebview.setWebChromeClient(new WebChromeClient());
        mCommonWebview.getSettings().setBuiltInZoomControls(false);
        mCommonWebview.getSettings().setDisplayZoomControls(false);
        mCommonWebview.getSettings().setSupportZoom(false);
        // A wide viewport with overview mode scales the page to the view's width, since zoom is
        // turned off above.
        mCommonWebview.getSettings().setUseWideViewPort(true);
        mCommonWebview.getSettings().setLoadWithOverviewMode(true);

        // Each badge is attached to its own cart container, one on each of the two bottom bars.
        badge = new BadgeView(activity, mRlCartCount);
        badge2 = new BadgeView(activity, mRlCartCount2);
        // The banner shows the activity's image URLs, and the recommend pager uses the activity's
        // recommend products.
        setLoopView();
        setRecommendGoods();
        //底部上拉的fab隐藏
        mFabUpSlide.hide();


        // The like list comes straight from the product, so it is shown as loaded with the detail
        // and is not fetched again here.
        mLikeBeans = mProduct.getLikeGoods();
        mLikeListAdapter = new ProductInfoLikeListAdapter(mLikeBeans);

        // Shows the liked goods two per row; nested scrolling is off so that the grid moves with
        // the outer scroll view and does not scroll on its own.
        mLikeList.setLayoutManager(new GridLayoutManager(getActContext(), 2));
        mLikeList.setNestedScrollingEnabled(false);
        mLikeList.setAdapter(mLikeListAdapter);
        mLikeListAdapter.setOnItemClickListener(this);
        //详情页向上滑动的监听
        mSvSwitch.setOnSlideDetailsListener(this);


        vp_recommend.setPageIndicator(new int[]{R.drawable.shape_item_index_white, R.drawable.shape_item_index_red});
        vp_recommend.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);


        // The dialog starts with the product's goods price; refreshPriceView and refreshView later
        // replace its price and count. The click callback only shows the value it receives as a
        // toast.
        dialog = new BottomPopUpDialog.Builder()
                .setDialogData(activity, activity.getProduct(), activity.getProduct().getGoodsPrice())
                .setCallBackDismiss(true)
                .setItemOnListener(new BottomPopUpDialog.BottomPopDialogOnClickListener() {
                    @Override
                    public void onDialogClick(String value) {
                        showToast(value);
                    }
                }).create();

        vp_recommend.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), SPProductDetailActivity.class);
                // The position is a page of the recommend list. Each product on the page opens
                // itself (ItemRecommendAdapter); a tap beside them opens the page's first product.
                intent.putExtra("goodsID", SPShopUtils.handleRecommendGoods(activity.getRecommenProducts()).get(position).get(0).getGoodsID());
                getActivity().startActivity(intent);
            }
        });
    }

    /**
     * Fills the static texts from the product, then the store block, postage, comment count, sales
     * and delivery address, and finally runs the price, collect, attention and cart-count
     * refreshes.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // These are the maps that refreshPriceView reads, so they must be loaded before that call
        // at the end.
        selectSpecMap = activity.getSelectSpecMap();
        specPriceMap = activity.getSpecPriceMap();
        String goodsName = activity.getProduct().getGoodsName();
        String goodsRemark = activity.getProduct().getGoodsRemark();
        if (!SPStringUtils.isEmpty(goodsName)) {
            mTvGoodsTitle.setText(goodsName);
        }
        mStore = activity.getStore();
        mProduct = activity.getProduct();

        //是否是虚拟商品
        if(mProduct.getIsVirtual()==1){
            // Virtual goods use the second layout, whose bottom bar carries the "2" views used by
            // refreshAttentionButton and attentionStoreStatus.
            virtual_product_layout.setVisibility(View.VISIBLE);
            nomal_product_layout.setVisibility(View.GONE);
        }else {
            virtual_product_layout.setVisibility(View.GONE);
            nomal_product_layout.setVisibility(View.VISIBLE);
        }

        // Captured before refreshPriceView runs, because the refresh paths overwrite the product's
        // shop price with the spec price or the promotion price.
        shopPrice = mProduct.getShopPrice();
        //加载webview
        loadWeb();

        // The bonus-points line shows only for a positive value; for example 20 gives "赠送20积分".
        if (mProduct.getGiveIntegral() > 0) {
            mTvSendIntegral.setVisibility(View.VISIBLE);
            mTvSendIntegral.setText("赠送" + mProduct.getGiveIntegral() + "积分");
        } else {
            mTvSendIntegral.setVisibility(View.GONE);
        }
        if (!SPStringUtils.isEmpty(goodsRemark)) {
            mTvGoodsDesc.setText(goodsRemark);
            mTvGoodsDesc.setVisibility(View.VISIBLE);
        } else {
            mTvGoodsDesc.setVisibility(View.GONE);
        }
        // With no store, the method ends here, so the store block, postage, comment count, sales,
        // address and all four refresh calls are skipped.
        if (mStore == null) return;

        GlideHelper.setNetImageView(mStore.getStore_avatar(), mIvBrand, R.drawable.icon_brand_null);
        mTvStoreName.setText(mStore.getStoreName());
        // The seller name is only set when it is present and is not the literal text "null".
        if (mStore.getSellerName() != null && !mStore.getSellerName().equals("null")) {
            mTvSellerName.setText(mStore.getSellerName());
        }
        // Stores that are own shops get the badge drawn to the left of the name; store id 1 also
        // has its name text cleared, so only the badge shows.
        if (mStore.getStoreId() == 1 || mStore.getIsOwnShop() == 1) {//自营店铺要先解决好名称问题
            Drawable drawable = getResources().getDrawable(R.drawable.icon_own_shop);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvStoreName.setCompoundDrawables(drawable, null, null, null);
            if (mStore.getStoreId() == 1) {
                mTvStoreName.setText("");
            }
        } else {
            mTvStoreName.setCompoundDrawables(null, null, null, null);
        }
        mTvStoreSales.setText(String.valueOf(mStore.getStore_sales()));
        mTvStoreCollection.setText(String.valueOf(mStore.getStoreCollect()));
        mTvStoreRanking.setText(String.valueOf(mStore.getStore_sort()));
        mTvStoreComprehensive.setText(String.valueOf(mStore.getComplex()));

        // A positive free-shipping threshold is shown as a whole number, with the cast dropping
        // the decimals: "99.5" shows "99元包邮". A null, zero or negative value shows the plain
        // free-shipping text.
        if (mStore.getFreePrice() != null && Double.parseDouble(mStore.getFreePrice()) > 0) {
            double price = Double.parseDouble(mStore.getFreePrice());
            mTvPostage.setText(((int) price) + "元包邮");
        } else {
            mTvPostage.setText("包邮");//不满多少元包邮
        }
        // Uses the comment title model's total count, so the product has to carry that model.
        mTvCommentCount.setText(mProduct.getCommentTitleModel().getAll() + "条评价");

        mTvSaleCountOnline.setText("线上销量：" + mProduct.getXianshang_sale_num());
        mTvSaleCountOffline.setText("线下销量：" + mProduct.getXuni_sale_num());
        // A saved address wins; when its ID is empty the activity's consignee address is used
        // instead.
        SPConsigneeAddress addressTmp = SPSaveData.getAddress(activity);
        if (SPStringUtils.isEmpty(addressTmp.getAddressID())) {
            addressTmp = activity.getConsigneeAddress();
        }
        mTvSendAddr.setText(addressTmp.getAddress());

        // These refreshes read the spec maps, the dialog, the presenter and the badges set up
        // above and in initView.
        refreshPriceView();
        refreshCollectButton();
        refreshAttentionButton();
        loadCartCount();
    }

    /**
     * Casts the host to SPProductDetailActivity; every other method reaches the product and store
     * through this reference.
     */
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        activity = (SPProductDetailActivity) context;
    }

    /**
     * Registers both broadcast receivers on the activity; onDestroy unregisters the same two, so
     * the pairing must be kept if either one moves.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.tpshop.mall.spec_change");
        mSpecChangeReceiver = new SpecChangeReceiver();
        activity.registerReceiver(mSpecChangeReceiver, filter);

        IntentFilter filter2 = new IntentFilter();
        filter2.addAction("com.tpshop.mall.shoprcart_change");
        mShopCartChangeReceiver = new ShopCartChangeReceiver();
        activity.registerReceiver(mShopCartChangeReceiver, filter2);
    }

    /**
     * Starts the image banner paging every 4000 ms (4 seconds); onPause stops it again, so it
     * pages only while the fragment is resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        mVpItemGoodsImg.startTurning(4000);
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        mVpItemGoodsImg.stopTurning();
    }

    /**
     * Only stores the inflater; the base class builds the view from setViewId.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Passes the tag to the dialog as its fragment tag: the spec row and add-to-cart use 0, and
     * the buy-now button uses 1.
     */
    public void showBottom(int tag) {
        dialog.show(getChildFragmentManager(), String.valueOf(tag));
    }

    /**
     * The recommend products are grouped into pages, one list per page.
     */
    public void setRecommendGoods() {
        List<List<SPProduct>> list = SPShopUtils.handleRecommendGoods(activity.getRecommenProducts());
        // With a single page the pager can neither be swiped nor loop; with two or more pages it
        // can do both.
        vp_recommend.setManualPageable(list.size() == 1 ? false : true);//只有一页时不能手动翻页
        vp_recommend.setCanLoop(list.size() == 1 ? false : true);
        vp_recommend.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new ItemRecommendAdapter();
            }
        }, list);
    }

    /**
     * Shows the checked collect icon only when the product's collect flag is 1.
     */
    public void refreshCollectButton() {
        if (activity.getProduct().getIsCollect() == 1) {
            mIvCollect.setImageResource(R.drawable.icon_collect_checked);
        } else {
            mIvCollect.setImageResource(R.drawable.icon_collect_normal);
        }
    }

    /**
     * Uses the store's collect flag; virtual goods update the icon on the second bottom bar, other
     * goods the first, and only that one icon is changed.
     */
    public void refreshAttentionButton() {
        if (activity.getStore().getIsCollect() == 1) {
            if (activity.getProduct().getIsVirtual() == 1) {
                mIvAttention2.setImageResource(R.drawable.icon_attention_checked);
            } else {
                mIvAttention.setImageResource(R.drawable.icon_attention_checked);
            }
        } else {
            if (activity.getProduct().getIsVirtual() == 1) {
                mIvAttention2.setImageResource(R.drawable.icon_attention_normal);
            } else {
                mIvAttention.setImageResource(R.drawable.icon_attention_normal);
            }
        }
    }

    /**
     * Sets price, spec label, stock and buy-button state from the current spec selection or, with
     * none selected, from the product's own activity data.
     */
    public void refreshPriceView() {
        // A non-empty selection goes through the spec table; a null or empty one uses the
        // product-level data below.
        if (selectSpecMap != null && selectSpecMap.size() > 0) {
            String priceModelKey = SPShopUtils.getPriceModelkey(selectSpecMap.values());
            int itemId = SPShopUtils.getItemId(priceModelKey, specPriceMap);
            // An item id of 0 means the selected combination has no entry in specPriceMap.
            if (itemId != 0) {
                // The price of a matching spec arrives later through setGoodsActivity, which calls
                // refreshView; here only the spec label and the buy button are set.
                mPresenter.getGoodsActivity(activity.getProductId(), itemId);
                String currentSpec = SPShopUtils.getGoodsSpec(priceModelKey, specPriceMap);
                int storeCount = SPShopUtils.getShopStoreCount(priceModelKey, specPriceMap);
                // A stock of zero or less greys out and disables buy-now; the add-to-cart button
                // is not touched here.
                if (storeCount <= 0) {
                    mBtnPromptlyBuy.setEnabled(false);
                    mBtnPromptlyBuy.setBackgroundColor(getResources().getColor(R.color.button_bg_gray));
                } else {
                    mBtnPromptlyBuy.setEnabled(true);
                    mBtnPromptlyBuy.setBackgroundResource(R.drawable.button_yellow_selector);
                }
                mTvCurrentSpec.setText(currentSpec);
            } else {
                // No such spec: the base price is restored on the page, the product and the
                // dialog; the points label is hidden, buy-now is disabled, and the stock shows 0.
                String priceShow = "¥" + shopPrice;
                SpannableString spannableString = SPUtils.getFirstCharScale(activity, priceShow);
                mTvGoodsPrice.setText(spannableString);
                mTvVipPrice.setText(mProduct.getVip_price());
                mProduct.setShopPrice(shopPrice);
                dialog.setPrice(shopPrice);

                mTvIntegralPrice.setVisibility(View.GONE);
                mBtnPromptlyBuy.setEnabled(false);
                mBtnPromptlyBuy.setBackgroundColor(getResources().getColor(R.color.button_bg_gray));
                mLlSaller.setVisibility(View.GONE);
                mTvCurrentSpec.setText("无该种规格");
                mTvStoreCount.setText("库存：0");
                dialog.setCount(0);
            }
        } else {
            // Activity types 2 and 3 replace the normal price row with the group block, which
            // shows the promotion price, the market price as the old price, and a countdown.
            if (mProduct.getActivity().getPromType() == 2 || mProduct.getActivity().getPromType() == 3) {
                mRlGroupInfo.setVisibility(View.VISIBLE);
                mRlGoodsPrice.setVisibility(View.GONE);
                // Seconds are turned into milliseconds: an end time of 1000 and a current time of
                // 400 give 600000 ms, which is ten minutes.
                long coutDownTime = mProduct.getActivity().getEndTime() * 1000L - mProduct.getActivity().getCurTime() * 1000L;
                mGroupCoutdownv.start(coutDownTime);
                mTvGroupPrice.setText("¥" + mProduct.getActivity().getPromPrice());
                mTvGroupOldPrice.setText("原价" + mProduct.getMarketPrice());
                // Type 2 shows how many people have joined and hides both sales lines; type 3
                // shows the sales lines instead.
                if (mProduct.getActivity().getPromType() == 2) {
                    mTvGroupNum.setText("已有" + mProduct.getActivity().getVirtualNum() + "人参团");
                    mTvGroupNum.setVisibility(View.VISIBLE);
                    mTvSaleCountOffline.setVisibility(View.GONE);
                    mTvSaleCountOnline.setVisibility(View.GONE);
                } else {
                    mTvGroupNum.setVisibility(View.GONE);
                    mTvSaleCountOnline.setVisibility(View.VISIBLE);
                    mTvSaleCountOffline.setVisibility(View.VISIBLE);
                }
            } else {
                mRlGroupInfo.setVisibility(View.GONE);
                mRlGoodsPrice.setVisibility(View.VISIBLE);
                mTvSaleCountOnline.setVisibility(View.VISIBLE);
                mTvSaleCountOffline.setVisibility(View.VISIBLE);
                String priceShow = "¥" + shopPrice;
                SpannableString spannableString = SPUtils.getFirstCharScale(activity, priceShow);
                mTvGoodsPrice.setText(spannableString);
                mTvVipPrice.setText(mProduct.getVip_price());
                // The points label appears only when the product accepts a positive exchange
                // integral; a point rate of zero would make the divide below throw.
                if (mProduct.getExchangeIntegral() > 0) {
                    String exchangeIntegral = String.valueOf(mProduct.getExchangeIntegral());
                    BigDecimal price = new BigDecimal(shopPrice);
                    BigDecimal integral = new BigDecimal(exchangeIntegral);
                    BigDecimal rate = new BigDecimal(mProduct.getPointRate());
                    String str;
                    // The integral covers integral/rate yuan. If that reaches or exceeds the
                    // price, the label shows points only, as ceil(price*rate). Otherwise it shows
                    // the cash remainder plus the integral. Example: price 100, integral 500, rate
                    // 10 gives "¥50.00+500积分". The integral's cash value is kept to the cent,
                    // so a rate such as 3 rounds it instead of not terminating.
                    if (price.subtract(integral.divide(rate, 2, BigDecimal.ROUND_HALF_UP)).doubleValue() <= 0) {
                        str = "可用: " + (int) Math.ceil(price.multiply(rate).doubleValue()) + "积分";
                    } else {
                        str = "可用: ¥" + price.subtract(integral.divide(rate, 2, BigDecimal.ROUND_HALF_UP)) + "+" + exchangeIntegral + "积分";
                    }
                    mTvIntegralPrice.setText(str);
                    mTvIntegralPrice.setVisibility(View.VISIBLE);
                } else {
                    mTvIntegralPrice.setVisibility(View.GONE);
                }
            }
            // Virtual goods never show the seller-service block.
            if (mProduct.getIsVirtual() == 1) {//虚拟商品不显示
                mLlSaller.setVisibility(View.GONE);
            } else {
                //获取动态的卖家服务等 数组
                List<SPActivityItem> data = mProduct.getActivity().getDatas();
                // Each service item inflates one title and content row into mLlSallerInfo; this
                // path adds rows without clearing the container first.
                if (data != null && data.size() > 0) {
                    mLlSaller.setVisibility(View.VISIBLE);
                    for (SPActivityItem item : data) {
                        View view = inflater.inflate(R.layout.saller_info_item, null);
                        TextView tvtype = (TextView) view.findViewById(R.id.tv_saller_type);
                        TextView tvinfo = (TextView) view.findViewById(R.id.tv_saller_info);
                        tvtype.setText(item.getTitle());
                        tvinfo.setText(item.getContent());
                        mLlSallerInfo.addView(view);
                    }
                } else {
                    mLlSaller.setVisibility(View.GONE);
                }
            }
            // Activity types 2 and 3 use the promotion's own stock; every other type uses the
            // product stock.
            int storeCount;
            if (mProduct.getActivity().getPromType() == 2 || mProduct.getActivity().getPromType() == 3) {
                storeCount = mProduct.getActivity().getPromStoreCount();
            } else {
                storeCount = mProduct.getStoreCount();
            }
            mTvStoreCount.setText("库存：" + storeCount);
            dialog.setCount(storeCount);
            if (storeCount <= 0) {
                mBtnPromptlyBuy.setEnabled(false);
                mBtnPromptlyBuy.setBackgroundColor(getResources().getColor(R.color.button_bg_gray));
            } else {
                mBtnPromptlyBuy.setEnabled(true);
                mBtnPromptlyBuy.setBackgroundResource(R.drawable.button_yellow_selector);
            }
            // With no spec chosen, the spec row shows a quantity of one.
            mTvCurrentSpec.setText("1件");
        }
    }

    /**
     * The banner pages show the activity's image URLs; each page holder loads one network image.
     */
    public void setLoopView() {
        List<String> imgUrls = activity.getImgUrls();
        mVpItemGoodsImg.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new NetworkImageHolderView();
                    }
                }
                , imgUrls);
    }

    /**
     * Banner tap: the full image list is published on the application so that the preview can page
     * through it, and the tapped URL is opened first.
     */
    @Override
    public void onItemClick(int position) {
        // The image list is handed over through the application object, and the tapped image
        // goes to the preview.
        SPMobileApplication.getInstance().setImageUrl(activity.getImgUrls());
        ImgPreviewActivity.onIntent(activity, activity.getImgUrls().get(position));
    }

    /**
     * One handler for the buttons listed in the annotation; several ids share a case.
     */
    @OnClick({R.id.ll_attention, R.id.ll_collect,
            R.id.ll_enter_store, R.id.btn_enter_store, R.id.rl_bottom_cart,
            R.id.btn_add_cart, R.id.btn_promptly_buy, R.id.ll_comment
            , R.id.all_btn, R.id.great_btn, R.id.average_btn, R.id.bad_btn, R.id.haspic_btn, R.id.ll_pull_up, R.id.ll_send_addr,
            R.id.fab_up_slide, R.id.rl_bottom_cart2, R.id.ll_enter_store2, R.id.ll_attention2, R.id.ll_current_spec})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The spec row opens the dialog with tag 0, the same tag that add-to-cart uses.
            case R.id.ll_current_spec:
                showBottom(0);
                break;
            case R.id.ll_attention:
            case R.id.ll_attention2:
                attentionStore();
                break;
            case R.id.ll_collect:
                collectGoods();
                break;
            case R.id.btn_enter_store:
            case R.id.ll_enter_store:
            case R.id.ll_enter_store2:
                // Store id 1 cannot be entered as a shop home, so a toast is shown and the method
                // returns.
                if (mStore.getStoreId() == 1) {// 自营店铺
                    showToast(getString(R.string.tpshop_own_shop));
                    return;
                }
                Util.go2ShopHome(getActContext(), activity.getStore().getStoreId());
                break;
            case R.id.rl_bottom_cart:
            case R.id.rl_bottom_cart2:
                SPShopCartManager.goToShopCart(activity);
                break;
            // Add-to-cart opens the dialog with tag 0 and buy-now with tag 1, so the dialog can
            // tell the two actions apart.
            case R.id.btn_add_cart:
                showBottom(0);
                break;
            case R.id.btn_buy_cart:
            case R.id.btn_promptly_buy:
                showBottom(1);
                break;
            // The comment row and every filter button do the same thing: they ask the activity to
            // scroll to position 2.
            case R.id.ll_comment:
                activity.scrollPosition(2);
                break;
            case R.id.all_btn:
                activity.scrollPosition(2);
                break;
            case R.id.great_btn:
                activity.scrollPosition(2);
                break;
            case R.id.average_btn:
                activity.scrollPosition(2);
                break;
            case R.id.bad_btn:
                activity.scrollPosition(2);
                break;

            case R.id.haspic_btn:
                activity.scrollPosition(2);
                break;
            // Opens the lower detail panel and switches the hint text and arrow to the opened
            // state; onStatusChanged then shows the floating button.
            case R.id.ll_pull_up:
                mSvSwitch.smoothOpen(true);
                mTvPullUp.setText(getString(R.string.pull_up_goodsweb));
                mIvPullUp.setImageResource(R.mipmap.icon_top);
                break;
            // Scrolls the upper info to the top before closing the panel, so that closing lands at
            // the start of the page, and restores the pull-down hint.
            case R.id.fab_up_slide:
                mSvGoodsInfo.scrollTo(0, 0);//回到顶部
                mSvSwitch.smoothClose(true);
                mTvPullUp.setText(getString(R.string.pull_down_goodsweb));
                mIvPullUp.setImageResource(R.mipmap.icon_down);
                break;
            // Opens the address list in pick mode under request code 100, which onActivityResult
            // checks.
            case R.id.ll_send_addr:
                Intent intent = new Intent(activity, SPConsigneeAddressListActivity_.class);
                intent.putExtra("getAddress", "1");
                startActivityForResult(intent, 100);
                break;
        }
    }

    //加载商品详情网页
    public void loadWeb() {
        // The goods id is put into the detail-content URL pattern from SPMobileConstants.
        String url = String.format(SPMobileConstants.URL_GOODS_DETAIL_CONTENT, mProduct.getGoodsID());
        mCommonWebview.loadUrl(url);
    }


    /**
     * Open state: the floating button shows, paging between tabs is blocked, and the title
     * replaces the tab strip; any other state reverses all three.
     */
    @Override
    public void onStatusChanged(SlideDetailsLayout.Status status) {//详情页展开状态的监听
        if (status == SlideDetailsLayout.Status.OPEN) {
            mFabUpSlide.show();
            //禁止左右切换页面
            activity.vp_content.setNoScroll(true);
            activity.tv_title.setVisibility(View.VISIBLE);
            activity.psts_tabs.setVisibility(View.GONE);
        } else {
            mFabUpSlide.hide();
            //允许左右切换页面
            activity.vp_content.setNoScroll(false);
            activity.tv_title.setVisibility(View.GONE);
            activity.psts_tabs.setVisibility(View.VISIBLE);
        }
    }

    //监听规格是不是发生改变
    class SpecChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the selection as a SerializableMap under "spec" and the quantity under
            // "count", which defaults to 0 when missing.
            if (intent.getAction().equals("com.tpshop.mall.spec_change")) {
                SerializableMap map = (SerializableMap) intent.getSerializableExtra("spec");
                Integer gross = intent.getIntExtra("count", 0);
                // Replaces the whole selection, so refreshView, which runs later from the
                // presenter callback, reads this map.
                selectSpecMap = map.getMap();
                String priceModelKey = SPShopUtils.getPriceModelkey(selectSpecMap.values());
                int itemId = SPShopUtils.getItemId(priceModelKey, specPriceMap);

                // A found item leaves price and stock to the presenter's setGoodsActivity
                // callback; only the spec label changes right away.
                if (itemId != 0) {//找到该规格
                    mPresenter.getGoodsActivity(activity.getProductId(), itemId);
                    String currentSpec = SPShopUtils.getGoodsSpec(priceModelKey, specPriceMap);
                    mTvCurrentSpec.setText(currentSpec);
                } else {
                    // No matching item: the base price and the product's total stock are restored
                    // and the points label is hidden.
                    String priceShow = "¥" + shopPrice;
                    int storeCount = mProduct.getStoreCount();

                    SpannableString spannableString = SPUtils.getFirstCharScale(getActivity(), priceShow);
                    mTvGoodsPrice.setText(spannableString);
                    mTvVipPrice.setText(mProduct.getVip_price());
                    mProduct.setShopPrice(shopPrice);
                    dialog.setPrice(shopPrice);

                    mTvIntegralPrice.setVisibility(View.GONE);
                    // Buy-now is disabled only when some spec was selected; an empty selection
                    // leaves the button as it was.
                    if (selectSpecMap != null && selectSpecMap.size() > 0) {
                        mBtnPromptlyBuy.setEnabled(false);
                        mBtnPromptlyBuy.setBackgroundColor(getResources().getColor(R.color.button_bg_gray));
                    }
                    mLlSaller.setVisibility(View.GONE);
                    // Shows the quantity from the broadcast, for example a count of 3 gives "3件".
                    mTvCurrentSpec.setText(gross + "件");
                    mTvStoreCount.setText("库存：" + storeCount);
                    dialog.setCount(storeCount);
                }
            }
        }
    }

    /**
     * Called from setGoodsActivity with null, which means price and stock come from the spec
     * table, or with the activity for promotion types 1 to 3. Needs selectSpecMap to be non-null.
     */
    private void refreshView(SPActivity groupData) {

        // The same key that refreshPriceView and the spec receiver build, used here for the spec
        // price and spec stock.
        String priceModelKey = SPShopUtils.getPriceModelkey(selectSpecMap.values());
        int storeCount;
        if (groupData == null) {
            mRlGroupInfo.setVisibility(View.GONE);
            mRlGoodsPrice.setVisibility(View.VISIBLE);
            String shopPriceTmp = SPShopUtils.getShopprice(priceModelKey, specPriceMap);
            // An empty spec price falls back to the base shopPrice, and that value is then used
            // for the product, the dialog and the points label.
            if (shopPriceTmp.equals("")) shopPriceTmp = shopPrice;
            String priceShow = "¥" + shopPriceTmp;
            SpannableString spannableString = SPUtils.getFirstCharScale(getActivity(), priceShow);
            mTvGoodsPrice.setText(spannableString);
            mTvVipPrice.setText(mProduct.getVip_price());
            mProduct.setShopPrice(shopPriceTmp);
            dialog.setPrice(shopPriceTmp);
            //设置可积分相关信息
            if (mProduct.getExchangeIntegral() > 0) {
                String exchangeIntegral = String.valueOf(mProduct.getExchangeIntegral());
                BigDecimal price = new BigDecimal(shopPriceTmp);
                BigDecimal integral = new BigDecimal(exchangeIntegral);
                BigDecimal rate = new BigDecimal(mProduct.getPointRate());
                String str;
                // Same cash-plus-points rule as in refreshPriceView, here using the spec-level
                // price shopPriceTmp.
                if (price.subtract(integral.divide(rate, 2, BigDecimal.ROUND_HALF_UP)).doubleValue() <= 0) {
                    str = "可用: " + (int) Math.ceil(price.multiply(rate).doubleValue()) + "积分";
                } else {
                    str = "可用: ¥" + price.subtract(integral.divide(rate, 2, BigDecimal.ROUND_HALF_UP)) + "+" + exchangeIntegral + "积分";
                }
                mTvIntegralPrice.setText(str);
                mTvIntegralPrice.setVisibility(View.VISIBLE);
            } else {
                mTvIntegralPrice.setVisibility(View.GONE);
            }
            storeCount = SPShopUtils.getShopStoreCount(priceModelKey, specPriceMap);
            mTvSaleCountOnline.setVisibility(View.VISIBLE);
            mTvSaleCountOffline.setVisibility(View.VISIBLE);
        } else {
            // Types 2 and 3 use the group block with a countdown in milliseconds; type 1 takes the
            // else branch and shows the promotion price in the normal price row.
            if (groupData.getPromType() == 2 || groupData.getPromType() == 3) {
                mRlGroupInfo.setVisibility(View.VISIBLE);
                mRlGoodsPrice.setVisibility(View.GONE);
                long coutDownTime = groupData.getEndTime() * 1000L - groupData.getCurTime() * 1000L;
                mGroupCoutdownv.start(coutDownTime);
                mTvGroupPrice.setText("¥" + groupData.getPromPrice());
                mTvGroupOldPrice.setText("原价" + mProduct.getMarketPrice());
                if (groupData.getPromType() == 2) {
                    mTvGroupNum.setText("已有" + groupData.getVirtualNum() + "人参团");
                    mTvGroupNum.setVisibility(View.VISIBLE);
                    mTvSaleCountOnline.setVisibility(View.GONE);
                    mTvSaleCountOffline.setVisibility(View.GONE);
                } else {
                    mTvGroupNum.setVisibility(View.GONE);
                    mTvSaleCountOnline.setVisibility(View.VISIBLE);
                    mTvSaleCountOffline.setVisibility(View.VISIBLE);
                }
            } else {
                mRlGroupInfo.setVisibility(View.GONE);
                mRlGoodsPrice.setVisibility(View.VISIBLE);
                // The first character of the price string is scaled by SPUtils, the same as for
                // the normal price.
                String priceShow = "¥" + groupData.getPromPrice();
                SpannableString spannableString = SPUtils.getFirstCharScale(getActivity(), priceShow);
                mTvGoodsPrice.setText(spannableString);
                mTvVipPrice.setText(mProduct.getVip_price());
                mTvGroupNum.setVisibility(View.GONE);
                mTvSaleCountOnline.setVisibility(View.VISIBLE);
                mTvSaleCountOffline.setVisibility(View.VISIBLE);
            }
            // The promotion price becomes the product's and the dialog's price for all three
            // promotion types.
            mProduct.setShopPrice("" + groupData.getPromPrice());
            dialog.setPrice("" + groupData.getPromPrice());
            if (mProduct.getExchangeIntegral() > 0) {
                String exchangeIntegral = String.valueOf(mProduct.getExchangeIntegral());
                BigDecimal price = new BigDecimal(String.valueOf(groupData.getPromPrice()));
                BigDecimal integral = new BigDecimal(exchangeIntegral);
                BigDecimal rate = new BigDecimal(mProduct.getPointRate());
                String str;
                // Same rule applied to the promotion price.
                if (price.subtract(integral.divide(rate, 2, BigDecimal.ROUND_HALF_UP)).doubleValue() <= 0) {
                    str = "可用: " + (int) Math.ceil(price.multiply(rate).doubleValue()) + "积分";
                } else {
                    str = "可用: ¥" + price.subtract(integral.divide(rate, 2, BigDecimal.ROUND_HALF_UP)) + "+" + exchangeIntegral + "积分";
                }
                mTvIntegralPrice.setText(str);
                mTvIntegralPrice.setVisibility(View.VISIBLE);
            } else {
                mTvIntegralPrice.setVisibility(View.GONE);
            }


            // Types 1 and 2 take the promotion's stock; type 3 uses the spec stock.
            if (groupData.getPromType() == 1 || groupData.getPromType() == 2) {
                storeCount = groupData.getPromStoreCount();
            } else {
                storeCount = SPShopUtils.getShopStoreCount(priceModelKey, specPriceMap);
            }
        }
        // Stock of zero or less shows "库存：0" even when the value is negative, and disables
        // buy-now.
        dialog.setCount(storeCount);
        if (storeCount <= 0) {
            mTvStoreCount.setText("库存：0");
            mBtnPromptlyBuy.setEnabled(false);
            mBtnPromptlyBuy.setBackgroundColor(getResources().getColor(R.color.button_bg_gray));
        } else {
            mTvStoreCount.setText("库存：" + storeCount);
            mBtnPromptlyBuy.setEnabled(true);
            mBtnPromptlyBuy.setBackgroundResource(R.drawable.button_yellow_selector);
        }
    }

    public void buyNowClick() {
        String priceModelKey = SPShopUtils.getPriceModelkey(selectSpecMap.values());
        int itemId = SPShopUtils.getItemId(priceModelKey, specPriceMap);
    }

    /**
     * Without a login this shows the login toast, opens the login page tagged "productDetail" and
     * sends nothing; otherwise the presenter toggles attention and reports back through
     * attentionStoreStatus.
     */
    public void attentionStore() {
        if (!SPMobileApplication.getInstance().isLogined()) {
            showToastUnLogin();
            toLoginPage("productDetail");
            return;
        }
        int storeId = activity.getStore().getStoreId();
        mPresenter.attentionStore(storeId);//关注或者取消关注
    }

    /**
     * The same login check as attentionStore; the presenter's answer comes back through
     * collectProduct.
     */
    public void collectGoods() {
        String goodsId = activity.getProduct().getGoodsID();
        if (!SPMobileApplication.getInstance().isLogined()) {
            showToastUnLogin();
            toLoginPage("productDetail");
            return;
        }
        mPresenter.collectProduct(goodsId);
    }

    /**
     * Handles only request code 100 from the address list; a null result or a missing "consignee"
     * extra changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 100) {
            if (data == null)
                return;
            if (data.getSerializableExtra("consignee") != null) {
                selectRegionConsignee = (SPConsigneeAddress) data.getSerializableExtra("consignee");
                // The shown address is province, city and district joined with no separators, and
                // it is saved under "address" so that initData picks it up next time.
                String addrStr = selectRegionConsignee.getProvinceName() + selectRegionConsignee.getCityName() + selectRegionConsignee.getDistrictName();
                selectRegionConsignee.setAddress(addrStr);
                SPSaveData.saveAddress(activity, "address", selectRegionConsignee);
                mTvSendAddr.setText(addrStr);
                String district = selectRegionConsignee.getDistrict();
                // Checks stock for the chosen district; the answer comes back through
                // getInventoryStatus.
                mPresenter.getProductInventory(activity.getProductId(), district);
            }
        }
    }

    /**
     * Decides the icon by the exact success message "关注成功"; any other message shows the unchecked
     * icon, on the bar that matches the product's virtual flag.
     */
    @Override
    public void attentionStoreStatus(String msg) {//用于管理关注状态
        showToast(msg);
        if (msg.equals("关注成功")) {
            if (mProduct.getIsVirtual() == 1) {
                mIvAttention2.setImageResource(R.drawable.icon_attention_checked);
            } else {
                mIvAttention.setImageResource(R.drawable.icon_attention_checked);
            }
        } else {
            if (mProduct.getIsVirtual() == 1) {
                mIvAttention2.setImageResource(R.drawable.icon_attention_normal);
            } else {
                mIvAttention.setImageResource(R.drawable.icon_attention_normal);
            }
        }
    }

    /**
     * Only the exact message "收藏成功" shows the checked icon; every other message shows the normal
     * one.
     */
    @Override
    public void collectProduct(String msg) {
        showToast(msg);
        if (msg.equals("收藏成功")) {
            mIvCollect.setImageResource(R.drawable.icon_collect_checked);
        } else {
            mIvCollect.setImageResource(R.drawable.icon_collect_normal);
        }
    }

    /**
     * Status 1 enables buy-now and add-to-cart; any other status greys out and disables both.
     */
    @Override
    public void getInventoryStatus(int status) { //返回库存
        if (status == 1) {
            mBtnPromptlyBuy.setEnabled(true);
            mBtnAddCart.setEnabled(true);
            mBtnPromptlyBuy.setBackgroundResource(R.drawable.button_yellow_selector);
            mBtnAddCart.setBackgroundResource(R.drawable.button_selector);
        } else {
            mBtnPromptlyBuy.setEnabled(false);
            mBtnAddCart.setEnabled(false);
            mBtnPromptlyBuy.setBackgroundColor(getResources().getColor(R.color.button_bg_gray));
            mBtnAddCart.setBackgroundColor(getResources().getColor(R.color.gray));
        }
    }

    /**
     * Presenter callback for the spec's activity: types 0 and 4 refresh from the spec table, types
     * 1 to 3 pass the activity, and any other type leaves the price area unchanged.
     */
    @Override
    public void setGoodsActivity(SPActivity data) {
        switch (data.getPromType()) {
            case 0:
                refreshView(null);
                break;
            case 1:
                refreshView(data);
                break;
            case 2:
                refreshView(data);
                break;
            case 3:
                refreshView(data);
                break;
            case 4:
                refreshView(null);
                break;
        }
        // The seller-service block is rebuilt from this activity; for virtual goods it stays
        // hidden.
        if (mProduct.getIsVirtual() == 1) {//虚拟商品不显示
            mLlSaller.setVisibility(View.GONE);
        } else {
            List<SPActivityItem> datas = data.getDatas();
            if (datas != null && datas.size() > 0) {
                mLlSaller.setVisibility(View.VISIBLE);
                // The old rows are cleared first, so repeated spec changes do not stack duplicate
                // rows.
                mLlSallerInfo.removeAllViews();
                for (SPActivityItem item : datas) {
                    View view = inflater.inflate(R.layout.saller_info_item, null);
                    TextView tvtype = (TextView) view.findViewById(R.id.tv_saller_type);
                    TextView tvinfo = (TextView) view.findViewById(R.id.tv_saller_info);
                    tvtype.setText(item.getTitle());
                    tvinfo.setText(item.getContent());
                    mLlSallerInfo.addView(view);
                }
            } else {
                mLlSaller.setVisibility(View.GONE);
            }
        }
    }

    /**
     * An expired token sends the user to the login page tagged "productDetail"; any other error
     * just shows its message.
     */
    @Override
    public void responseError(int code, String msg) {
        if (SPUtils.isTokenExpire(code)) {
            toLoginPage("productDetail");
            showToastUnLogin();
            return;
        }
        showToast(msg);
    }

    //likeBeans的监听事件
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the liked goods in the same activity by its goods id; the position indexes
        // mLikeBeans, the adapter's list.
        activity.startSelf(String.valueOf(mLikeBeans.get(position).getGoods_id()));
    }

    /**
     * Reads the cart count from SPShopCartManager and shows it on both badges; a zero or negative
     * count hides them and asks the manager to reload the cart.
     */
    public void loadCartCount() {
        int count = SPShopCartManager.getInstance(activity).getShopCount();
        if (count <= 0) {
            SPShopCartManager.getInstance(activity).reloadCart();
            badge.setText("0");
            badge.hide();

            badge2.setText("0");
            badge2.hide();
        } else {
            badge.setText(String.valueOf(count));
            badge.show();

            badge2.setText(String.valueOf(count));
            badge2.show();
        }
    }

    /**
     * Unregisters both receivers that onCreate registered and stores the value 1 under
     * "cart_count".
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        activity.unregisterReceiver(mSpecChangeReceiver);
        activity.unregisterReceiver(mShopCartChangeReceiver);
        SPSaveData.putValue(activity, "cart_count", 1);
    }

    //监听购物车是否发生改变
    class ShopCartChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every cart-change broadcast updates both badges through loadCartCount.
            if (intent.getAction().equals("com.tpshop.mall.shoprcart_change")) {
                loadCartCount();
            }
        }
    }

    /**
     * The layout that the base fragment inflates and that the bound views come from.
     */
    @Override
    protected int setViewId() {
        return R.layout.fragment_product_info;
    }

}
