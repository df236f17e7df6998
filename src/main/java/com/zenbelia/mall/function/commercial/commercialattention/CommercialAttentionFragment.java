/*
 * Shows the paged list of business posts the login user follows, with pull-to-refresh and
 * load-more, and lets the user open a post, open the poster's stores or shop home, or toggle a
 * like. Refresh, load-more and visibility changes set the page counter and call
 * CommercialAttentionPresenter.getCommercialList. The presenter calls back showLoadingDialog
 * first, then either setCommercialData and dismissLoadingDialog, or dismissLoadingDialog and
 * responseError. The field page is the shared state: it decides whether a reply replaces or
 * extends the list, and whether the refresh spinner or the load-more footer is in play.
 */
package com.zenbelia.mall.function.commercial.commercialattention;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenbelia.mall.R;
import com.zenbelia.mall.adapter.CommercialAdapter;
import com.zenbelia.mall.base.BaseFragment;
import com.zenbelia.mall.function.commercial.commercialallstore.CommercialAllStoreActivity;
import com.zenbelia.mall.function.commercial.commercialdetail.CommercialDetailActivity;
import com.zenbelia.mall.model.BusinessResultBean;
import com.zenbelia.mall.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 商机 - 关注
 */
public class CommercialAttentionFragment extends BaseFragment implements CommercialAttentionPresenter.CommercialView,
        BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Filled in by CommercialAttentionFragment_ViewBinding from the inflated layout, together with
     * mListCommercial below.
     */
    @BindView(R.id.view_refresh)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.list_commercial)
    RecyclerView mListCommercial;

    private CommercialAttentionPresenter mPresenter;

    /**
     * Backing list shared by reference with mAdapter and assigned only in initView, so it is
     * changed in place and adapter positions index straight into it.
     */
    private List<BusinessResultBean> mResultBeans;

    private CommercialAdapter mAdapter;

    /**
     * Page asked for last; 1 means a refresh. Load-more raises it before the request and
     * responseError lowers it again, so a failed request for page 3 brings it back to 2 and the
     * next load-more asks for 3 again.
     */
    private int page = 1;  // 页数

    /**
     * Inflated once in initView and handed to the adapter only when an empty result or an error
     * first needs it.
     */
    private View mEmptyView;
    private TextView mEmptyText;    // 空数据提示

    public static CommercialAttentionFragment newInstance() {
        return new CommercialAttentionFragment();
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_commercial_attention_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * The presenter gets its view before any request can start, and mResultBeans exists before the
     * adapter is built on it.
     */
    @Override
    protected void initView(View view) {
        mPresenter = new CommercialAttentionPresenter();
        mPresenter.setView(this);
        initRefreshView(mRefreshLayout);
        mResultBeans = new ArrayList<>();
        mListCommercial.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CommercialAdapter(mResultBeans);
        mListCommercial.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnLoadMoreListener(this, mListCommercial);

        // Inflated with a null parent, so it is not shown anywhere until setEmptyView gives it to
        // the adapter.
        mEmptyView = LayoutInflater.from(getActContext()).inflate(R.layout.view_empty, null);
        mEmptyText = mEmptyView.findViewById(R.id.view_empty_text);
    }

    /**
     * Reloads page 1 on every visibility change, whichever way isVisible points.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        onRefresh();    // 加载数据
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    /**
     * Handles server-reported errors of both the list and the like request. It undoes a load-more
     * page increment (page 1 stays 1), stops both indicators and writes the message into the empty
     * view.
     */
    @Override
    public void responseError(int code, String message) {
        if (page > 1) {
            page--;
        }
        dismissLoadingDialog();
        showFailedToast(message);
        if (mAdapter.getEmptyView() == null) {
            mAdapter.setEmptyView(mEmptyView);
        }
        mEmptyText.setText(message);
    }

    /**
     * Unlike responseError, page keeps its value here and the empty view text is not changed.
     */
    @Override
    public void requestFailure(Throwable e) {
        dismissLoadingDialog();
        showFailedToast("请求失败");
    }

    /**
     * Example: page 1 with 10 items clears and adds 10; page 2 with 0 items calls loadMoreEnd and
     * keeps the 10 rows.
     */
    @Override
    public void setCommercialData(List<BusinessResultBean> list) {
        // A null or empty first page clears the list below, so the empty view with the "no data"
        // text becomes what the user sees; an empty later page ends the paging.
        if (null == list || list.size() == 0) {
            // The empty view is attached once; later calls only change its text.
            if (mAdapter.getEmptyView() == null) {
                mAdapter.setEmptyView(mEmptyView);
            }
            mEmptyText.setText(getString(R.string.no_data));
            if (page > 1) {
                mAdapter.loadMoreEnd();
            }
        }
        // The first page replaces the list, a load-more page is appended to it.
        if (page == 1) {
            mResultBeans.clear();
        }
        if (null != list) {
            mResultBeans.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Applies a confirmed like to the row at the position captured when it was clicked:
     * is_fabulous becomes 1 and the count goes up by one, e.g. 4 to 5; only that row is rebound.
     */
    @Override
    public void onLikeClickSuccess(int position) {
        mResultBeans.get(position).setIs_fabulous(1);
        mResultBeans.get(position).setFabulous(mResultBeans.get(position).getFabulous() + 1);
        mAdapter.notifyItemChanged(position);
    }

    /**
     * Mirror of onLikeClickSuccess: is_fabulous becomes 0 and the count goes down by one.
     */
    @Override
    public void onLikeClickCancel(int position) {
        mResultBeans.get(position).setIs_fabulous(0);
        mResultBeans.get(position).setFabulous(mResultBeans.get(position).getFabulous() - 1);
        mAdapter.notifyItemChanged(position);
    }

    /**
     * Name and head image open the poster's store list by user id, the enter-store view opens the
     * shop home by store id, and the like views send a toggle whose direction the presenter reads
     * from the reply.
     */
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
                // Without a logged-in user no request is sent.
                if (!checkIsLogin()) {
                    return;
                }
                mPresenter.likeClick(position, mResultBeans.get(position).getNews_id());
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 小卡牌点击事件
        int newsId = mResultBeans.get(position).getNews_id();
        CommercialDetailActivity.onIntent(getActContext(), newsId);
    }

    /**
     * Resetting page to 1 makes the next setCommercialData replace the list instead of appending.
     */
    @Override
    public void onRefresh() {
        page = 1;
        mPresenter.getCommercialList(page);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        mPresenter.getCommercialList(page);
    }

    /**
     * Only a page-1 load turns load-more off and shows the refresh spinner, so a load-more cannot
     * start while a refresh runs.
     */
    @Override
    public void showLoadingDialog() {
        if (page == 1) {
            if (mAdapter.isLoadMoreEnable()) {
                mAdapter.setEnableLoadMore(false);
            }
            if (!mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(true);
            }
        }
    }

    /**
     * May run twice for one failed list request, once from the presenter and once from
     * responseError; each step checks state first, so the second call changes nothing.
     */
    @Override
    public void dismissLoadingDialog() {
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        // Load-more was switched off for the first-page load; it is switched on again once that
        // load has ended.
        if (!mAdapter.isLoadMoreEnable()) {
            mAdapter.setEnableLoadMore(true);
        }
    }
}
