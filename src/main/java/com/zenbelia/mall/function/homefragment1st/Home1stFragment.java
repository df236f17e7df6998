/*
 * Runs the first home tab: a rotating ad banner, a four-entry menu grid, six hot-category tiles
 * and a list of nearby stores that can be followed. initView creates the presenter and adapters
 * and registers this fragment for every click and refresh event. initData, which pull-to-refresh
 * also runs, asks the presenter for banner and hot-category data and, once a location is known,
 * for the store list. The presenter's replies arrive through the Home1stView callbacks, which
 * refill the lists behind the views. Location fixes, a picked city and the shared shopBody map
 * together decide which stores are requested.
 */
package com.zenbelia.mall.function.homefragment1st;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenbelia.mall.R;
import com.zenbelia.mall.activity.common.SPSearchCommonActivity_;
import com.zenbelia.mall.activity.shop.CategoryActivity;
import com.zenbelia.mall.activity.shop.SPProductListActivity;
import com.zenbelia.mall.adapter.HomeShopListAdapter;
import com.zenbelia.mall.adapter.ItemGridAdapter;
import com.zenbelia.mall.adapter.NetworkImageHolderView;
import com.zenbelia.mall.base.BaseActivity;
import com.zenbelia.mall.base.BaseFragment;
import com.zenbelia.mall.beans.HomeHotAndBannerBean;
import com.zenbelia.mall.entity.ItemMenuBean;
import com.zenbelia.mall.entity.homelocalshop.HomeShopListBean;
import com.zenbelia.mall.function.freetake.freetakehome.FreeTakeHomeActivity;
import com.zenbelia.mall.function.home.HomeActivity;
import com.zenbelia.mall.function.instegralmallmallhome.IntegralMallHomeActivity;
import com.zenbelia.mall.global.SPMobileApplication;
import com.zenbelia.mall.model.person.SPConsigneeAddress;
import com.zenbelia.mall.utils.GlideHelper;
import com.zenbelia.mall.utils.Lg;
import com.zenbelia.mall.utils.SPConfirmDialog;
import com.zenbelia.mall.utils.SPUtils;
import com.zenbelia.mall.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Two listener interfaces declare an onItemClick. The banner's onItemClick(int) handles ads, and
 * the BaseQuickAdapter onItemClick is shared by the menu grid and the store list.
 */
