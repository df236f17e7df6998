/*
 * Shows the logged-in user's supplier relationships in a pull-to-refresh list and lets the user
 * end or delete each one. initData calls onRefresh, which asks the presenter for the list. The
 * presenter then calls back showLoadingDialog, setSupplierList and dismissLoadingDialog, and these
 * drive the swipe spinner. Tapping a row's child view opens a confirm dialog whose OK sends a stop
 * or delete request, and on success stopOrDelete patches mBeans at the same position. mBeans is
 * the one list the adapter was built on, so it is always changed in place and never reassigned.
 */
package com.zenbelia.mall.function.mystore.mysupplierlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenbelia.mall.R;
import com.zenbelia.mall.adapter.MySupplierListAdapter;
import com.zenbelia.mall.base.BaseActivity;
import com.zenbelia.mall.entity.MySupplierListBean;
import com.zenbelia.mall.function.mystore.supplierapply.MyStoreSupplierApplyActivity;
import com.zenbelia.mall.utils.SPConfirmDialog;
import com.zenbelia.mall.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, as the refresh listener, and as the adapter's row and row-child
 * click listener.
 */
public class MyStoreSupplierListActivity extends BaseActivity implements MyStoreSupplierListPresenter.SupplierView
        , SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener
        , BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.supplier_list)
    RecyclerView mSupplierList;
    @BindView(R.id.view_refresh)
    SwipeRefreshLayout mViewRefresh;
    /**
     * Parts of mEmptyView, filled once in initView with the supplier-specific image and text.
     */
    private ImageView mEmptyImg;
    private TextView mEmptyText;

    /**
     * The same instance is passed to the adapter constructor in initView. Reassigning it would
     * leave the adapter showing the old list.
     */
    private List<MySupplierListBean> mBeans;
    private MyStoreSupplierListPresenter mPresenter;
    private MySupplierListAdapter mSupplierListAdapter;
    private View mEmptyView;
    /**
     * STOP and DELETE are the type codes documented in the model: 1 ends cooperation and 2
     * deletes. The presenter echoes them back unchanged into stopOrDelete.
     */
    private final int STOP = 1;
    private final int DELETE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCustomerTitle(true, true, "我的供货商");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // The presenter must get its view before any request, because getSupplierList dereferences
        // mView to build the model and show loading.
        mPresenter = new MyStoreSupplierListPresenter();
        mPresenter.setView(this);
        mBeans = new ArrayList<>();
        mSupplierListAdapter = new MySupplierListAdapter(mBeans);
        initRefreshView(mViewRefresh);
        mSupplierList.setLayoutManager(new LinearLayoutManager(this));
        mSupplierList.setAdapter(mSupplierListAdapter);
        mViewRefresh.setOnRefreshListener(this);
        // Inflated once with no parent. setSupplierList attaches it to the adapter only when an
        // empty result first arrives.
        mEmptyView = LayoutInflater.from(this).inflate(R.layout.view_empty, null, false);
        mEmptyImg = mEmptyView.findViewById(R.id.view_empty_img);
        mEmptyText = mEmptyView.findViewById(R.id.view_empty_text);
        mEmptyImg.setImageResource(R.mipmap.empty_supplier_list);
        mEmptyText.setText(getString(R.string.empty_text_supplier));
        mSupplierListAdapter.setOnItemChildClickListener(this);
        mSupplierListAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // The first load takes the same path as a user pull, so the spinner logic is shared.
        onRefresh();
    }

    @OnClick(R.id.supplier_apply_btn)
    public void onViewClicked() {
        MyStoreSupplierApplyActivity.onIntent(this);
    }

    @Override
    protected int setViewId() {
        return R.layout.activity_my_store_supplier_list;
    }

    public static void onIntent(Context context) {
        Intent intent = new Intent(context, MyStoreSupplierListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onRefresh() {
        mPresenter.getSupplierList();
    }

    @Override
    public void showLoadingDialog() {
        // Loading is shown as the swipe spinner rather than a dialog. The check skips the call
        // when a user pull has already started the spinner.
        if (!mViewRefresh.isRefreshing()) {
            mViewRefresh.setRefreshing(true);
        }
    }

    @Override
    public void dismissLoadingDialog() {
        // Runs the base dismissal as well, then stops the spinner only if it is showing.
        super.dismissLoadingDialog();
        if (mViewRefresh.isRefreshing()) {
            mViewRefresh.setRefreshing(false);
        }
    }

    @Override
    public void setSupplierList(List<MySupplierListBean> beans) {
        // Clearing and refilling keeps the adapter's list instance.
        mBeans.clear();
        mBeans.addAll(beans);
        // The empty view is attached at most once, on the first empty result. For example, with 0
        // beans and no empty view, it is set. A later result with 3 beans shows rows, because the
        // adapter shows its empty view only while the data is empty.
        if (beans.size() == 0 && mSupplierListAdapter.getEmptyView() == null) {
            mSupplierListAdapter.setEmptyView(mEmptyView);
        }
        mSupplierListAdapter.notifyDataSetChanged();
    }

    @Override
    public void stopOrDelete(int type, int position) {
        // STOP keeps the row and only replaces its status text, so only that row is redrawn.
        // DELETE removes the row, which shifts later positions, so the whole list is refreshed.
        if (type == STOP) {
            mBeans.get(position).setStatus(getString(R.string.cooperation_finish));
            mSupplierListAdapter.notifyItemChanged(position);
        } else if (type == DELETE) {
            mBeans.remove(position);
            mSupplierListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A row whose status text equals the audit_pass string is an active cooperation and is
        // offered STOP. Any other status is offered DELETE.
        if (mBeans.get(position).getStatus().equals(getString(R.string.audit_pass))) {
            showConfirmDialog("确认终止合作？再次合作需要重新申请", "信息", new SPConfirmDialog.ConfirmDialogListener() {
                @Override
                public void clickOk(int which) {
                    // The supplier id is read from mBeans when OK is pressed, using the position
                    // captured at click time.
                    mPresenter.stopOrDeleteSupplier(STOP, mBeans.get(position).getId(), position);
                }
            }, 1);
        } else {
            showConfirmDialog("确认删除？这将撤销申请记录或终止合作", "信息", new SPConfirmDialog.ConfirmDialogListener() {

                @Override
                public void clickOk(int which) {
                    mPresenter.stopOrDeleteSupplier(DELETE, mBeans.get(position).getId(), position);
                }
            }, 0);
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A row tap opens the supplier's shop by its store_id, whatever its status.
        Util.go2ShopHome(this, mBeans.get(position).getStore_id());
    }
}
