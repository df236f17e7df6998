/*
 * Shows the store-management menu. initView registers this fragment as the click listener for each
 * ID in ENTRY_IDS. onClick maps the clicked ID to the screen to open. Adding an entry needs both a
 * new ID in the array and a matching case in the switch.
 */
package com.zenbelia.mall.function.homemystore;

import android.os.Bundle;
import android.view.View;

import com.zenbelia.mall.R;
import com.zenbelia.mall.activity.store.CreateUpdateStoreActivity;
import com.zenbelia.mall.activity.store.SPCompanyAboutActivity;
import com.zenbelia.mall.activity.store.SPJobPostActivity;
import com.zenbelia.mall.base.BaseFragment;
import com.zenbelia.mall.function.mystore.myagentlist.MyStoreAgentListActivity;
import com.zenbelia.mall.function.mystore.mysupplierlist.MyStoreSupplierListActivity;
import com.zenbelia.mall.function.mystore.productmanage.ProductManageListActivity;
import com.zenbelia.mall.function.mystore.publishproduct.PublishProductActivity;

/**
 * 我的店铺：店铺管理各页面的入口
 */
public class HomeMyStoreFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Every ID must exist in fragment_home_my_store. Otherwise findViewById returns null and
     * registering the listener throws.
     */
    private static final int[] ENTRY_IDS = {R.id.my_store_info, R.id.my_store_company, R.id.my_store_job,
            R.id.my_store_products, R.id.my_store_publish, R.id.my_store_agents, R.id.my_store_suppliers};

    public static HomeMyStoreFragment newInstance() {
        return new HomeMyStoreFragment();
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_home_my_store;
    }

    @Override
    protected void initView(View view) {
        // The same listener handles all seven entries, and the switch below chooses the target.
        for (int id : ENTRY_IDS) {
            view.findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_store_info:
                CreateUpdateStoreActivity.onIntent(getActContext());
                break;
            case R.id.my_store_company:
                SPCompanyAboutActivity.onIntent(getActContext());
                break;
            case R.id.my_store_job:
                SPJobPostActivity.onIntent(getActContext());
                break;
            case R.id.my_store_products:
                ProductManageListActivity.onIntent(getActContext());
                break;
            case R.id.my_store_publish:
                // Unlike the other entries, this one passes the hosting Activity and the PUBLISH
                // mode constant, with -1 as the last argument.
                PublishProductActivity.onIntent(getActivity(), PublishProductActivity.PUBLISH, -1);
                break;
            case R.id.my_store_agents:
                MyStoreAgentListActivity.onIntent(getActContext());
                break;
            case R.id.my_store_suppliers:
                MyStoreSupplierListActivity.onIntent(getActContext());
                break;
            // IDs that are not listed above do nothing.
            default:
                break;
        }
    }
}