public class Home1stFragment extends BaseFragment implements Home1stPresenter.Home1stView,
        OnItemClickListener, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Shows the located district, or the label of a picked district once one is chosen. Tapping it
     * opens city selection.
     */
    @BindView(R.id.home_1st_search_city)
    TextView mHome1stSearchCity;

    @BindView(R.id.home_1st_banner)
    ConvenientBanner mHome1stBanner;
    @BindView(R.id.home_1st_menu_rv)
    RecyclerView mHome1stMenuRv;
    @BindView(R.id.home_1st_store_list)
    RecyclerView mHome1stStoreList;
    @BindView(R.id.view_refresh)
    SwipeRefreshLayout mViewRefresh;

    /**
     * Stays null until getLocation() or a fix with error code 0 supplies a location. After that, a
     * newer fix replaces it only if the user confirms the dialog.
     */
    private AMapLocation mLocation;
    private Home1stPresenter mPresenter;
    /**
     * Used only to switch HomeActivity tabs from menu and header taps.
     */
    private HomeActivity mHomeActivity;

    private ItemGridAdapter mItemGridAdapter;
    private List<ItemMenuBean> mItemBeans;
    /**
     * imgIds and contents are paired by index, and their order fixes the menu positions 0 to 3
     * that menuItemClick switches on.
     */
    private int[] imgIds = new int[]{R.mipmap.icon_menu_store_street, R.mipmap.icon_menu_shop_integral,
            R.mipmap.icon_menu_business_circle, R.mipmap.icon_menu_category};
    private String[] contents = new String[]{"本地商城", "积分商城", "商业圈", "全部分类"};
    private HomeShopListAdapter mShopListAdapter;
    /**
     * The same list object is handed to mShopListAdapter. Click positions from the list index into
     * it.
     */
    private List<HomeShopListBean> mShopListBeans;

    //判断是否关注商铺
    private final int ATTENTION_YES = 2;
    /**
     * These two values go to the presenter as the requested follow state and come back as the
     * state in setAttentionStatus, which ignores any other value.
     */
    private final int ATTENTION_NO = 1;


    @Override
    public void setActivity(BaseActivity activity) {
        // The host must be a HomeActivity, or this cast throws ClassCastException.
        mHomeActivity = (HomeActivity) activity;
    }

    public static Home1stFragment newInstance() {
        return new Home1stFragment();
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_home1st;
    }

    @Override
    protected void initView(View rootView) {
        mPresenter = new Home1stPresenter();
        // The view is attached before initData runs, so the first requests can already report back
        // here.
        mPresenter.setHomeView(this);
        initRefreshView(mViewRefresh);

        // Four columns give one row for the four menu entries.
        mHome1stMenuRv.setLayoutManager(new GridLayoutManager(getActContext(), 4));
        mItemBeans = new ArrayList<>();
        // These lists are created once here and later cleared and refilled, never reassigned, by
        // the presenter callbacks.
        mAdBeans = new ArrayList<>();
        mHotCategoryBeans = new ArrayList<>();

        // The loop bound comes from imgIds, so contents must be at least as long.
        for (int i = 0; i < imgIds.length; i++) {
            ItemMenuBean menuBean = new ItemMenuBean();
            menuBean.setImg(imgIds[i]);
            menuBean.setContent(contents[i]);
            mItemBeans.add(menuBean);
        }
        mItemGridAdapter = new ItemGridAdapter(mItemBeans);
        mHome1stMenuRv.setNestedScrollingEnabled(false);
        mHome1stMenuRv.setAdapter(mItemGridAdapter);


        mShopListBeans = new ArrayList<>();
        mHome1stStoreList.setLayoutManager(new LinearLayoutManager(getActContext()));
        mShopListAdapter = new HomeShopListAdapter(mShopListBeans);
        mHome1stStoreList.setNestedScrollingEnabled(false);
        mHome1stStoreList.setAdapter(mShopListAdapter);
        // Created once and kept for the fragment's life, so keys put into it stay for every later
        // store-list request.
        shopBody = new HashMap<>();


        //设置白色和红色圆点
        mHome1stBanner.setPageIndicator(new int[]{R.mipmap.index_white, R.mipmap.index_red});
        //设置指示器位置（指示器居中）
        mHome1stBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        //设置白色和红色圆点
        mHome1stBanner.setPageIndicator(new int[]{R.drawable.shape_item_index_white, R.drawable.shape_item_index_red});
        //设置指示器位置（指示器居中）
        mHome1stBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        //翻页时间
        mHome1stBanner.startTurning(4000);
        mViewRefresh.setOnRefreshListener(this);
        mHome1stBanner.setOnItemClickListener(this);
        // Both adapters report to the same onItemClick(BaseQuickAdapter, View, int), which tells
        // them apart.
        mItemGridAdapter.setOnItemClickListener(this);
        mShopListAdapter.setOnItemClickListener(this);
        mShopListAdapter.setOnItemChildClickListener(this);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Banner and hot categories are fetched on every load, whether or not a location is known.
        mPresenter.getHotAndBanner();
        // With no stored location, the store list is not requested here. It waits for
        // onEventLocation.
        if (getLocation() != null) {
            mLocation = getLocation();
            mHome1stSearchCity.setText(mLocation.getDistrict());
            // mLocation is set first so getShopList can put its coordinates into the request.
            getShopList();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Returns the rootView field that super.onCreateView fills, not that call's return value.
        return rootView;
    }

    @Override
    public void showLoadingDialog() {
        // The swipe spinner doubles as the loading indicator. The check avoids resetting it when
        // it is already showing, for example during a pull-to-refresh.
        if (!mViewRefresh.isRefreshing()) {
            mViewRefresh.setRefreshing(true);
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (mViewRefresh.isRefreshing()) {
            mViewRefresh.setRefreshing(false);
        }
    }

    @Override
    public void responseError(int errorNo, String strMsg) {
        // The spinner is stopped before the toast so a failed refresh does not keep spinning.
        dismissLoadingDialog();
        showFailedToast(strMsg);
    }

    @Override
    public void requestFailure(Throwable error) {
        dismissLoadingDialog();
        showFailedToast("请求失败");
    }

    //点击事件
    @OnClick({R.id.home_1st_search_city, R.id.home_1st_search_btn, R.id.home_1st_search_head_iv,
            R.id.home_1st_product1_rl, R.id.home_1st_product2_rl, R.id.home_1st_product3_layout,
            R.id.home_1st_product4_layout, R.id.home_1st_product5_layout, R.id.home_1st_product6_layout,
            R.id.btn_img_free_take})
    public void onViewClicked(View view) {
        //判断点击哪一个
        switch (view.getId()) {
            //选择城市
            case R.id.home_1st_search_city:
                // The chosen city comes back through onActivityResult.
                Util.go2CitySelect(this, false);
                break;
            //搜索
            case R.id.home_1st_search_btn:
                startActivity(new Intent(getActivity(), SPSearchCommonActivity_.class));
                break;
            case R.id.home_1st_search_head_iv:
                // The header image switches HomeActivity to its fifth tab instead of opening an
                // activity.
                mHomeActivity.setShowIndex(HomeActivity.HOME_FRAGMENT_5TH);
                break;
            case R.id.home_1st_product1_rl:
                // Tiles act only when exactly six hot categories are loaded. While the list is
                // empty a tap does nothing. Tile n uses index n-1, so tile 3 opens
                // mHotCategoryBeans.get(2).
                if (mHotCategoryBeans != null && mHotCategoryBeans.size() == 6) {
                    startCategoryList(mHotCategoryBeans.get(0).getId());
                }
                break;
            case R.id.home_1st_product2_rl:
                if (mHotCategoryBeans != null && mHotCategoryBeans.size() == 6) {
                    startCategoryList(mHotCategoryBeans.get(1).getId());
                }
                break;
            case R.id.home_1st_product3_layout:
                if (mHotCategoryBeans != null && mHotCategoryBeans.size() == 6) {
                    startCategoryList(mHotCategoryBeans.get(2).getId());
                }
                break;
            case R.id.home_1st_product4_layout:
                if (mHotCategoryBeans != null && mHotCategoryBeans.size() == 6) {
                    startCategoryList(mHotCategoryBeans.get(3).getId());
                }
                break;
            case R.id.home_1st_product5_layout:
                if (mHotCategoryBeans != null && mHotCategoryBeans.size() == 6) {
                    startCategoryList(mHotCategoryBeans.get(4).getId());
                }
                break;
            case R.id.home_1st_product6_layout:
                if (mHotCategoryBeans != null && mHotCategoryBeans.size() == 6) {
                    startCategoryList(mHotCategoryBeans.get(5).getId());
                }
                break;
            case R.id.btn_img_free_take:
                // Opens the free-take home screen.
                FreeTakeHomeActivity.onIntent(getActContext());
                break;
        }
    }

    @Override
    public void setBanner(List<HomeHotAndBannerBean.AdBean> adBeans) {
        // mAdBeans is refilled before the empty check. An empty reply therefore empties it, and
        // onItemClick then ignores taps even though earlier pages may still be shown.
        mAdBeans.clear();
        mAdBeans.addAll(adBeans);
        if (mAdBeans.size() == 0) {
            return;
        }
        // URLs are added in mAdBeans order, so a banner page position indexes the matching ad in
        // onItemClick.
        List<String> imgs = new ArrayList<>();
        for (HomeHotAndBannerBean.AdBean bean : mAdBeans) {
            imgs.add(SPUtils.getImageUrl(bean.getAd_code()));
        }
        // A new NetworkImageHolderView is created for each page to load its URL.
        mHome1stBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new NetworkImageHolderView();
            }
        }, imgs);
    }

    @Override
    public void setHotCategory(List<HomeHotAndBannerBean.HotCategoryBean> hotCategoryBeans) {
        // A list of any other size is ignored entirely, keeping the old tiles and ids. For
        // example, five categories change nothing, and taps still open the previous six.
        if (hotCategoryBeans.size() == 6) {
            mHotCategoryBeans.clear();
            mHotCategoryBeans.addAll(hotCategoryBeans);
            for (int i = 0; i < 6; i++) {
                // Index i pairs a category with the i-th name and image view, in the order they
                // are bound.
                mHomeProductNames.get(i).setText(hotCategoryBeans.get(i).getMobile_name());
                GlideHelper.setNetImageView(hotCategoryBeans.get(i).getImage(), mHomeProductImgs.get(i));
            }
        }
    }

    @Override
    public void setShopList(List<HomeShopListBean> shopList) {
        // Refills the list that was passed to the adapter's constructor, then redraws every row.
        mShopListBeans.clear();
        mShopListBeans.addAll(shopList);
        Lg.e("SHOPSIZE", shopList.size() + ":::" + mShopListBeans.size());
        mShopListAdapter.notifyDataSetChanged();
    }

    @Override
    public void setAttentionStatus(int position, int state) {
        // State 2 sets add_time to the current time as formatted by getTimeFormPhpTime, and state
        // 1 clears it. Only that row is redrawn, so position must still index the same store in
        // mShopListBeans.
        if (state == ATTENTION_YES) {
            mShopListBeans.get(position).setAdd_time(SPUtils.getTimeFormPhpTime(System.currentTimeMillis()));
            mShopListAdapter.notifyItemChanged(position);
        } else if (state == ATTENTION_NO) {
            mShopListBeans.get(position).setAdd_time(null);
            mShopListAdapter.notifyItemChanged(position);
        }
    }

    private List<HomeHotAndBannerBean.AdBean> mAdBeans;

    /**
     * Banner广告点击
     */
    @Override
    public void onItemClick(int position) {
        // Guards against taps before any ad has loaded or after an empty reply.
        if (mAdBeans != null && mAdBeans.size() > 0) {
            SPUtils.adTopage(getActivity(), mAdBeans.get(position));
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // A pull runs the full load again with no saved state.
        initData(null);
    }


    /**
     * MENU
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Adapters are told apart by comparing hashCode values. A menu tap goes to menuItemClick,
        // and a store row opens that store's home by store_id.
        if (adapter.hashCode() == mItemGridAdapter.hashCode()) {
            menuItemClick(position);
        } else if (adapter.hashCode() == mShopListAdapter.hashCode()) {
            Util.go2ShopHome(getActContext(), mShopListBeans.get(position).getStore_id());
        }
    }

    private void menuItemClick(int position) {
        // Positions follow the imgIds/contents order. For example, position 2 (商业圈) switches
        // HomeActivity to its third tab.
        switch (position) {
            //本地商城
            case 0:
                startupStoreStreet();
                break;
            //积分商城
            case 1:
                startupIntegralMall();
                break;
            //商业圈
            case 2:
                mHomeActivity.setShowIndex(HomeActivity.HOME_FRAGMENT_3RD);
                break;
            //全部分类
            case 3:
                Intent intent = new Intent(getContext(), CategoryActivity.class);
                getContext().startActivity(intent);
                break;
        }
    }

    //本地商城
    public void startupStoreStreet() {
        // The local mall is a HomeActivity tab, so this switches tabs instead of starting an
        // activity.
        mHomeActivity.setShowIndex(HomeActivity.HOME_FRAGMENT_2ND);
    }

    //积分商城
    public void startupIntegralMall() {
        IntegralMallHomeActivity.onIntent(getActContext());
    }

    //商品分类
    public void startCategoryList(int categoryId) {
        Intent intent = new Intent(getActivity(), SPProductListActivity.class);
        // The category id is passed under the "category_id" extra.
        intent.putExtra("category_id", categoryId);
        getActivity().startActivity(intent);
    }


    /**
     * 获取商家列表和定位显示
     */
    private Map<String, String> shopBody;

    @Override
    public void onEventLocation(final AMapLocation location) {
        super.onEventLocation(location);
        // When a location is already stored, a newer fix only asks the user through a dialog; on OK
        // it replaces mLocation and the list is reloaded with the new coordinates.
        if (mLocation != null) {
            showHasNewLocationDialog(mLocation, location, new SPConfirmDialog.ConfirmDialogListener() {
                @Override
                public void clickOk(int flag) {
                    mLocation = location;
                    getShopList();
                }
            });
        } else {
            // A first fix is accepted only when its error code is 0. Otherwise the error text is
            // shown and mLocation stays null, so the next fix is tried the same way.
            if (location.getErrorCode() == 0) {
                mLocation = location;
                getShopList();
            } else {
                showToast(location.getErrorInfo());
            }
        }
    }


    /**
     * 获取商家list
     */
    private void getShopList() {
        // A picked district keeps its label; otherwise the located district is shown.
        if (mLocation != null && mConsigneeAddress == null)
            mHome1stSearchCity.setText(mLocation.getDistrict());

        // A city picked before any location fix is sent without coordinates. The page number is
        // always 1.
        if (mLocation != null) {
            // These overwrite earlier coordinates. Because shopBody is reused, once they are set
            // they stay in every later request.
            shopBody.put("lng", String.valueOf(mLocation.getLongitude()));
            shopBody.put("lat", String.valueOf(mLocation.getLatitude()));
        }
        // The user id is read again from the application's login user on every call.
        shopBody.put("user_id", SPMobileApplication.getInstance().getLoginUser().getUserID());
        // Page 1 is the only page ever requested.
        shopBody.put("p", String.valueOf(1));
        mPresenter.getHomeShopList(shopBody);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result overwrites mConsigneeAddress, including with null. In that case
        // getShopList goes back to showing the located district.
        mConsigneeAddress = Util.getCitySelectedResult(requestCode, data);
        if (mConsigneeAddress != null) {
            mHome1stSearchCity.setText(mConsigneeAddress.getDistrictLabel());
            // These ids stay in shopBody, so later location-triggered reloads also carry the
            // picked city.
            shopBody.put("province_id", mConsigneeAddress.getProvince());
            shopBody.put("city_id", mConsigneeAddress.getCity());
            shopBody.put("district_id", mConsigneeAddress.getDistrict());
            // Called after the ids are put. getShopList leaves the label alone because
            // mConsigneeAddress is now non-null.
            getShopList();
        }
    }

    private SPConsigneeAddress mConsigneeAddress;

    /**
     * 添加图片  6个绑定UI
     */
    @BindViews({R.id.home_1st_product1_name, R.id.home_1st_product2_name, R.id.home_1st_product3_name,
            R.id.home_1st_product4_name, R.id.home_1st_product5_name, R.id.home_1st_product6_name})
    List<TextView> mHomeProductNames;

    /**
     * Paired by index with mHomeProductNames and with the six hot categories.
     */
    @BindViews({R.id.home_1st_product1_img, R.id.home_1st_product2_img, R.id.home_1st_product3_img,
            R.id.home_1st_product4_img, R.id.home_1st_product5_img, R.id.home_1st_product6_img})
    List<ImageView> mHomeProductImgs;
    /**
     * Holds the category ids used by the six tile taps. It is either empty or exactly six entries.
     */
    private List<HomeHotAndBannerBean.HotCategoryBean> mHotCategoryBeans;

    /**
     * RV 子控件点击事件响应
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        //关注店铺
        if (view.getId() == R.id.item_store_attention_tv) {
            // A selected follow button sends ATTENTION_NO (1) for that row's store, and an
            // unselected one sends ATTENTION_YES (2). The reply updates the row through
            // setAttentionStatus.
            if (view.isSelected()) {
                mPresenter.setAttentionState(position, mShopListBeans.get(position).getStore_id(), ATTENTION_NO);
            } else {
                mPresenter.setAttentionState(position, mShopListBeans.get(position).getStore_id(), ATTENTION_YES);
            }
        }
    }

}
