/*
 * Shows the logged-in user's agents in a pull-to-refresh list, and each row's button either opens
 * the audit screen or deletes the agent, depending on the row's status. The presenter fetches data
 * and reports back through the AgentView methods. setAgentList refills the list the adapter was
 * built on, and delAgentSuccess removes a row by position. Loading calls drive the swipe-refresh
 * spinner as well as the base dialog, and a RESULT_OK from any returning screen reloads the list.
 */
package com.zenbelia.mall.function.mystore.myagentlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenbelia.mall.R;
import com.zenbelia.mall.adapter.MyStoreAgentListAdapter;
import com.zenbelia.mall.base.BaseActivity;
import com.zenbelia.mall.entity.MyStoreAgentListBean;
import com.zenbelia.mall.function.mystore.myagentaudit.MyStoreAgentAuditActivity;
import com.zenbelia.mall.utils.Lg;
import com.zenbelia.mall.utils.SPConfirmDialog;

import java.util.ArrayList;
import java.util.List;

public class MyStoreAgentListActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener, MyStoreAgentListPresenter.AgentView {

    @BindView(R.id.agent_list)
    RecyclerView mAgentList;
    @BindView(R.id.view_refresh)
    SwipeRefreshLayout mViewRefresh;

    private MyStoreAgentListAdapter mAdapter;

    private List<MyStoreAgentListBean> mBeans;

    private MyStoreAgentListPresenter mPresenter;

    private View mEmptyView;
    private TextView mEmptyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCustomerTitle(true, true, "我的代理商");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setViewId() {
        return R.layout.activity_my_agent_list;
    }

    @Override
    protected void initView() {
        // The presenter is attached first, since its requests build their model from this view's
        // context.
        mPresenter = new MyStoreAgentListPresenter();
        mPresenter.setView(this);


        // mBeans is the list handed to the adapter below; later updates change its contents in
        // place instead of reassigning it.
        mBeans = new ArrayList<>();
        mEmptyView = LayoutInflater.from(this).inflate(R.layout.empty_text_view, null, false);
        mEmptyText = (TextView) mEmptyView.findViewById(R.id.view_empty_text);
        mAdapter = new MyStoreAgentListAdapter(mBeans);
        initRefreshView(mViewRefresh);
        mAgentList.setLayoutManager(new LinearLayoutManager(this));
        mAgentList.setAdapter(mAdapter);

        mViewRefresh.setOnRefreshListener(this);
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        // The first load takes the same path as a pull-to-refresh.
        onRefresh();
    }

    /**
     * Starts this screen with no extras.
     */
    public static void onIntent(Context context) {
        Intent intent = new Intent(context, MyStoreAgentListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        if (view.getId() == R.id.item_agent_btn) {
            // Rows whose status is "待审核" or "审核已通过" open the audit screen for that agent's id. Any
            // other status offers removal after a confirmation dialog.
            if (mBeans.get(position).getStatus().equals("待审核")) {
                //去审核页面
                MyStoreAgentAuditActivity.onIntent(this,mBeans.get(position).getId());
            } else if (mBeans.get(position).getStatus().equals("审核已通过")) {
                //去审核页面
                MyStoreAgentAuditActivity.onIntent(this,mBeans.get(position).getId());
            } else {
                showConfirmDialog("解除关系并删除？", "提示", new SPConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void clickOk(int id) {
                        Lg.e("data", "bean.size() :" + mBeans.size());
                        // The row position travels with the delete request and comes back in
                        // delAgentSuccess, which removes that row.
                        mPresenter.delMyAgent(position,mBeans.get(position).getId());
                    }
                },1);
            }
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.getAgentList();
    }

    @Override
    public void setAgentList(List<MyStoreAgentListBean> beans) {
        // Clearing and re-adding keeps the adapter's list instance. An empty result installs the
        // empty view only the first time, and later empty results reuse it.
        mBeans.clear();
        mBeans.addAll(beans);
        if (beans.size() == 0 && mAdapter.getEmptyView() == null) {
            mAdapter.setEmptyView(mEmptyView);
            mEmptyText.setText(getString(R.string.no_data));
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void delAgentSuccess(int position) {
        // Removes the row through the adapter, which also refreshes the displayed list.
        mAdapter.remove(position);
        Lg.e("data", "bean.size() :" + mBeans.size());
    }


    @Override
    public void showLoadingDialog() {
        super.showLoadingDialog();
        // The spinner may already be running from a user pull; otherwise it is started, so
        // presenter-driven loads show it too.
        if (!mViewRefresh.isRefreshing()) {
            mViewRefresh.setRefreshing(true);
        }
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
        if (mViewRefresh.isRefreshing()) {
            mViewRefresh.setRefreshing(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any screen that returns RESULT_OK triggers a reload.
        if (resultCode == Activity.RESULT_OK) {
            //刷新list
            onRefresh();
        }
    }
}
