/*
 * Runs the mall home screen: one RecyclerView whose header holds a banner, menu entries and fixed
 * new and hot product slots, above a two-column grid of recommended products loaded page by page.
 * refreshData sends two requests. The home-page JSON fills the header, and page 1 of the
 * recommended list replaces the grid. loadMoreData appends later pages when the endless-scroll
 * listener fires. Scroll callbacks swap between two title bars and show a back-to-top button.
 * Location events arrive through EventBus and are passed through mHandler, which caches the city
 * and may ask the user, via a confirm dialog, to switch city; clickOk then applies the choice.
 */
package com.zenbelia.mall.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.JsonElement;
import com.headerfooter.songhang.library.SmartRecyclerAdapter;
import com.soubao.tpshop.utils.SPStringUtils;
import com.zenbelia.mall.R;
import com.zenbelia.mall.activity.common.PinYinActivity_;
import com.zenbelia.mall.activity.common.SPCommonWebActivity;
import com.zenbelia.mall.activity.common.SPSearchCommonActivity_;
import com.zenbelia.mall.activity.person.SPCouponCenterActivity_;
import com.zenbelia.mall.activity.person.order.SPOrderListActivity_;
import com.zenbelia.mall.activity.person.user.SPMessageCenterActivity_;
import com.zenbelia.mall.activity.shop.CategoryActivity;
import com.zenbelia.mall.activity.shop.SPFlashSaleActivity_;
import com.zenbelia.mall.activity.shop.SPGroupListActivity_;
import com.zenbelia.mall.activity.shop.SPProductDetailActivity;
import com.zenbelia.mall.activity.shop.SPProductListActivity;
import com.zenbelia.mall.adapter.DividerGridItemDecoration;
import com.zenbelia.mall.adapter.NetworkImageHolderView;
import com.zenbelia.mall.adapter.SPProductListHomeAdapter;
import com.zenbelia.mall.base.BaseJson;
import com.zenbelia.mall.base.BaseJsonCallback;
import com.zenbelia.mall.common.SPMobileConstants;
import com.zenbelia.mall.entity.HomePageBean;
import com.zenbelia.mall.function.home.HomeActivity;
import com.zenbelia.mall.function.instegralmallmallhome.IntegralMallHomeActivity;
import com.zenbelia.mall.global.EndlessRecyclerOnScrollListener;
import com.zenbelia.mall.global.SPSaveData;
import com.zenbelia.mall.http.base.SPFailuredListener;
import com.zenbelia.mall.http.base.SPSuccessListener;
import com.zenbelia.mall.http.home.SPHomeRequest;
import com.zenbelia.mall.model.SPHomeBanners;
import com.zenbelia.mall.model.SPProduct;
import com.zenbelia.mall.net.ApiConstants;
import com.zenbelia.mall.utils.GlideHelper;
import com.zenbelia.mall.utils.GsonUtil;
import com.zenbelia.mall.utils.SPConfirmDialog;
import com.zenbelia.mall.utils.SPDialogUtils;
import com.zenbelia.mall.utils.SPUtils;
import com.zenbelia.mall.widget.SPProductScrollView;
import com.zenbelia.mall.widget.countdownview.CountdownView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * 首页
 */
