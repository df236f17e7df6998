/*
 * Rows of the user's own published opportunities, showing title and time. The edit and delete
 * controls are reported as child clicks to the adapter's owner.
 */
package com.zenbelia.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenbelia.mall.R;
import com.zenbelia.mall.entity.CommercialMineListBean;

import java.util.List;

/**
 * 我的合作：我发布的商机，可编辑、删除
 */
public class CommercialMyListAdapter extends BaseQuickAdapter<CommercialMineListBean, BaseViewHolder> {

    public CommercialMyListAdapter(@Nullable List<CommercialMineListBean> data) {
        super(R.layout.item_commercial_my_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommercialMineListBean item) {
        // The text and the icon of each action are registered separately, so a child-click handler
        // must treat item_comm_edit_text and item_comm_edit_img as the same action, and likewise
        // the two delete ids.
        helper.setText(R.id.item_comm_title, item.getNews_title())
                .setText(R.id.item_comm_time, item.getAdd_time())
                .addOnClickListener(R.id.item_comm_edit_text)
                .addOnClickListener(R.id.item_comm_edit_img)
                .addOnClickListener(R.id.item_comm_delete_text)
                .addOnClickListener(R.id.item_comm_delete_img);
    }
}
