/*
 * Shows a post's content blocks in order, each with its version text and an image loaded from
 * imgs.
 */
package com.zenbelia.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenbelia.mall.R;
import com.zenbelia.mall.entity.CommercialDetailBean;
import com.zenbelia.mall.utils.GlideHelper;

import java.util.List;

public class CommercialDetailContentAdapter extends BaseQuickAdapter<CommercialDetailBean.ContentBean, BaseViewHolder> {

    public CommercialDetailContentAdapter(@Nullable List<CommercialDetailBean.ContentBean> data) {
        super(R.layout.item_commercial_list_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommercialDetailBean.ContentBean item) {
        helper.setText(R.id.item_detail_content_text, item.getVersion())
        .addOnClickListener(R.id.item_detail_content_img);
        // The imgs value goes to setNetImageView as is. Image clicks were registered above, so the
        // host's item-child click listener handles them.
        GlideHelper.setNetImageView(item.getImgs(), helper.getView(R.id.item_detail_content_img));
    }
}
