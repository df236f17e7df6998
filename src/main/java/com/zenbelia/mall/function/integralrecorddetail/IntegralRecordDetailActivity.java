/*
 * Shows a paged points-record list with pull-to-refresh, load-more and a filter. A radio group
 * sets the filter type sent with each request, and any change restarts from page 1. The presenter
 * calls back through showLoadingDialog and dismissLoadingDialog, then setRecordList on success or
 * responseError on failure. The page field ties these together: page 1 replaces the list, later
 * pages append, and a failed later page is stepped back. The first load starts from initData
 * through onRefresh.
 */
package com.zenbelia.mall.function.integralrecorddetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenbelia.mall.R;
import com.zenbelia.mall.adapter.IntegralRecordListAdapter;
import com.zenbelia.mall.base.BaseActivity;
import com.zenbelia.mall.entity.IntegralRecordBean;

import java.util.ArrayList;
import java.util.List;

public class IntegralRecordDetailActivity extends BaseActivity implements IntegralRecordDetailPresenter.IntegralView,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.record_filter_group)
    RadioGroup mRecordFilterGroup;
    @BindView(R.id.record_list)
    RecyclerView mRecordList;
    @BindView(R.id.view_refresh)
    SwipeRefreshLayout mViewRefresh;
    private IntegralRecordDetailPresenter mPresenter;
    /**
     * Filter value sent with every request; onCheckedChanged sets it to all, minus or plus.
     */
    private String type = "all";
    private IntegralRecordListAdapter mAdapter;
    private List<IntegralRecordBean> mRecoedBeans;
    /**
     * Page being requested, counting from 1; onRefresh resets it and onLoadMoreRequested raises
     * it.
     */
    private int page = 1;

    @Override
    protected int setViewId() {
        return R.layout.activity_integral_record_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCustomerTitle(true, true, "积分明细");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        mPresenter = new IntegralRecordDetailPresenter();
        mPresenter.setView(this);

        initRefreshView(mViewRefresh);

        mRecoedBeans = new ArrayList<>();

        mAdapter = new IntegralRecordListAdapter(mRecoedBeans);
        mRecordList.setLayoutManager(new LinearLayoutManager(this));
        mRecordList.setAdapter(mAdapter);

        // Inflated with the list as parent but not attached, so it gets RecyclerView layout
        // params; the adapter shows it while the list is empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_text_view, mRecordList, false);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnLoadMoreListener(this, mRecordList);
        mViewRefresh.setOnRefreshListener(this);
        mRecordFilterGroup.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
        onRefresh();
    }

    @Override
    public void setRecordList(List<IntegralRecordBean> recordBeanList) {
        // Page 1 refills mRecoedBeans in place so it stays the adapter's list, then turns
        // load-more off if the first page does not fill the screen.
        if (page == 1) {
            mRecoedBeans.clear();
            mRecoedBeans.addAll(recordBeanList);
            mAdapter.setNewData(mRecoedBeans);
            mAdapter.disableLoadMoreIfNotFullPage(mRecordList);
        } else {
            // the adapter's data list is mRecoedBeans, so addData also extends it
            mAdapter.addData(recordBeanList);
            // A later page with fewer than 10 items is treated as the last: 7 items ends load-more
            // with the footer hidden, while 10 leaves it on for another page.
            if (recordBeanList.size() < 10) {
                mAdapter.loadMoreEnd(true);
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is bumped before the request; a failed load steps it back (responseError).
        this.page++;
        mPresenter.getRecordList(page, type);
    }

    @Override
    public void responseError(int code, String msg) {
        super.responseError(code, msg);
        // A failed later page is asked for again from the footer, at the same page.
        if (page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        this.page = 1;
        mPresenter.getRecordList(page, type);
    }

    @Override
    public void showLoadingDialog() {
        // Loading shows as the swipe spinner; a page-1 load also turns load-more off so scrolling
        // cannot start a second request meanwhile.
        if (!mViewRefresh.isRefreshing()) {
            mViewRefresh.setRefreshing(true);
        }
        if (page == 1 && mAdapter.isLoadMoreEnable()) {
            mAdapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void dismissLoadingDialog() {
        // Stops both the spinner and a running load-more footer, so success and failure alike
        // leave neither showing.
        if (mViewRefresh.isRefreshing()) {
            mViewRefresh.setRefreshing(false);
        }
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * Starts the screen with no extras.
     */
    public static void onIntent(Context context) {
        context.startActivity(new Intent(context, IntegralRecordDetailActivity.class));
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.record_filter_all:
                type = "all";
                break;
            case R.id.record_filter_consume:
                type = "minus";
                break;
            case R.id.record_filter_earn:
                type = "plus";
                break;
            default:
                type = "all";
                break;
        }

        onRefresh();
    }
}
