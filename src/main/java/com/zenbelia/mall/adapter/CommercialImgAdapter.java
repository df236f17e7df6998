/*
 * Image grid inside a business-opportunity card, where each list string is one cell's image
 * source.
 */
package com.zenbelia.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenbelia.mall.R;
import com.zenbelia.mall.utils.GlideHelper;

import java.util.List;

/**
 * 商机卡片里的图片九宫格
 */
public class CommercialImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CommercialImgAdapter(@Nullable List<String> data) {
        super(R.layout.item_commercial_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The string is handed to GlideHelper.setNetImageView exactly as stored in the list, with
        // no prefix added.
        GlideHelper.setNetImageView(item, helper.getView(R.id.item_commercial_img));
    }
}