public class SPHomeSecFragment extends SPBaseFragment implements View.OnClickListener, SPProductScrollView.ProductScrollViewListener,
        SPConfirmDialog.ConfirmDialogListener, SwipeRefreshLayout.OnRefreshListener, SPProductListHomeAdapter.OnItemClickListener {
    /**
     * Static holder behind newInstance; onDestroy clears it so the next call builds a new
     * fragment.
     */
    static SPHomeSecFragment mFragment = null;
    /**
     * The what code that onEventBusMessage posts to mHandler for a successful location fix.
     */
    public static final int MSG_POSITION_CHANGE = 1;
    /**
     * Banner in the header; its pages are the image URLs built from the home-page ad list.
     */
    ConvenientBanner homeCBanner;
    View categoryLayout;
    View storeStreetLayout;
    View brandStreetLayout;
    View groupLayout;
    View shopcartLayout;
    View specialOfferLayout;
    View groupBookingLayout;
    View orderLayout;

    /**
     * Inflated on its own and handed to SmartRecyclerAdapter as the header, so it scrolls with the
     * product grid and has no parent when it is attached.
     */
    View mHeaderView;
    TextView mFlashSaleTxtv;
    SPProductScrollView mFlashSalePsv;
    /**
     * The three new-product slots show entries 0, 1 and 2 of new_goods, and are filled only when
     * that list has at least three items.
     */
    private LinearLayout mNewProductLeftLayout;
    private ImageView mNewProductLeftImg;
    private TextView mNewProductLeftName;
    private TextView mNewProductLeftSellPrice;
    private TextView mNewProductLeftVipPrice;
    private LinearLayout mNewProductRightTopLayout;
    private ImageView mNewProductRightTopImg;
    private TextView mNewProductRightTopName;
    private TextView mNewProductRightTopSellPrice;
    private TextView mNewProductRightTopVipPrice;
    private LinearLayout mNewProductRightBottomLayout;
    private ImageView mNewProductRightBottomImg;
    private TextView mNewProductRightBottomName;
    private TextView mNewProductRightBottomSellPrice;
    private TextView mNewProductRightBottomVipPrice;
    /**
     * The two hot slots show entries 0 and 1 of hot_goods; their similar buttons open a product
     * list filtered by that item's third-level category id.
     */
    private TextView mHotTopLeftName;
    private ImageView mHotTopLeftImg;
    private TextView mHotTopLeftSellPrice;
    private TextView mHotTopLeftVipPrice;
    private TextView mHotTopLeftSimilar;
    private TextView mHotTopRightName;
    private ImageView mHotTopRightImg;
    private TextView mHotTopRightSellPrice;
    private TextView mHotTopRightVipPrice;
    private TextView mHotTopRightSimilar;

    /**
     * cityTv and cityTv2 sit on the two title bars and are always set to the same address.
     */
    TextView cityTv;
    ImageButton topBtn;
    /**
     * homeTitleView is the bar shown at the top of the list and homeTitleView2 the one shown after
     * scrolling; changeTitleBarStyle keeps exactly one of them visible.
     */
    View homeTitleView;
    View homeTitleView2;
    RecyclerView mRecyclerView;
    SPProductListHomeAdapter mAdapter;
    SmartRecyclerAdapter mSmartRecyclerAdapter;
    GridLayoutManager mLayoutManager;
    SwipeRefreshLayout mSwipeRefreshLayout;
    EditText searchText, searchText2;
    private ImageView homeBack, homeBack2;
    TextView cityTv2, msgView, msgView2;

    /**
     * One-based page of the recommended list. refreshData resets it to 1, loadMoreData increments
     * it before requesting, and a failed load rolls it back.
     */
    int mPageIndex = 1;
    /**
     * Backing list for the grid; a refresh replaces the reference with page 1, and later pages are
     * appended to whatever list it holds.
     */
    List<SPProduct> mFavourites = new ArrayList<SPProduct>();
    private HomeActivity mActivity;
    CountdownView flashCoutdownv;

    /**
     * Caches the current title-bar style so repeated scroll callbacks skip redundant visibility
     * changes; it starts false, so the first changeTitleBarStyle(true) in onCreateView does apply.
     */
    boolean isTransparentTitleBar = false;
    private int mClickIndex;

    /**
     * Set on each successful home-page response; banners is kept so a banner click can map its
     * page index back to the ad it came from.
     */
    private HomePageBean mHomePageBean;
    private List<HomePageBean.AdBean> banners;
    private List<HomePageBean.NewGoodsBean> mNewGoods;
    private List<HomePageBean.HotGoodsBean> mHotGoods;
    // 点击事件
    private final int CLICK_TYPE_NEW = 1;
    /**
     * Together with CLICK_TYPE_NEW, selects which list hotAndNewProductClick reads the goods id
     * from.
     */
    private final int CLICK_TYPE_HOT = 2;

    /**
     * Hands out one shared instance kept in a static field until it is destroyed, so a recreated
     * activity gets a new fragment, not one holding the old one's views.
     */
    public static SPHomeSecFragment newInstance() {
        if (mFragment == null) {
            mFragment = new SPHomeSecFragment();
        }
        return mFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static only when it still points to this instance, so destroying an older
        // fragment never drops a newer one that newInstance already handed out.
        if (mFragment == this) {
            mFragment = null;
        }
    }

    public void setActivity(Activity activity) {
        // The host must be a HomeActivity, or the cast throws; the back buttons and the category
        // entry use mActivity, so this must be called before those can be clicked.
        this.mActivity = (HomeActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_sec_fragment, null, false);
        // Inflated with no parent because the recycler adapter, not a layout, becomes its
        // container.
        mHeaderView = inflater.inflate(R.layout.home_sec_header_view, null);
        flashLayout = mHeaderView.findViewById(R.id.flash_layout);

        flashCoutdownv = (CountdownView) mHeaderView.findViewById(R.id.flash_coutdownv);

        mNewProductLeftLayout = (LinearLayout) mHeaderView.findViewById(R.id.tab_left_new_product_layout);
        mNewProductLeftImg = (ImageView) mHeaderView.findViewById(R.id.tab_left_new_product_img);
        mNewProductLeftName = (TextView) mHeaderView.findViewById(R.id.tab_left_new_product_name);
        mNewProductLeftSellPrice = (TextView) mHeaderView.findViewById(R.id.tab_left_new_product_sell_price);
        mNewProductLeftVipPrice = (TextView) mHeaderView.findViewById(R.id.tab_left_new_product_vip_price);

        mNewProductRightTopLayout = (LinearLayout) mHeaderView.findViewById(R.id.tab_right_top_new_product_layout);
        mNewProductRightTopImg = (ImageView) mHeaderView.findViewById(R.id.tab_right_top_new_product_img);
        mNewProductRightTopName = (TextView) mHeaderView.findViewById(R.id.tab_right_top_new_product_name);
        mNewProductRightTopSellPrice = (TextView) mHeaderView.findViewById(R.id.tab_right_top_new_product_sell_price);
        mNewProductRightTopVipPrice = (TextView) mHeaderView.findViewById(R.id.tab_right_top_new_product_vip_price);

        mNewProductRightBottomLayout = (LinearLayout) mHeaderView.findViewById(R.id.tab_right_bottom_new_product_layout);
        mNewProductRightBottomImg = (ImageView) mHeaderView.findViewById(R.id.tab_right_bottom_new_product_img);
        mNewProductRightBottomName = (TextView) mHeaderView.findViewById(R.id.tab_right_bottom_new_product_name);
        mNewProductRightBottomSellPrice = (TextView) mHeaderView.findViewById(R.id.tab_right_bottom_new_product_sell_price);
        mNewProductRightBottomVipPrice = (TextView) mHeaderView.findViewById(R.id.tab_right_bottom_new_product_vip_price);

        mHotTopLeftImg = (ImageView) mHeaderView.findViewById(R.id.tab_hot_left_product_img);
        mHotTopLeftName = (TextView) mHeaderView.findViewById(R.id.tab_hot_left_product_name);
        mHotTopLeftSellPrice = (TextView) mHeaderView.findViewById(R.id.tab_hot_left_product_sell_price);
        mHotTopLeftVipPrice = (TextView) mHeaderView.findViewById(R.id.tab_hot_left_product_vip_price);
        mHotTopLeftSimilar = (TextView) mHeaderView.findViewById(R.id.tab_hot_left_similar_btn);

        mHotTopRightImg = (ImageView) mHeaderView.findViewById(R.id.tab_hot_right_product_img);
        mHotTopRightName = (TextView) mHeaderView.findViewById(R.id.tab_hot_right_product_name);
        mHotTopRightSellPrice = (TextView) mHeaderView.findViewById(R.id.tab_hot_right_product_sell_price);
        mHotTopRightVipPrice = (TextView) mHeaderView.findViewById(R.id.tab_hot_right_product_vip_price);
        mHotTopRightSimilar = (TextView) mHeaderView.findViewById(R.id.tab_hot_right_similar_btn);

        categoryLayout = mHeaderView.findViewById(R.id.home_menu_categroy_layout);
        storeStreetLayout = mHeaderView.findViewById(R.id.home_menu_store_street_layout);
        brandStreetLayout = mHeaderView.findViewById(R.id.home_menu_brand_street_layout);
        specialOfferLayout = mHeaderView.findViewById(R.id.home_menu_special_offer_layout);
        groupLayout = mHeaderView.findViewById(R.id.home_menu_group_layout);
        shopcartLayout = mHeaderView.findViewById(R.id.home_menu_shopcart_layout);
        orderLayout = mHeaderView.findViewById(R.id.home_menu_order_layout);
        groupBookingLayout = mHeaderView.findViewById(R.id.home_menu_group_booking_layout);
        mFlashSaleTxtv = (TextView) mHeaderView.findViewById(R.id.flash_sale_more_txtv);
        mFlashSalePsv = (SPProductScrollView) mHeaderView.findViewById(R.id.flash_sale_scrollv);

        topBtn = (ImageButton) view.findViewById(R.id.top_ibtn);
        homeTitleView = view.findViewById(R.id.toprela);
        homeTitleView2 = view.findViewById(R.id.toprela2);
        // Starts the top bar almost fully transparent; the scroll listener later switches it
        // between alpha 50 at the top and 255 once scrolled.
        homeTitleView.getBackground().setAlpha(1);
        // Sets isTransparentTitleBar to true and hides the second bar, matching the list's initial
        // position at the top.
        changeTitleBarStyle(true);
        mSwipeRefreshLayout = initRefreshView(view);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.home_listv);
        mRecyclerView.setHasFixedSize(true);
        // Two spans per row gives the two-column product grid.
        mLayoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(getActivity(), getResources().getDrawable(R.drawable.divider_grid_product_list)));
        mAdapter = new SPProductListHomeAdapter(getActivity(), this);
        // Wraps the product adapter so the header occupies the first position and products follow
        // it.
        mSmartRecyclerAdapter = new SmartRecyclerAdapter(mAdapter);
        mSmartRecyclerAdapter.setHeaderView(mHeaderView);
        mRecyclerView.setAdapter(mSmartRecyclerAdapter);

        searchText = (EditText) homeTitleView.findViewById(R.id.searchkey_edtv);

        cityTv = (TextView) view.findViewById(R.id.city_tv);
        homeBack = (ImageView) view.findViewById(R.id.home_back);
        homeBack2 = (ImageView) view.findViewById(R.id.home_back2);
        msgView = (TextView) view.findViewById(R.id.image_right);

        searchText2 = (EditText) homeTitleView2.findViewById(R.id.searchkey_edtv2);
        cityTv2 = (TextView) view.findViewById(R.id.city_tv2);
        msgView2 = (TextView) view.findViewById(R.id.image_right2);

        homeCBanner = (ConvenientBanner) mHeaderView.findViewById(R.id.home_banner_cbanner);

        // Called only after every view field above has been assigned.
        super.init(view);
        return view;
    }


    @Override
    public void initSubView(View view) {

    }

    @Override
    public void initEvent() {
        // Every clickable view routes to onClick, which dispatches by view id.
        categoryLayout.setOnClickListener(this);
        shopcartLayout.setOnClickListener(this);
        groupLayout.setOnClickListener(this);
        specialOfferLayout.setOnClickListener(this);
        brandStreetLayout.setOnClickListener(this);
        storeStreetLayout.setOnClickListener(this);
        groupBookingLayout.setOnClickListener(this);
        orderLayout.setOnClickListener(this);

        mFlashSaleTxtv.setOnClickListener(this);
        mNewProductLeftLayout.setOnClickListener(this);
        mNewProductRightTopLayout.setOnClickListener(this);
        mNewProductRightBottomLayout.setOnClickListener(this);
        mHotTopLeftImg.setOnClickListener(this);
        mHotTopRightImg.setOnClickListener(this);
        mHotTopLeftSimilar.setOnClickListener(this);
        mHotTopRightSimilar.setOnClickListener(this);

        searchText.setOnClickListener(this);
        searchText2.setOnClickListener(this);

        cityTv.setOnClickListener(this);
        msgView.setOnClickListener(this);
        cityTv2.setOnClickListener(this);
        msgView2.setOnClickListener(this);
        homeBack.setOnClickListener(this);
        homeBack2.setOnClickListener(this);

        topBtn.setOnClickListener(this);
        mFlashSalePsv.setProductScrollViewListener(this);
        homeCBanner.setPageIndicator(new int[]{R.mipmap.index_white, R.mipmap.index_red});
        homeCBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // This second indicator call is the one in effect, since it replaces the icons set two
        // lines above.
        homeCBanner.setPageIndicator(new int[]{R.drawable.shape_item_index_white, R.drawable.shape_item_index_red});
        homeCBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // Banner pages auto-advance every 4000 ms.
        homeCBanner.startTurning(4000);
        homeCBanner.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                // banners stays null until the first home-page response; position indexes it in
                // the same order the URL list was built, so the click resolves to the ad shown.
                if (banners != null)
                    SPUtils.adTopage(getActivity(), banners.get(position));
            }
        });
        // onLoadMore is the hook this listener invokes to fetch the next page; onScrolled is
        // extended to also drive the title bar and top button.
        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore() {
                loadMoreData();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(-1) is false only when the list is at its very top, which
                // selects the translucent first bar; any scroll down switches to the opaque second
                // bar.
                if (!recyclerView.canScrollVertically(-1)) {
                    homeTitleView.getBackground().setAlpha(50);
                    changeTitleBarStyle(true);
                } else {
                    homeTitleView.getBackground().setAlpha(255);
                    changeTitleBarStyle(false);
                }

                // The button appears once the estimated offset reaches 600 px. For example, first
                // visible item 3 of height 250 with top at -40 gives 3*250+40 = 790, so it shows.
                if (getScollYDistance() >= 600) {
                    topBtn.setVisibility(View.VISIBLE);
                } else {
                    topBtn.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 轮播
     */
    public void setLoopView(List<String> banners) {
        // A null or empty list leaves the pages the banner already had.
        if (banners == null || banners.size() < 1) {
            return;
        }
        homeCBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView();
            }
        }, banners);
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    /**
     * Estimates the vertical scroll offset as the first visible item's position times its height,
     * plus how far that item has scrolled off the top. For example, position 0 with top at -120
     * gives 120.
     */
    public int getScollYDistance() {
        GridLayoutManager layoutManager = (GridLayoutManager) mRecyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the saved address on each resume, so a change saved while the fragment was
        // hidden shows on both title bars; an empty value leaves the current text.
        String address = SPSaveData.getString(getActivity(), "location_address");
        if (!SPStringUtils.isEmpty(address)) {
            cityTv.setText(address);
            cityTv2.setText(address);
        }
    }

    @Override
    public void initData() {
        refreshData();
    }

    public void refreshData() {
        // Reset before the request so the follow-up load-more continues from page 2.
        mPageIndex = 1;
        showLoadingSmallToast();

        // Two requests go out together; only the recommended-list callbacks hide the loading toast
        // and stop the refresh spinner.
        SPHomeRequest.getHomePageData(new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {
                JsonElement result = response.body().getResult();
                mHomePageBean = GsonUtil.changeGsonToBean(result, HomePageBean.class);
                // A body that does not parse into the bean leaves the whole header unchanged.
                if (mHomePageBean == null) return;
                // 轮播图
                if (mHomePageBean.getAd() != null) {
                    banners = mHomePageBean.getAd();
                    // URLs are built in the same order as banners so a banner index maps back to
                    // its ad.
                    List<String> bannerUrls = new ArrayList<>();
                    for (HomePageBean.AdBean ad : banners) {
                        bannerUrls.add(SPUtils.getImageUrl(ad.getAd_code()));
                    }
                    setLoopView(bannerUrls);
                }

                // 秒杀
                flashLayout.setVisibility(View.GONE);

                // 新品
                mNewGoods = mHomePageBean.getNew_goods();
                // Needs at least three items; with fewer, the three slots keep whatever they
                // showed before.
                if (mNewGoods != null && mNewGoods.size() > 2) {
                    mNewProductLeftName.setText(mNewGoods.get(0).getGoods_name());
                    // The sell price is the localized label followed by the raw shop price; the
                    // VIP price is shown as returned.
                    mNewProductLeftSellPrice.setText(getResources().getString(R.string.sell_price) + mNewGoods.get(0).getShop_price());
                    mNewProductLeftVipPrice.setText(mNewGoods.get(0).getVip_price());
                    // Image URL is the API host joined to the item's relative image path, with a
                    // placeholder while loading or on failure.
                    GlideHelper.setImageView(getContext(), ApiConstants.getApiHost() + mNewGoods.get(0).getOriginal_img(), mNewProductLeftImg, R.drawable.icon_product_null);

                    mNewProductRightTopName.setText(mNewGoods.get(1).getGoods_name());
                    mNewProductRightTopSellPrice.setText(getResources().getString(R.string.sell_price) + mNewGoods.get(1).getShop_price());
                    mNewProductRightTopVipPrice.setText(mNewGoods.get(1).getVip_price());
                    GlideHelper.setImageView(getContext(), ApiConstants.getApiHost() + mNewGoods.get(1).getOriginal_img(), mNewProductRightTopImg, R.drawable.icon_product_null);

                    mNewProductRightBottomName.setText(mNewGoods.get(2).getGoods_name());
                    mNewProductRightBottomSellPrice.setText(getResources().getString(R.string.sell_price) + mNewGoods.get(2).getShop_price());
                    mNewProductRightBottomVipPrice.setText(mNewGoods.get(2).getVip_price());
                    GlideHelper.setImageView(getContext(), ApiConstants.getApiHost() + mNewGoods.get(2).getOriginal_img(), mNewProductRightBottomImg, R.drawable.icon_product_null);
                }

                // 热卖
                mHotGoods = mHomePageBean.getHot_goods();
                // Needs at least two items; with fewer, both hot slots keep their previous
                // content.
                if (mHotGoods != null && mHotGoods.size() > 1) {
                    mHotTopLeftName.setText(mHotGoods.get(0).getGoods_name());
                    mHotTopLeftSellPrice.setText(getResources().getString(R.string.sell_price) + mHotGoods.get(0).getShop_price());
                    mHotTopLeftVipPrice.setText(mHotGoods.get(0).getVip_price());
                    GlideHelper.setImageView(getContext(), ApiConstants.getApiHost() + mHotGoods.get(0).getOriginal_img(), mHotTopLeftImg, R.drawable.icon_product_null);

                    mHotTopRightName.setText(mHotGoods.get(1).getGoods_name());
                    mHotTopRightSellPrice.setText(getResources().getString(R.string.sell_price) + mHotGoods.get(1).getShop_price());
                    mHotTopRightVipPrice.setText(mHotGoods.get(1).getVip_price());
                    GlideHelper.setImageView(getContext(), ApiConstants.getApiHost() + mHotGoods.get(1).getOriginal_img(), mHotTopRightImg, R.drawable.icon_product_null);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                showFailedToast(msg);
            }
        });
        // Page 1 of the recommended list, sent in parallel with the home-page request.
        SPHomeRequest.getFavouritePageData(mPageIndex, new SPSuccessListener() {
            @Override
            public void onRespone(String msg, Object data) {
                hideLoadingSmallToast();
                mSwipeRefreshLayout.setRefreshing(false);
                // Jumps back to the top so the refreshed header and first page are in view.
                mRecyclerView.scrollToPosition(0);
                // Only a non-empty ArrayList replaces the grid; an empty or unexpected result
                // leaves the old products on screen.
                if (data != null && data instanceof ArrayList) {
                    int size = ((ArrayList) data).size();
                    if (size > 0) {
                        // The list reference is replaced, so later loadMoreData calls append to
                        // this page-1 list.
                        mFavourites = (List<SPProduct>) data;
                        mAdapter.updateData(mFavourites);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }, new SPFailuredListener() {
            @Override
            public void onRespone(String msg, int errorCode) {
                mSwipeRefreshLayout.setRefreshing(false);
                hideLoadingSmallToast();
                showFailedToast(msg);
            }
        });
    }

    public void loadMoreData() {
        // Shows the refresh spinner as the load-more indicator while the next page is fetched.
        mSwipeRefreshLayout.setRefreshing(true);
        // Incremented before the request. On failure the decrement lets the next scroll retry the
        // same page; for example, a failed page 3 resets to 2, and the next attempt asks for 3
        // again.
        mPageIndex++;
        SPHomeRequest.getFavouritePageData(mPageIndex, new SPSuccessListener() {
            @Override
            public void onRespone(String msg, Object data) {
                mSwipeRefreshLayout.setRefreshing(false);
                if (data != null && data instanceof ArrayList) {
                    int size = ((ArrayList) data).size();
                    if (size > 0) {
                        // Items are appended to the shared list, then the whole list is handed to
                        // the adapter again.
                        List<SPProduct> tempList = (List<SPProduct>) data;
                        mFavourites.addAll(tempList);
                        mAdapter.updateData(mFavourites);
                    }
                }
            }
        }, new SPFailuredListener() {
            @Override
            public void onRespone(String msg, int errorCode) {
                mSwipeRefreshLayout.setRefreshing(false);
                SPDialogUtils.showToast(getContext(), msg);
                mPageIndex--;
            }
        });
    }


    /**
     * Remaining countdown time in seconds, shown by flashCoutdownv.
     */
    private long time;
    private View flashLayout;

    /**
     * Shows time converted to milliseconds, stops any pending tick and schedules a new one one
     * second later. That tick decrements time and calls back here, so the chain runs once per
     * second until stopped. For example, time 90 shows 90000 ms, then 89000 ms.
     */
    private void setCountTime() {
        flashCoutdownv.updateShow(time * 1000);
        if (runnable != null) {
            runnable.stop();
        }
        runnable = new CountTimeRunnable();
        // The Handler is created on the calling thread, so ticks run on that thread's looper.
        new Handler().postDelayed(runnable, 1000);
    }

    private CountTimeRunnable runnable;

    /**
     * One scheduled countdown tick; stop() turns it into a no-op, so only the newest tick keeps
     * the chain going.
     */
    private class CountTimeRunnable implements Runnable {

        private boolean isStop = false;

        private void stop() {
            isStop = true;
        }

        @Override
        public void run() {
            if (!isStop) {
                time--;
                setCountTime();
            }
        }
    }

    /**
     * Entries with pid 513 go to the left hot image and pid 514 to the right; any other pid is
     * ignored. Each bean is also stored as the image's tag under R.id.image_tag.
     */
    private void setAdModel(List<SPHomeBanners> banners) {
        for (SPHomeBanners bean : banners) {
            switch (bean.getPid()) {
                case 513:
                    mHotTopLeftImg.setTag(R.id.image_tag, bean);
                    GlideHelper.setImageView(getContext(), SPUtils.getImageUrl(bean.getAdCode()), mHotTopLeftImg);
                    break;
                case 514:
                    mHotTopRightImg.setTag(R.id.image_tag, bean);
                    GlideHelper.setImageView(getContext(), SPUtils.getImageUrl(bean.getAdCode()), mHotTopRightImg);
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Reads the ad bean from the tag; a tag of another type throws in the cast and leaves bean
        // null instead of crashing the click.
        SPHomeBanners bean = null;
        try {
            bean = (SPHomeBanners) v.getTag(R.id.image_tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (v.getId()) {
            case R.id.flash_sale_more_txtv:
                startupFlashSale();
                break;
            case R.id.home_menu_store_street_layout:
                startupStoreStreet();
                break;
            case R.id.home_menu_brand_street_layout:
                startBrandStreet();
                break;
            case R.id.home_menu_categroy_layout:
                // Store users open CategoryActivity; everyone else is switched to the host
                // activity's second tab.
                if (SPSaveData.getUserIsStore()) {
                    Intent intent = new Intent(getContext(), CategoryActivity.class);
                    getContext().startActivity(intent);
                } else
                    mActivity.setShowIndex(HomeActivity.HOME_FRAGMENT_2ND);
                break;
            case R.id.home_menu_special_offer_layout:
                startupGoodsPromote();
                break;
            // The order menu entry opens the coupon center.
            case R.id.home_menu_order_layout:
                startupCouponCenter();
                break;
            case R.id.searchkey_edtv:
            case R.id.searchkey_edtv2:
                startActivity(new Intent(getActivity(), SPSearchCommonActivity_.class));
                break;
            case R.id.city_tv:
            case R.id.city_tv2:
                Intent intent = new Intent(getActivity(), PinYinActivity_.class);
                getActivity().startActivity(intent);
                break;
            case R.id.image_right:
            case R.id.image_right2:
                getActivity().startActivity(new Intent(getActivity(),
                        SPMessageCenterActivity_.class));
                break;
            case R.id.home_back:
            case R.id.home_back2:
                // Both back buttons close the host activity.
                mActivity.finish();
                break;
            case R.id.top_ibtn:
                scrollTop();
                break;
            case R.id.tab_left_new_product_layout:
                hotAndNewProductClick(CLICK_TYPE_NEW, 0);
                break;
            case R.id.tab_right_top_new_product_layout:
                hotAndNewProductClick(CLICK_TYPE_NEW, 1);
                break;
            case R.id.tab_right_bottom_new_product_layout:
                hotAndNewProductClick(CLICK_TYPE_NEW, 2);
                break;
            case R.id.tab_hot_left_product_img:
                hotAndNewProductClick(CLICK_TYPE_HOT, 0);
                break;
            case R.id.tab_hot_right_product_img:
                hotAndNewProductClick(CLICK_TYPE_HOT, 1);
                break;
            // The shopping-cart menu entry opens the integral mall.
            case R.id.home_menu_shopcart_layout:
                startupIntegralMall();
                break;
            case R.id.home_menu_group_layout:
                startupGroupList();
                break;
            case R.id.home_menu_group_booking_layout:
                // This entry only shows a toast.
                showToast("我要拼团");
                break;
            case R.id.tab_hot_left_similar_btn:
                // Size checks keep the index valid when fewer hot items arrived than there are
                // buttons.
                if (mHotGoods == null || mHotGoods.size() < 1) return;
                onSimilarClick(mHotGoods.get(0).getCat_id3());
                break;
            case R.id.tab_hot_right_similar_btn:
                if (mHotGoods == null || mHotGoods.size() < 2) return;
                onSimilarClick(mHotGoods.get(1).getCat_id3());
                break;


        }
    }

    /**
     * The guards match the fill thresholds, three new items and two hot items, so a click only
     * opens a product the slot actually displayed; otherwise it does nothing.
     */
    private void hotAndNewProductClick(int type, int index) {
        if (type == CLICK_TYPE_NEW) {
            if (mNewGoods == null || mNewGoods.size() < 3) return;
            startupActivity(mNewGoods.get(index).getGoods_id());
        } else if (type == CLICK_TYPE_HOT) {
            if (mHotGoods == null || mHotGoods.size() < 2) return;
            startupActivity(mHotGoods.get(index).getGoods_id());
        }
    }

    public void startBrandStreet() {

    }

    public void startupStoreStreet() {
    }

    /**
     * 积分
     */
    public void startupIntegralMall() {
        Intent intent = new Intent(getActivity(), IntegralMallHomeActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * topbutton点击事件
     */
    public void scrollTop() {
        // The title bar and button are reset here directly, so the top-of-list chrome is restored
        // right away.
        mRecyclerView.scrollToPosition(0);
        topBtn.setVisibility(View.GONE);
        homeTitleView.getBackground().setAlpha(50);
        changeTitleBarStyle(true);
    }

    public void startupGroupList() {
        Intent intent = new Intent(getActivity(), SPGroupListActivity_.class);
        getActivity().startActivity(intent);
    }

    public void startupOrderList(int status) {
        Intent intent = new Intent(getActivity(), SPOrderListActivity_.class);
        // The status value is passed unchanged as the "orderStatus" extra for the order list to
        // read.
        intent.putExtra("orderStatus", status);
        startActivity(intent);
    }


    /**
     * Opens the common web page with a fixed title resource and the promotion URL constant.
     */
    public void startupGoodsPromote() {
        Intent intent = new Intent(getActivity(), SPCommonWebActivity.class);
        intent.putExtra("web_title", getResources().getString(R.string.title_goods_promote));
        intent.putExtra("web_url", SPMobileConstants.URL_GOODS_PROMOTE);
        getActivity().startActivity(intent);
    }

    public void startupCouponCenter() {
        getActivity().startActivity(new Intent(getActivity(), SPCouponCenterActivity_.class));
    }

    public void startupFlashSale() {
        Intent intent = new Intent(getActivity(), SPFlashSaleActivity_.class);
        getActivity().startActivity(intent);
    }

    /**
     * @param goodsID 商品ID
     */
    public void startupActivity(String goodsID) {
        Intent intent = new Intent(getContext(), SPProductDetailActivity.class);
        intent.putExtra("goodsID", goodsID);
        startActivity(intent);
    }

    @Override
    public void onScrollViewItemClick(SPProduct product) {
        // Item clicks in the flash-sale scroll view open that product's detail page.
        startupActivity(product.getGoodsID());
    }

    @Override
    public void clickOk(int type) {
        // Type 1 is the id mHandler passes with the city-switch dialog; confirming saves
        // location_key as the displayed address and updates both title bars.
        switch (type) {
            case 1:
                String address = SPSaveData.getString(getActivity(), "location_key");
                SPSaveData.putValue(getActivity(), "location_address", address);
                cityTv.setText(address);
                cityTv2.setText(address);
                break;
            default:
                break;
        }
    }

    /**
     * Returns early when the requested style is already current; true shows the first bar and
     * false the second, and each branch hides the other.
     */
    private void changeTitleBarStyle(boolean b) {
        if (isTransparentTitleBar == b) {
            return;
        }
        if (b) {
            isTransparentTitleBar = true;
            homeTitleView.setVisibility(View.VISIBLE);
            homeTitleView2.setVisibility(View.GONE);
        } else {
            isTransparentTitleBar = false;
            homeTitleView.setVisibility(View.GONE);
            homeTitleView2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    /* 收藏商品列表view的item点击事件 */
    @Override
    public void onItemClick(View view, int position, SPProduct product) {
        startupActivity(product.getGoodsID());
    }

    /**
     * 猜你喜欢，相似按钮点击事件
     *
     * @param cat_id 商品类型id
     */
    @Override
    public void onSimilarClick(int cat_id) {
        // Passes the category id as the "category_id" extra so the list opens filtered to that
        // category.
        Intent intent = new Intent(getActivity(), SPProductListActivity.class);
        intent.putExtra("category_id", cat_id);
        getActivity().startActivity(intent);
    }

    /**
     * EventBus delivers location fixes on the main thread; an error code of 0 is a successful fix,
     * anything else shows the error text as a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessage(AMapLocation location) {
        if (location.getErrorCode() == 0) {
            // The fix is passed to mHandler as a message rather than handled inline.
            Message msg = mHandler.obtainMessage(MSG_POSITION_CHANGE);
            msg.obj = location;
            mHandler.sendMessage(msg);
        } else {
            showToast(location.getErrorInfo());
        }

    }

    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_POSITION_CHANGE:
                    AMapLocation location = (AMapLocation) msg.obj;
                    // A missing location or city name ends the handling silently.
                    if (location == null || location.getCity() == null)
                        return;
                    // Turns every '市' character into a space and trims the ends, so "杭州市" becomes
                    // "杭州".
                    String name = location.getCity().replace('市', ' ').trim();
                    // Caches longitude, latitude and the trimmed city name together.
                    SPSaveData.cacheLocation(getActivity(),
                            String.valueOf(location.getLongitude()),
                            String.valueOf(location.getLatitude()), name);
                    String address = SPSaveData.getString(getActivity(),
                            "location_address");
                    // Shows the saved address if one exists; the located city itself is not shown
                    // until the user confirms the switch.
                    if (!SPStringUtils.isEmpty(address)) {
                        cityTv.setText(address);
                        cityTv2.setText(address);
                    }
                    // No dialog when the saved address already equals the located city.
                    if (address.equals(name))
                        return;
                    String changeText = getResources().getString(
                            R.string.change_to);
                    // Confirm dialog with type 1; its OK button calls clickOk on this fragment
                    // with that type.
                    showConfirmDialog("定位到'" + name + "',是否切换城市?", "提示信息", changeText,
                            SPHomeSecFragment.this, 1);
                    break;

                default:
                    break;
            }
        }

        ;

    };
}
