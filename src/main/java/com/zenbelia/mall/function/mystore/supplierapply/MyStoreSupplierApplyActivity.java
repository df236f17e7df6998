/*
 * Lets the user apply to a store from a list, which can be narrowed by searching by name. initData
 * loads the full list and the search button reloads it with a keyword. Both requests go through
 * mStoreListCallback, which replaces the adapter's data. The checked row is kept inside the
 * adapter. On commit, that row's store ID and remark are sent, and the screen closes when the
 * server reports success.
 */
package com.zenbelia.mall.function.mystore.supplierapply;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenbelia.mall.R;
import com.zenbelia.mall.adapter.ApplySupplierListAdapter;
import com.zenbelia.mall.base.BaseActivity;
import com.zenbelia.mall.base.BaseJson;
import com.zenbelia.mall.base.BaseJsonCallback;
import com.zenbelia.mall.entity.ApplyAgentInfoBean;
import com.zenbelia.mall.http.shop.SPMyShopRequest;
import com.zenbelia.mall.utils.GsonUtil;
import com.zenbelia.mall.utils.RxKeyboardTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * 申请成为其他店铺的代理商：列出可申请的店铺，可按名称搜索，选中一家、填写备注后提交申请
 */
public class MyStoreSupplierApplyActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener,
        View.OnClickListener {

    private EditText mSearchEt;
    private ApplySupplierListAdapter mAdapter;

    /**
     * Takes an Activity so that the new screen can be started directly from it.
     */
    public static void onIntent(Activity context) {
        context.startActivity(new Intent(context, MyStoreSupplierApplyActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the title settings exist when the base class's onCreate
        // runs.
        setCustomerTitle(true, true, "申请代理");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setViewId() {
        return R.layout.activity_my_store_supplier_apply;
    }

    @Override
    protected void initView() {
        mSearchEt = (EditText) findViewById(R.id.supplier_apply_search_et);
        RecyclerView list = (RecyclerView) findViewById(R.id.supplier_apply_list);
        // Starts empty and is filled when the first response arrives.
        mAdapter = new ApplySupplierListAdapter(new ArrayList<ApplyAgentInfoBean.StoreListBean>());
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
        findViewById(R.id.supplier_apply_search_btn).setOnClickListener(this);
        findViewById(R.id.supplier_apply_commit_btn).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The loading dialog is shown before each request. Both branches of the callbacks dismiss
        // it.
        showLoadingDialog();
        SPMyShopRequest.getApplyCategory(mStoreListCallback);
    }

    /**
     * 可申请店铺和搜索结果都用它显示
     */
    private final BaseJsonCallback mStoreListCallback = new BaseJsonCallback() {
        @Override
        public void onSuc(Response<BaseJson> response) {
            dismissLoadingDialog();
            // The result is parsed into ApplyAgentInfoBean, and only its store_list is shown.
            ApplyAgentInfoBean bean = GsonUtil.changeGsonToBean(response.body().getResult(), ApplyAgentInfoBean.class);
            mAdapter.setNewData(bean.getStore_list());
        }

        @Override
        public void onFail(int code, String msg) {
            dismissLoadingDialog();
            showFailedToast(msg);
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.supplier_apply_search_btn:
                // The keyboard is hidden before searching. The text is sent under "keywords"
                // exactly as typed, so an empty field is still sent.
                RxKeyboardTool.hideSoftInput(this);
                Map<String, String> params = new HashMap<>();
                params.put("keywords", mSearchEt.getText().toString());
                showLoadingDialog();
                SPMyShopRequest.searchApplyShop(params, mStoreListCallback);
                break;
            case R.id.supplier_apply_commit_btn:
                int position = mAdapter.getCheckPosition();
                // -1 means no row is checked. The user is told to choose a store, and no request
                // is made.
                if (position == -1) {
                    showToast("请选择要申请的店铺");
                    return;
                }
                // The position indexes the adapter's current data. The remark comes from that
                // row's bean, not from a separate field on this screen.
                ApplyAgentInfoBean.StoreListBean store = mAdapter.getData().get(position);
                showLoadingDialog();
                SPMyShopRequest.saveApplyHandle(store.getStore_id(), store.getRemark(), new BaseJsonCallback() {
                    @Override
                    public void onSuc(Response<BaseJson> response) {
                        dismissLoadingDialog();
                        // The server's message is shown, and the screen closes only on success.
                        // After a failure the user stays on the screen and can try again.
                        showSuccessToast(response.body().getMsg());
                        finish();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        dismissLoadingDialog();
                        showFailedToast(msg);
                    }
                });
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Any child click in a row changes the checked row inside the adapter, which commit reads
        // later.
        mAdapter.changeChecked(position);
    }
}
