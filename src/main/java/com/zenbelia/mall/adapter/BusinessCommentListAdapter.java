/*
 * Shows news comments as rows of username and content text, with the commenter's head picture
 * loaded through GlideHelper.setCircleHead using the base adapter's mContext.
 */
package com.zenbelia.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenbelia.mall.R;
import com.zenbelia.mall.model.newsInfoBean;
import com.zenbelia.mall.utils.GlideHelper;

import java.util.List;

public class BusinessCommentListAdapter extends BaseQuickAdapter<newsInfoBean, BaseViewHolder> {
    public BusinessCommentListAdapter(@Nullable List<newsInfoBean> data) {
        super(R.layout.item_news_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, newsInfoBean item) {
        helper.setText(R.id.item_name_tv, item.getUsername())
                .setText(R.id.item_content_tv, item.getContent());
        // The head picture value is passed to the helper as is, with no host prefix added here.
        GlideHelper.setCircleHead(mContext, item.getHead_pic(), helper.getView(R.id.item_head_img));
    }
}
