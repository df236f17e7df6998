/*
 * Rows of the user's store agents showing store, level, time, status and avatar. One action button
 * is labelled from the status, and its taps go to the owner as child clicks.
 */
package com.zenbelia.mall.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenbelia.mall.R;
import com.zenbelia.mall.entity.MyStoreAgentListBean;
import com.zenbelia.mall.utils.GlideHelper;

import java.util.List;

/**
 * 我的代理商列表：待审核和已通过的可去审核页，其余的可删除
 */
public class MyStoreAgentListAdapter extends BaseQuickAdapter<MyStoreAgentListBean, BaseViewHolder> {

    public MyStoreAgentListAdapter(@Nullable List<MyStoreAgentListBean> data) {
        super(R.layout.item_my_store_agent, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyStoreAgentListBean item) {
        String button;
        // Status is compared by exact text and must be non-null because equals is called on it.
        // "待审核" gives "审核", "审核已通过" gives "查看", and any other status gives "删除".
        if (item.getStatus().equals("待审核")) {
            button = "审核";
        } else if (item.getStatus().equals("审核已通过")) {
            button = "查看";
        } else {
            button = "删除";
        }
        helper.setText(R.id.item_agent_name, item.getSaler_store_name())
                .setText(R.id.item_agent_level, item.getLevel_name())
                .setText(R.id.item_agent_time, item.getAdd_time())
                .setText(R.id.item_agent_status, item.getStatus())
                .setText(R.id.item_agent_btn, button)
                .addOnClickListener(R.id.item_agent_btn);
        ImageView img = helper.getView(R.id.item_agent_img);
        GlideHelper.setNetImageView(item.getStore_avatar(), img);
    }
}
