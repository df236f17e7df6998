/*
 * One banner page holding a single image view that is filled from a string image source on each
 * update.
 */
package com.zenbelia.mall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.zenbelia.mall.utils.GlideHelper;

/**
 * 轮播图的一页：网络图片
 */
public class NetworkImageHolderView implements Holder<String> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        // CENTER_CROP fills the page and crops overflow instead of leaving empty bands.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        // Relies on imageView from createView, so it must be called on the same holder after
        // createView.
        GlideHelper.setNetImageView(data, imageView);
    }
}
