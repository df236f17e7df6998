/*
 * Shows a paged list of business posts that can be filtered by category tab and search keyword.
 * page, catId and keyWord together make up the current query. onRefresh resets page to 1 and
 * onLoadMoreRequested increments it. The data, empty, error and loading callbacks then branch on
 * page to tell a refresh from a load-more. A refresh runs each time the fragment becomes visible,
 * on each search click and on each tab change. Like toggles change the cached row in place instead
 * of reloading.
 */
package com.zenbelia.mall.function.commercial.commerciallist;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenbelia.mall.R;
import com.zenbelia.mall.adapter.CommercialAdapter;
import com.zenbelia.mall.base.BaseFragment;
import com.zenbelia.mall.entity.CommercialHomeBean;
import com.zenbelia.mall.function.commercial.commercialallstore.CommercialAllStoreActivity;
import com.zenbelia.mall.function.commercial.commercialdetail.CommercialDetailActivity;
import com.zenbelia.mall.model.BusinessResultBean;
import com.zenbelia.mall.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 商业圈 - 商机：按分类、关键字浏览商机，下拉刷新、上拉加载
 */
public class CommercialListFragment extends BaseFragment implements CommercialListPresenter.CommercialHomeView,
        BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        TabLayout.OnTabSelectedListener {

    @BindView(R.id.commercial_search_et)
    EditText mSearchEt;
    @BindView(R.id.commercial_type_tab)
    TabLayout mTypeTab;
    @BindView(R.id.commercial_count_tv)
    TextView mCountTv;
    @BindView(R.id.view_refresh)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.list_commercial)
    RecyclerView mListCommercial;

    private CommercialListPresenter mPresenter;
    /**
     * The backing list shown by the adapter. Positions from adapter clicks index directly into it.
     */
    private List<BusinessResultBean> mResultBeans;
    private CommercialAdapter mAdapter;
    /**
     * Kept in the same order as the tabs, so a tab's position maps to its category.
     */
    private List<CommercialHomeBean.Cat> mCatList;

    /**
     * A value of 1 means a refresh; higher values are load-more pages. responseError rolls the
     * value back when a load-more fails.
     */
    private int page = 1;
    private int catId = 0;      // 0 全部
    /**
     * Null means no keyword filter. Only a search click changes it.
     */
    private String keyWord;

    /**
     * Inflated once in initView and attached to the adapter the first time a first page comes back
     * empty.
     */
    private View mEmptyView;
    private TextView mEmptyText;

    public static CommercialListFragment newInstance() {
        return new CommercialListFragment();
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_commercial_list;
    }

    @Override
    protected void initView(View view) {
        // The presenter and its view are set before any request, because onRefresh can run as soon
        // as the fragment becomes visible.
        mPresenter = new CommercialListPresenter();
        mPresenter.setView(this);
        initRefreshView(mRefreshLayout);
        mResultBeans = new ArrayList<>();
        mCatList = new ArrayList<>();
        mListCommercial.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CommercialAdapter(mResultBeans);
        mListCommercial.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
        // Binding to the RecyclerView makes scrolling to the end call onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mListCommercial);

        mEmptyView = LayoutInflater.from(getActContext()).inflate(R.layout.view_empty, null);
        mEmptyText = mEmptyView.findViewById(R.id.view_empty_text);
        mEmptyText.setText(getString(R.string.no_data));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Each time the fragment becomes visible, page 1 is fetched again. The first result also
        // supplies the category tabs through setTypeData.
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            onRefresh();
        }
    }

    @OnClick(R.id.commercial_search_btn)
    public void onViewClicked() {
        String text = mSearchEt.getText().toString().trim();
        // Blank input clears the filter. For example, "   " trims to "" and becomes a null
        // keyword.
        keyWord = TextUtils.isEmpty(text) ? null : text;
        onRefresh();
    }

    @Override
    public void setTypeData(List<CommercialHomeBean.Cat> catList) {
        // 分类只在第一次拿到时生成标签
        if (catList == null || mTypeTab.getTabCount() > 0) {
            return;
        }
        // Tabs are added in catList order, and the tab whose ID equals catId is selected. The
        // listener is attached only after the tabs exist, so building them does not start a
        // refresh. The early return keeps the listener from being added twice.
        mCatList.addAll(catList);
        for (CommercialHomeBean.Cat cat : catList) {
            mTypeTab.addTab(mTypeTab.newTab().setText(cat.getName()), cat.getId() == catId);
        }
        mTypeTab.addOnTabSelectedListener(this);
    }

    @Override
    public void setCommercialData(List<BusinessResultBean> list) {
        // The first page replaces the list. Later pages are appended through the adapter.
        if (page == 1) {
            mResultBeans.clear();
            mResultBeans.addAll(list);
            mAdapter.setNewData(mResultBeans);
        } else {
            mAdapter.addData(list);
        }
    }

    @Override
    public void setCommercialDataEmpty() {
        // An empty first page clears the rows, shows the empty view and blanks the count line. An
        // empty later page tells the adapter that there is nothing more to load.
        if (page == 1) {
            mResultBeans.clear();
            if (mAdapter.getEmptyView() == null) {
                mAdapter.setEmptyView(mEmptyView);
            }
            mAdapter.setNewData(mResultBeans);
            mCountTv.setText("");
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void setCountAndPv(int count, int pv) {
        mCountTv.setText("共 " + count + " 条商机，浏览 " + pv + " 次");
    }

    @Override
    public void onLikeClickSuccess(int position) {
        // The flag and count change locally without a reload. For example, a like count of 5
        // becomes 6, and a cancel turns it back to 5.
        mResultBeans.get(position).setIs_fabulous(1);
        mResultBeans.get(position).setFabulous(mResultBeans.get(position).getFabulous() + 1);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void onLikeClickCancel(int position) {
        mResultBeans.get(position).setIs_fabulous(0);
        mResultBeans.get(position).setFabulous(mResultBeans.get(position).getFabulous() - 1);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.item_comm_shop_name:
            case R.id.item_comm_shop_head_img:
                CommercialAllStoreActivity.onIntent(getActContext(), mResultBeans.get(position).getUser_id());
                break;
            case R.id.item_comm_enter_store:
                Util.go2ShopHome(getActContext(), mResultBeans.get(position).getStore_id());
                break;
            case R.id.item_comm_num_like:
            case R.id.item_comm_like_img:
                if (!checkIsLogin()) {
                    return;
                }
                mPresenter.likeClick(position, mResultBeans.get(position).getNews_id());
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CommercialDetailActivity.onIntent(getActContext(), mResultBeans.get(position).getNews_id());
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab position indexes mCatList, which setTypeData filled in the same order as the
        // tabs.
        catId = mCatList.get(tab.getPosition()).getId();
        onRefresh();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onRefresh() {
        page = 1;
        mPresenter.getCommercialData(catId, page, keyWord);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised before the request is sent. If the request fails, responseError lowers it
        // again.
        page++;
        mPresenter.getCommercialData(catId, page, keyWord);
    }

    @Override
    public void responseError(int code, String message) {
        // For example, if loading page 3 fails, page drops back to 2, so the next load-more asks
        // for page 3 again.
        if (page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
        showFailedToast(message);
    }

    @Override
    public void showLoadingDialog() {
        // Only a first-page load shows the pull-to-refresh spinner. Load-more uses the adapter's
        // own footer.
        if (page == 1 && !mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void dismissLoadingDialog() {
        // Ends whichever indicator is active, so the same call works for both a refresh and a
        // load-more.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, so a reply can no longer update the fragment.
        mPresenter.cancelCall();
    }
}
