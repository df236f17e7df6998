/*
 * Picked-image grid with a trailing add cell, built on the quick-adapter base class. It overrides
 * the item count and the binding instead of using convert. Both the image and the delete control
 * are registered as child clicks, so the owner tells the add cell apart by position equal to the
 * data size.
 */
package com.zenbelia.mall.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenbelia.mall.R;
import com.zenbelia.mall.utils.GlideHelper;

import java.util.List;

/**
 * 图片网格：已选图片加一个末尾的“添加”格（不足 maxCount 张时）
 */
public class ProductBannerImgAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    private final int maxCount;

    public ProductBannerImgAdapter(@Nullable List<LocalMedia> data, int maxCount) {
        super(R.layout.item_product_banner_img, data);
        this.maxCount = maxCount;
    }

    @Override
    public int getItemCount() {
        // With maxCount 6: two images give 3 cells with the add cell last, and six images give 6
        // cells with no add cell.
        return getData().size() < maxCount ? getData().size() + 1 : getData().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 0, so all cells, including the extra add cell, use the item
        // layout and no header, footer or empty types appear.
        return 0;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Registered on every bind, including the add cell, so a delete click at the add position
        // must be ignored by the handler.
        holder.addOnClickListener(R.id.fiv).addOnClickListener(R.id.ll_del);
        ImageView fiv = holder.getView(R.id.fiv);
        if (position == getData().size()) {
            // 添加格
            fiv.setImageDrawable(null);
            // setGone with false hides the delete control on the add cell, and true shows it on
            // picture cells.
            holder.setGone(R.id.ll_del, false);
        } else {
            holder.setGone(R.id.ll_del, true);
            // Only the compressed path is loaded for picture cells.
            GlideHelper.setImageView(getData().get(position).getCompressPath(), fiv);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
    }
}
