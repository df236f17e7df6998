/*
 * Shows nearby shops in a pull-to-refresh, paged list with filter tabs, a search box, a city
 * picker and follow buttons. Every trigger (a filter change, a new location, a picked city, a
 * search or a pull) rebuilds the shared request map body from four sources and reloads page 1.
 * Those sources are the location, filterBody, addressBody and the search text. getShopList adds
 * the page number and user id, then hands body to the presenter. The presenter's callbacks
 * (setShopList, setFiltrateData, setAttentionStatus, responseError and the loading hooks) update
 * the list and roll back the page counter when a request fails.
 */
package com.zenbelia.mall.function.homefragmentlocalshop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.ccj.poptabview.PopTabView;
import com.ccj.poptabview.base.BaseFilterTabBean;
import com.ccj.poptabview.bean.FilterGroup;
import com.ccj.poptabview.listener.OnPopTabSetListener;
import com.ccj.poptabview.loader.PopEntityLoaderImp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenbelia.mall.R;
import com.zenbelia.mall.activity.person.SPMerchantsIntoActivity;
import com.zenbelia.mall.adapter.HomeShopListAdapter;
import com.zenbelia.mall.base.BaseActivity;
import com.zenbelia.mall.base.BaseFragment;
import com.zenbelia.mall.entity.homelocalshop.HomeFilterItemBean;
import com.zenbelia.mall.entity.homelocalshop.HomeLocalShopOption;
import com.zenbelia.mall.entity.homelocalshop.HomeShopListBean;
import com.zenbelia.mall.function.home.HomeActivity;
import com.zenbelia.mall.global.SPMobileApplication;
import com.zenbelia.mall.global.SPSaveData;
import com.zenbelia.mall.model.person.SPConsigneeAddress;
import com.zenbelia.mall.utils.RxKeyboardTool;
import com.zenbelia.mall.utils.SPConfirmDialog;
import com.zenbelia.mall.utils.SPUtils;
import com.zenbelia.mall.utils.Util;
import com.zenbelia.mall.widget.EditTextWithDel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeLocalShopFragment extends BaseFragment implements HomeLocalShopPresenter.LocalShopView, OnPopTabSetListener<Map<String, String>>, BaseQuickAdapter.RequestLoadMoreListener
        , SwipeRefreshLayout.OnRefreshListener, TextView.OnEditorActionListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.title_location_tv)
    TextView mTitleLocationTv;
    @BindView(R.id.shop_banner_iv)
    ImageView mShopBannerIv;
    @BindView(R.id.local_shop_list)
    RecyclerView mLocalShopList;
    @BindView(R.id.tab_filtrate)
    PopTabView mTabFiltrate;
    @BindView(R.id.view_refresh)
    SwipeRefreshLayout mViewRefresh;
    @BindView(R.id.home_1st_search_et)
    EditTextWithDel mHome1stSearchEt;
    /**
     * This same list instance is given to the adapter. setShopList clears and refills it for page
     * 1, and row clicks index into it by adapter position.
     */
    private List<HomeShopListBean> mShopListBeans;
    private HomeShopListAdapter mShopListAdapter;
    private HomeLocalShopPresenter mPresenter;
    private AMapLocation mLocation;
    /**
     * These are the parameters sent on every fetch. initRequestBody clears and rebuilds them, and
     * getShopList then adds "p" and "user_id".
     */
    private Map<String, String> body;
    /**
     * Holds the filter-tab selections. The "distance" key belongs to the distance tab, and every
     * other key is replaced as a group by the filter tab or the sort callback.
     */
    private Map<String, String> filterBody;
    /**
     * Holds the province, city and district ids from the city picker. They stay set for all later
     * rebuilds of body.
     */
    private Map<String, String> addressBody;
    private HomeActivity mHomeActivity;
    private SPConsigneeAddress mConsigneeAddress;

    public static HomeLocalShopFragment newInstance() {
        return new HomeLocalShopFragment();
    }

    @Override
    public void setActivity(BaseActivity activity) {
        mHomeActivity = (HomeActivity) activity;
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_home_local_shop;
    }

    /**
     * The presenter and the three maps are created before any listener is attached, because every
     * callback below reads them. The distance tab is added here as the first tab. The
     * server-supplied filter tab is appended later, in setFiltrateData.
     */
    @Override
    protected void initView(View view) {
        mPresenter = new HomeLocalShopPresenter();
        mPresenter.setLocalShopView(this);
        body = new HashMap<>();
        filterBody = new HashMap<>();
        addressBody = new HashMap<>();
        initRefreshView(mViewRefresh);
        mViewRefresh.setOnRefreshListener(this);
        mShopListBeans = new ArrayList<>();
        mShopListAdapter = new HomeShopListAdapter(mShopListBeans);
        mShopListAdapter.openLoadAnimation();
        mShopListAdapter.setOnLoadMoreListener(this, mLocalShopList);
        mLocalShopList.setLayoutManager(new LinearLayoutManager(getActContext()));
        mLocalShopList.setAdapter(mShopListAdapter);
        FilterGroup distanceFilter = getDistanceFilter();
        mTabFiltrate.setShowCheck2Text(true);
        mTabFiltrate.setOnPopTabSetListener(this)
                .setPopEntityLoader(new PopEntityLoaderImp())
                .setResultLoader(new LocalShopResultLoaderImp())
                .addFilterItem(distanceFilter.getTab_group_name(),
                        distanceFilter.getFilter_tab(),
                        distanceFilter.getTab_group_type(),
                        distanceFilter.getSingle_or_mutiply());
        mTabFiltrate.setTab_drawable_icon(R.drawable.select_filtrate_img);
        mHome1stSearchEt.setOnEditorActionListener(this);
        mShopListAdapter.setOnItemClickListener(this);
        mShopListAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Switches to the store banner only when the saved user is a store.
        if(SPSaveData.getUserIsStore()){
            mShopBannerIv.setImageResource(R.mipmap.local_shop_banner_my_store);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Filter options are always requested. The first shop fetch happens here only if a
        // location is already known; otherwise onEventLocation makes the first load once a
        // location arrives.
        mPresenter.getFiltrateData();
        if (getLocation() != null) {
            mLocation = getLocation();
            mTitleLocationTv.setText(mLocation.getPoiName());
            initRequestBody();
            getShopList();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * On the first page a non-empty message is shown. On later pages page is decremented so the
     * next load-more asks for the same page again. For example, if page 3 fails, page becomes 2,
     * and the next scroll increments it back to 3.
     */
    @Override
    public void responseError(int code, String msg) {
        if (page == 1) {
            if (!TextUtils.isEmpty(msg)) {
                showFailedToast(msg);
            }
        } else {
            page--;
            mShopListAdapter.loadMoreFail();
        }
    }

    /**
     * Uses the same page rollback as responseError, but shows a fixed toast when the first page
     * fails.
     */
    @Override
    public void requestFailure(Throwable throwable) {
        if(page>1){
            page--;
            mShopListAdapter.loadMoreFail();
        }else {
            showFailedToast("请求失败");
        }

    }

    @OnClick({R.id.title_location_iv1, R.id.title_location_iv2, R.id.title_location_tv, R.id.shop_banner_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_location_iv1:
            case R.id.title_location_iv2:
            case R.id.title_location_tv:
                // The picker's result comes back through onActivityResult.
                Util.go2CitySelect(this, false);
                break;
            case R.id.shop_banner_iv:
                // A logged-in store user opens their own shop. Any other logged-in user is sent to
                // the merchant sign-up screen.
                if (checkIsLogin()){
                    if(SPSaveData.getUserIsStore()){
                        Util.go2ShopHome(getActContext(),SPSaveData.getUserStoreId());
                    }else {
                        SPMerchantsIntoActivity.onIntent(getActContext());
                    }
                }
        }
    }

    /**
     * Builds a type-0 group for the server's options. The options are copied into a
     * List<BaseFilterTabBean> because setFilter_tab takes that element type.
     */
    public FilterGroup getFilterData(List<HomeLocalShopOption> options) {
        FilterGroup group = new FilterGroup();
        group.setTab_group_name("筛选");
        group.setTab_group_type(0);
        group.setSingle_or_mutiply(1);
        List<BaseFilterTabBean> filterTabBeans = new ArrayList<>();
        filterTabBeans.addAll(options);
        group.setFilter_tab(filterTabBeans);
        return group;
    }

    /**
     * Builds the type-1 distance group. Type 1 is what separates it from the type-0 group of
     * server options.
     */
    private FilterGroup getDistanceFilter() {
        FilterGroup group = new FilterGroup();
        group.setTab_group_name("附近店铺");
        group.setTab_group_type(1);
        group.setSingle_or_mutiply(1);
        List<BaseFilterTabBean> filterTabBeans = new ArrayList<>();
        String[] values = {"不限", "1000米以内", "1000-2000米", "2000-5000米", "5000米以上"};
        // Keys pair with labels by index, so both arrays must keep the same length and order. For
        // example, index 2 shows "1000-2000米" and sends the key "1000,2000".
        String[] keys = {"0", "1,1000", "1000,2000", "2000,5000", "5000"};
        for (int i = 0; i < values.length; i++) {
            HomeFilterItemBean itemBean = new HomeFilterItemBean();
            itemBean.setKey(keys[i]);
            itemBean.setValue(values[i]);
            filterTabBeans.add(itemBean);
        }
        group.setFilter_tab(filterTabBeans);
        return group;
    }

    @Override
    public void onPopTabSet(int Tab_group_type, String group_name, Map<String, String> pop_key_value, String Tab_group_id) {
        // keep the distance filter, replace all others
        List<String> removeKey = new ArrayList<>();
        // Keys are collected first and removed in a second loop. Removing from filterBody while
        // iterating its entrySet would throw ConcurrentModificationException.
        for (Map.Entry<String, String> entry : filterBody.entrySet()) {
            if (!"distance".equals(entry.getKey())) {
                removeKey.add(entry.getKey());
            }
        }
        for (String key:removeKey) {
            filterBody.remove(key);
        }
        // Example: with {distance:"1,1000", a:"x"} and a pop result of {b:"y"}, filterBody becomes
        // {distance:"1,1000", b:"y"}.
        filterBody.putAll(pop_key_value);
        initRequestBody();
        // onRefresh resets page to 1, so a changed filter always starts the list from the top.
        onRefresh();
    }

    @Override
    public void onSortChecked(Map<String, String> checked_key_value) {
        List<String> removeKey = new ArrayList<>();
        for (Map.Entry<String, String> entry : filterBody.entrySet()) {
            if(!"distance".equals(entry.getKey())){
                removeKey.add(entry.getKey());
            }
        }
        for (String key:removeKey) {
            filterBody.remove(key);
        }
        // A null selection only clears the non-distance filters and keeps distance.
        if (checked_key_value != null) {
            filterBody.putAll(checked_key_value);
        }
        initRequestBody();
        onRefresh();
    }

    @Override
    public void onSingleChecked(Map<String, String> checked_key_value) {
        List<String> removeKey = new ArrayList<>();
        // All entries of the checked map are merged, not just "distance". The string "null" as the
        // distance value, or a map without "distance", removes the distance filter entirely.
        if (!checked_key_value.isEmpty() && checked_key_value.containsKey("distance")) {
            if("null".equals(checked_key_value.get("distance"))){
                filterBody.remove("distance");
            }else {
                filterBody.putAll(checked_key_value);
            }
        } else {
            if(filterBody.containsKey("distance")){
                filterBody.remove("distance");
            }
        }
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String,String> entry:filterBody.entrySet()) {
            builder.append(entry.getKey());
            builder.append(": ");
            builder.append(entry.getValue());
            builder.append("\n");
        }
        initRequestBody();
        onRefresh();
    }

    @Override
    public void setFiltrateData(List<HomeLocalShopOption> optionList) {
        // A null list means the options request failed. Choosing retry calls getFiltrateData,
        // which reports back to this method again.
        if (optionList == null) {
            showConfirmDialog("获取筛选信息失败，重试？",
                    "提示", new SPConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void clickOk(int which) {
                            mPresenter.getFiltrateData();
                        }
                    }, 1);
            return;
        } else {
            // This group is appended after the distance tab added in initView, so it becomes the
            // second tab.
            FilterGroup filterGroup = getFilterData(optionList);
            mTabFiltrate.addFilterItem(filterGroup.getTab_group_name(),
                    filterGroup.getFilter_tab(),
                    filterGroup.getTab_group_type(),
                    filterGroup.getSingle_or_mutiply());
        }

    }

    private void initRequestBody() {
        body.clear();
        // Coordinates are left out until a location is known; an empty filterBody or addressBody
        // adds nothing, and later puts overwrite earlier keys.
        if (mLocation != null) {
            body.put("lng", String.valueOf(mLocation.getLongitude()));
            body.put("lat", String.valueOf(mLocation.getLatitude()));
        }
        if (!filterBody.isEmpty()) {
            body.putAll(filterBody);
        }
        if (!addressBody.isEmpty()) {
            body.putAll(addressBody);
        }
        // After the first search action isSearch stays true, so every later rebuild sends the
        // field's current text as "q", even text typed without pressing search.
        if (mHome1stSearchEt.getText() != null&&isSearch) {
            body.put("q", mHome1stSearchEt.getText().toString());
        }
    }

    @Override
    public void setShopList(List<HomeShopListBean> shopListBeans) {
        // Page 1 replaces the list and turns off load-more if the rows don't fill the screen.
        // Later pages are appended.
        if (page == 1) {
            mShopListBeans.clear();
            mShopListBeans.addAll(shopListBeans);
            mShopListAdapter.setNewData(mShopListBeans);
            mShopListAdapter.disableLoadMoreIfNotFullPage(mLocalShopList);
        } else {
            mShopListAdapter.addData(shopListBeans);
        }
        // Fewer than 10 rows is taken as the last page. For example, if page 2 returns 4 rows,
        // they are appended and loadMoreEnd(true) stops further loading and hides the end footer.
        if (shopListBeans.size() < 10) {
            mShopListAdapter.loadMoreEnd(true);
        }
    }

    /**
     * These values are sent to the presenter and come back unchanged in setAttentionStatus.
     */
    private final int ATTENTION_YES=2;
    private final int ATTENTION_NO=1;
    @Override
    public void setAttentionStatus(int itemPosition,int attentionStatus) {
        // add_time doubles as the "followed" marker. Following stamps the current time, and
        // unfollowing sets it to null. Any other status leaves the row as it is.
        if(attentionStatus==ATTENTION_YES){
            mShopListBeans.get(itemPosition).setAdd_time(SPUtils.getTimeFormPhpTime(System.currentTimeMillis()));
            mShopListAdapter.notifyItemChanged(itemPosition);
        }else if(attentionStatus==ATTENTION_NO){
            mShopListBeans.get(itemPosition).setAdd_time(null);
            mShopListAdapter.notifyItemChanged(itemPosition);
        }
    }

    /**
     * A first fix is accepted only when the error code is 0, and the title then shows the POI
     * name. A later fix asks the user before switching, and the title then shows the district.
     */
    @Override
    public void onEventLocation(final AMapLocation aMapLocation) {
        super.onEventLocation(aMapLocation);
        if (mLocation != null) {
            showHasNewLocationDialog(mLocation, aMapLocation, new SPConfirmDialog.ConfirmDialogListener() {
                @Override
                public void clickOk(int which) {
                    mLocation = aMapLocation;
                    mTitleLocationTv.setText(mLocation.getDistrict());
                    initRequestBody();
                    onRefresh();
                }
            });
        } else {
            if (aMapLocation.getErrorCode() == 0) {
                mLocation = aMapLocation;
                mTitleLocationTv.setText(mLocation.getPoiName());
                initRequestBody();
                onRefresh();
            } else {
                showToast(aMapLocation.getErrorInfo());
            }
        }
    }

    private void getShopList(){
        // The current page and user are written into body on every fetch, so page must already be
        // adjusted before this is called.
        body.put("p", String.valueOf(page));
        // The logged-in user's id is sent with every page request.
        body.put("user_id", SPMobileApplication.getInstance().getLoginUser().getUserID());
        mPresenter.getStoreList(body);
    }
    /**
     * A 1-based page counter. onLoadMoreRequested raises it before fetching, onRefresh resets it
     * to 1, and the error callbacks lower it when a later page fails.
     */
    private int page = 1;
    @Override
    public void onLoadMoreRequested() {
        page++;
        getShopList();
    }

    @Override
    public void onRefresh() {
        page = 1;
        getShopList();
    }

    @Override
    public void showLoadingDialog() {
        // Only a first-page load shows the spinner. It also turns off load-more, so a scroll can't
        // start a second request during the refresh.
        if (page == 1) {
            if (mShopListAdapter.isLoadMoreEnable()) {
                mShopListAdapter.setEnableLoadMore(false);
            }
            if (!mViewRefresh.isRefreshing()) {
                mViewRefresh.setRefreshing(true);
            }
        }
    }

    @Override
    public void dismissLoadingDialog() {
        // Turns load-more back on, completes any pending load-more and stops the spinner. Each
        // step checks the current state first, so repeated calls change nothing.
        if (!mShopListAdapter.isLoadMoreEnable()) {
            mShopListAdapter.setEnableLoadMore(true);
        }
        if (mShopListAdapter.isLoading()) {
            mShopListAdapter.loadMoreComplete();
        }
        if (mViewRefresh.isRefreshing()) {
            mViewRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null selection changes the title and addressBody. Otherwise the list is left
        // as it was.
        mConsigneeAddress = Util.getCitySelectedResult(requestCode, data);
        if (mConsigneeAddress != null) {
            mTitleLocationTv.setText(mConsigneeAddress.getDistrictLabel());
            addressBody.put("province_id", mConsigneeAddress.getProvince());
            addressBody.put("city_id", mConsigneeAddress.getCity());
            addressBody.put("district_id", mConsigneeAddress.getDistrict());
            initRequestBody();
            onRefresh();
        }
    }

    /**
     * Set by the search action and never cleared within this class.
     */
    private boolean isSearch;
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is consumed. Returning false for other actions lets the default
        // editor handling run.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            isSearch=true;
            initRequestBody();
            onRefresh();
            RxKeyboardTool.hideSoftInput(mHomeActivity);
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes mShopListBeans, which the adapter shares, so it points at the tapped
        // shop.
        Util.go2ShopHome(getActContext(),mShopListBeans.get(position).getStore_id());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the follow button is handled, and only for a logged-in user. The button's selected
        // state decides the request, and position is passed along so setAttentionStatus updates
        // the same row.
        if(R.id.item_store_attention_tv==view.getId()){
            if (!checkIsLogin()) {
                return;
            }
            if(view.isSelected()){//取消关注
                mPresenter.setAttentionState(position,mShopListBeans.get(position).getStore_id(), ATTENTION_NO);
            }else {//添加关注
                mPresenter.setAttentionState(position,mShopListBeans.get(position).getStore_id(), ATTENTION_YES);
            }
        }
    }

}
