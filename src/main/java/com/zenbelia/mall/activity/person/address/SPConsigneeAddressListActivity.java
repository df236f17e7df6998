/*
 * Shows the user's consignee addresses in a pull-to-refresh list and, in pick mode, hands a tapped
 * address back to the caller. onCreate decides the mode from the getAddress extra, initSubViews
 * connects the list, empty view and adapter, and initData fetches the addresses. Both request
 * callbacks stop the refresh spinner. A pull-to-refresh, or a RESULT_OK return from the edit
 * screen started with request code 1, calls initData again to reload the list.
 */
package com.zenbelia.mall.activity.person.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.zenbelia.mall.R;
import com.zenbelia.mall.activity.common.SPBaseActivity;
import com.zenbelia.mall.adapter.SPConsigneeAddressListAdapter;
import com.zenbelia.mall.http.base.SPFailuredListener;
import com.zenbelia.mall.http.base.SPSuccessListener;
import com.zenbelia.mall.http.person.SPUserRequest;
import com.zenbelia.mall.model.person.SPConsigneeAddress;
import com.zenbelia.mall.widget.RecyclerViewEmptySupport;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.util.List;

/**
 * 地址管理；getAddress 为 "1" 时是选择地址：点选的地址以 consignee 返回
 */
@EActivity(R.layout.person_address_list)
public class SPConsigneeAddressListActivity extends SPBaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        SPConsigneeAddressListAdapter.OnItemClickListener {

    @ViewById(R.id.consignee_listv)
    RecyclerViewEmptySupport mRecyclerView;
    @ViewById(R.id.swipe_refresh_widget)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @ViewById(R.id.empty_lstv)
    View mEmptyView;

    private SPConsigneeAddressListAdapter mAdapter;
    private boolean isPick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCustomerTitle(true, true, "地址管理");
        super.onCreate(savedInstanceState);
        // Calling equals on the literal means a missing extra gives false rather than a crash. Any
        // value other than "1" selects manage mode, where taps on an address do nothing.
        isPick = "1".equals(getIntent().getStringExtra("getAddress"));
    }

    @AfterViews
    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initSubViews() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list shows this view in its place while the adapter holds no addresses.
        mRecyclerView.setEmptyView(mEmptyView);
        mAdapter = new SPConsigneeAddressListAdapter(this, this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        showLoadingSmallToast();
        SPUserRequest.getConsigneeAddressList(new SPSuccessListener() {
            @Override
            public void onRespone(String msg, Object data) {
                hideLoadingSmallToast();
                // Both callbacks turn the spinner off, so it stops after a refresh whether the
                // request succeeds or fails.
                mSwipeRefreshLayout.setRefreshing(false);
                // The unchecked cast depends on the request delivering a List of
                // SPConsigneeAddress as data.
                mAdapter.updateData((List<SPConsigneeAddress>) data);
                mRecyclerView.notifyAdapterChange();
            }
        }, new SPFailuredListener(this) {
            @Override
            public void onRespone(String msg, int errorCode) {
                hideLoadingSmallToast();
                mSwipeRefreshLayout.setRefreshing(false);
                showFailedToast(msg);
            }
        });
    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void onItemClick(SPConsigneeAddress address) {
        // Outside pick mode the click is ignored.
        if (isPick) {
            // The caller reads the chosen address from the "consignee" extra of the result.
            setResult(RESULT_OK, new Intent().putExtra("consignee", address));
            finish();
        }
    }

    @Click(R.id.add_address_btn)
    void onViewClick(View view) {
        // Request code 1 is the value onActivityResult checks before it reloads.
        startActivityForResult(new Intent(this, SPConsigneeAddressEditActivity.class), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit screen or any other request code leaves the current list as it is.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            initData();
        }
    }
}
