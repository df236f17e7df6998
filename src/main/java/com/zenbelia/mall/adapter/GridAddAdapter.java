/*
 * Grid of picked images with a trailing "add" cell. The list decides the item count, and the add
 * cell sits at index list.size() while fewer than selectMax images are present. Tapping the add
 * cell calls the add listener, and tapping an image calls the optional item listener. The delete
 * control removes the image from the list in place.
 */
package com.zenbelia.mall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.luck.picture.lib.entity.LocalMedia;
import com.zenbelia.mall.R;
import com.zenbelia.mall.utils.GlideHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片网格：已选图片（可删除、可点开）加一个末尾的“添加”格（不足 selectMax 张时）
 */
public class GridAddAdapter extends RecyclerView.Adapter<GridAddAdapter.ViewHolder> {

    /**
     * The two view types share one layout and differ only in how onBindViewHolder fills it.
     */
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    private final LayoutInflater mInflater;
    private final onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;
    /**
     * Holds the list passed to setList itself, not a copy, so deletions here also change the
     * caller's list.
     */
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;

    public GridAddAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        mInflater = LayoutInflater.from(context);
        mOnAddPicClickListener = onAddPicClickListener;
    }

    /**
     * This does not notify, so the caller must refresh the adapter after changing the limit.
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9: three images give 4 items, the last being the add cell; nine images
        // give 9 items and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // When the list is full, no position equals list.size(), so every cell is a picture.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_product_banner_img, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            // A recycled picture cell may be reused here, so its image is cleared and its delete
            // control hidden.
            holder.fiv.setImageDrawable(null);
            holder.del.setVisibility(View.GONE);
            holder.fiv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Not null-checked, unlike the item listener, so the constructor must receive
                    // a non-null add listener.
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        holder.del.setVisibility(View.VISIBLE);
        holder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current adapter position is read at click time, not the bound position,
                // because earlier deletions shift items. NO_POSITION and out-of-range values are
                // ignored.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    // Rebinds the shifted items after the removed index so their content matches
                    // their new positions.
                    notifyItemRangeChanged(index, list.size());
                }
            }
        });
        LocalMedia media = list.get(position);
        // The compressed path is used when present; otherwise the original path is loaded.
        GlideHelper.setImageView(media.getCompressPath() != null ? media.getCompressPath() : media.getPath(), holder.fiv);
        holder.fiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView fiv;
        View del;

        ViewHolder(View view) {
            super(view);
            fiv = (ImageView) view.findViewById(R.id.fiv);
            del = view.findViewById(R.id.ll_del);
        }
    }
}
