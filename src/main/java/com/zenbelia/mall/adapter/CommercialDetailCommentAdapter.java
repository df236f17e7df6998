/*
 * Shows the comments on a post's detail screen: store name, time and content text, with the store
 * avatar loaded through GlideHelper.setCircleHead. It shares the item_news_comment layout with the
 * news comment list and also fills in the time view.
 */
package com.zenbelia.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenbelia.mall.R;
import com.zenbelia.mall.entity.CommercialDetailBean;
import com.zenbelia.mall.utils.GlideHelper;

import java.util.List;

public class CommercialDetailCommentAdapter extends BaseQuickAdapter<CommercialDetailBean.MsgdataBean, BaseViewHolder>{
    public CommercialDetailCommentAdapter(@Nullable List<CommercialDetailBean.MsgdataBean> data) {
        super(R.layout.item_news_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommercialDetailBean.MsgdataBean item) {
        helper.setText(R.id.item_name_tv, item.getStore_name())
                .setText(R.id.item_time, item.getTime())
                .setText(R.id.item_content_tv, item.getContent());
        // Uses the base adapter's mContext, so rows can be bound only once that context is
        // available.
        GlideHelper.setCircleHead(mContext,item.getStore_avatar(),helper.getView(R.id.item_head_img));
    }
}
