package com.zenbelia.mall.function.instegralmallmallhome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenbelia.mall.R;
import com.zenbelia.mall.activity.shop.SPProductDetailActivity;
import com.zenbelia.mall.adapter.IntegralPlatformHomeListAdapter;
import com.zenbelia.mall.adapter.IntegralStoreHomeListAdapter;
import com.zenbelia.mall.base.BaseFragment;
import com.zenbelia.mall.entity.integral.IntegralPlatformExchangeListBean;
import com.zenbelia.mall.entity.integral.IntegralStoreExchangeListBean;
import com.zenbelia.mall.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one paged list of point-exchange goods, either platform or store, chosen by the "type"
 * argument that newInstance stores. initView creates the list and adapter for that type only; the
 * other pair stays null, so each branch checks type. Becoming visible, pulling to refresh and
 * changing the sort filter all reset page to 1 and ask the presenter for data, while reaching the
 * list end increments page. Results arrive in setPlatFormListData or setStoreListData, which
 * replace the list on page 1 and append otherwise. The loading, error and dismiss callbacks all
 * read the same page field to decide between the swipe spinner and the load-more footer.
 */
public class IntegralMallListFragment extends BaseFragment
        implements IntegralMallListPresenter.IntegralListView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout
        .OnRefreshListener, RadioGroup.OnCheckedChangeListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Values accepted by newInstance; any other value leaves both adapters null.
     */
    public static final int PLATFORM = 1;
    public static final int STORE = 2;

    @BindView(R.id.filter_group)
    RadioGroup mFilterGroup;
    @BindView(R.id.integral_list)
    RecyclerView mIntegralList;
    @BindView(R.id.view_refresh)
    SwipeRefreshLayout mViewRefresh;
    private View mEmptyView;
    private IntegralMallListPresenter mPresenter;
    private IntegralPlatformHomeListAdapter mPlatformAdapter;
    private List<IntegralPlatformExchangeListBean> mPlatformBeans;
    private IntegralStoreHomeListAdapter mStoreAdapter;
    private List<IntegralStoreExchangeListBean> mStoreBeans;

    /**
     * Sort key sent with platform requests; it is null until a filter button is checked and is
     * sent as is.
     */
    private String rank;
    /**
     * One-based number of the page last requested.
     */
    private int page = 1;
    private int type;
    private TextView mEmptyText;

    public static IntegralMallListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        IntegralMallListFragment fragment = new IntegralMallListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        mPresenter = new IntegralMallListPresenter();
        mPresenter.setView(this);

        // getArguments returns null for a fragment not created through newInstance, and this line
        // would then throw.
        type = getArguments().getInt("type");
        initRefreshView(mViewRefresh);
        mViewRefresh.setOnRefreshListener(this);
        mIntegralList.setLayoutManager(new LinearLayoutManager(getActContext()));
        // A single empty view is inflated and reused; mEmptyText is switched between the no-data
        // text, the server's error message and the network-error text.
        mEmptyView = LayoutInflater.from(getActContext()).inflate(R.layout.empty_text_view, mIntegralList, false);
        mEmptyText = (TextView) mEmptyView.findViewById(R.id.view_empty_text);
        if (type == PLATFORM) {
            mPlatformBeans = new ArrayList<>();
            mPlatformAdapter = new IntegralPlatformHomeListAdapter(mPlatformBeans);
            mIntegralList.setAdapter(mPlatformAdapter);
            mPlatformAdapter.setOnLoadMoreListener(this, mIntegralList);
            mPlatformAdapter.setOnItemChildClickListener(this);
        } else if (type == STORE) {
            // Store lists have no sort filter, so the filter group is hidden for them.
            mFilterGroup.setVisibility(View.GONE);
            mStoreBeans = new ArrayList<>();
            mStoreAdapter = new IntegralStoreHomeListAdapter(mStoreBeans);
            mIntegralList.setAdapter(mStoreAdapter);
            mStoreAdapter.setOnLoadMoreListener(this, mIntegralList);
            mStoreAdapter.setOnItemChildClickListener(this);
        }
        // Registered for both types, but only the platform list shows the group.
        mFilterGroup.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            onRefresh();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_integral_mall_list;
    }

    // 平台列表数据
    @Override
    public void setPlatFormListData(List<IntegralPlatformExchangeListBean> data) {
        // A first page replaces the list. An empty result attaches the empty view, which is
        // attached only once.
        if (page == 1) {
            if (data.size() == 0) {
                mEmptyText.setText(getString(R.string.no_data));
                if (mPlatformAdapter.getEmptyView() == null)
                    mPlatformAdapter.setEmptyView(mEmptyView);
            }
            // Clearing and refilling the same list object keeps the adapter's data equal to
            // mPlatformBeans, which onItemChildClick indexes by position.
            mPlatformBeans.clear();
            mPlatformBeans.addAll(data);
            mPlatformAdapter.setNewData(mPlatformBeans);
            // Turns off load-more when the first page does not fill the list.
            mPlatformAdapter.disableLoadMoreIfNotFullPage(mIntegralList);
        } else {
            // the adapter's data list is mPlatformBeans, so addData also extends it
            mPlatformAdapter.addData(data);
            // Ten items per page is assumed here: if page 3 returns 7 items, loadMoreEnd(true)
            // stops further loading and hides the end footer.
            if (data.size() < 10) {
                mPlatformAdapter.loadMoreEnd(true);
            }
        }
    }

    // 门店列表数据
    @Override
    public void setStoreListData(List<IntegralStoreExchangeListBean> data) {
        // Follows the same page-1 and append rules as the platform list.
        if (page == 1) {
            if (data.size() == 0) {
                mEmptyText.setText(getString(R.string.no_data));
                if (mStoreAdapter.getEmptyView() == null)
                    mStoreAdapter.setEmptyView(mEmptyView);
            }
            mStoreBeans.clear();
            mStoreBeans.addAll(data);
            mStoreAdapter.setNewData(mStoreBeans);
            mStoreAdapter.disableLoadMoreIfNotFullPage(mIntegralList);
        } else {
            // the adapter's data list is mStoreBeans, so addData also extends it
            mStoreAdapter.addData(data);
            // A page with fewer than ten items ends loading, as for the platform list.
            if (data.size() < 10) {
                mStoreAdapter.loadMoreEnd(true);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the pending request so that a later response does not update this list after its
        // views are gone.
        mPresenter.cancelCall();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page counter moves forward before the request is sent; a failed load-more steps it
        // back (responseError), so the retry asks for the same page.
        page++;
        // The platform request carries the current rank; the store request takes no sort order.
        if (type == PLATFORM) {
            mPresenter.getPlatFormIntegralListData(rank, page);
        } else if (type == STORE) {
            mPresenter.getStoreIntegralListData(page);
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always starts over at page 1 and keeps the current rank.
        page = 1;
        if (type == PLATFORM) {
            mPresenter.getPlatFormIntegralListData(rank, page);
        } else if (type == STORE) {
            mPresenter.getStoreIntegralListData(page);
        }
    }

    @Override
    public void showLoadingDialog() {
        // Only a page-1 load shows the swipe spinner, because later pages use the adapter's
        // load-more footer. For the platform list, load-more is switched off during the refresh so
        // that page 2 cannot start while page 1 loads; the store adapter is not switched off.
        if (page == 1) {
            if (!mViewRefresh.isRefreshing()) {
                mViewRefresh.setRefreshing(true);
            }
            if (type == PLATFORM) {
                if (mPlatformAdapter.isLoadMoreEnable())
                    mPlatformAdapter.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void responseError(int code, String errorMsg) {
        super.responseError(code, errorMsg);
        // The error text appears in the empty view whatever the page.
        mEmptyText.setText(errorMsg);
        if (type == PLATFORM) {
            if (mPlatformAdapter.getEmptyView() == null)
                mPlatformAdapter.setEmptyView(mEmptyView);
            // A failed later page shows the adapter's load-more failure footer. If page 3 fails,
            // page drops back to 2, so the next load-more asks for page 3 again.
            if (page > 1)
                mPlatformAdapter.loadMoreFail();
        } else if (type == STORE) {
            if (mStoreAdapter.getEmptyView() == null)
                mStoreAdapter.setEmptyView(mEmptyView);
            if (page > 1)
                mStoreAdapter.loadMoreFail();
        }
        if (page > 1)
            page--;
    }

    @Override
    public void requestFailure(Throwable e) {
        super.requestFailure(e);
        // A network failure only sets the text and the empty view; it changes neither page nor the
        // load-more state, unlike responseError.
        mEmptyText.setText(getString(R.string.error_net));
        if (type == PLATFORM) {
            if (mPlatformAdapter.getEmptyView() == null)
                mPlatformAdapter.setEmptyView(mEmptyView);
        } else if (type == STORE) {
            if (mStoreAdapter.getEmptyView() == null)
                mStoreAdapter.setEmptyView(mEmptyView);
        }
    }

    @Override
    public void dismissLoadingDialog() {
        // Stops the swipe spinner and any running load-more footer, so it works for both first and
        // later pages.
        if (mViewRefresh.isRefreshing()) {
            mViewRefresh.setRefreshing(false);
        }
        if (type == PLATFORM) {
            if (mPlatformAdapter.isLoading())
                mPlatformAdapter.loadMoreComplete();
        } else if (type == STORE) {
            if (mStoreAdapter.isLoading())
                mStoreAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.filter_integral_value:    // 积分值
                // Each filter cancels the request in flight before refreshing, so a response for
                // the old sort order does not fill the list.
                mPresenter.cancelCall();
                rank = "integral";
                onRefresh();
                break;
            case R.id.filter_comprehensive_rb:  // 综合排序
                mPresenter.cancelCall();
                // The comprehensive sort sends an empty string, unlike the null sent before any
                // filter is checked.
                rank = "";
                onRefresh();
                break;
            case R.id.filter_amount_rb:         // 兑换量
                mPresenter.cancelCall();
                rank = "num";
                onRefresh();
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes mPlatformBeans or mStoreBeans, which are the adapters' own data lists.
        if (view.getId() == R.id.item_btn_integral_buy) {
            if (type == PLATFORM) {
                // A platform item whose is_virtual value is 0 shows a toast saying it cannot be
                // exchanged; any other value opens the product detail screen with its goods id as
                // "goodsID".
                if (mPlatformBeans.get(position).getIs_virtual() == 0) {
                    showToast("不可兑换");
                } else {
                    Intent intent = new Intent(getActContext(), SPProductDetailActivity.class);
                    intent.putExtra("goodsID", mPlatformBeans.get(position).getGoods_id());
                    startActivity(intent);
                }
            } else if (type == STORE) {
                // A store item's button opens that store's home page.
                Util.go2ShopHome(getActContext(), mStoreBeans.get(position).getStore_id());
            }
        }
    }
}
