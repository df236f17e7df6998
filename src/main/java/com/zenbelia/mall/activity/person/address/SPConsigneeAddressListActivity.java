package com.zenbelia.mall.activity.person.address;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.zenbelia.mall.activity.common.SPBaseActivity;
import com.zenbelia.mall.widget.RecyclerViewEmptySupport;

/**
 * 地址管理（由个人中心模块完成；这里只有商品详情打开它、SPConsigneeAddressListActivity_ 编译所需的成员）
 */
public class SPConsigneeAddressListActivity extends SPBaseActivity {

    RecyclerViewEmptySupport mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    View mEmptyView;

    void onViewClick(View view) {
    }
}
