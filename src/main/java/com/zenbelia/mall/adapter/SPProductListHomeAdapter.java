/*
 * Fills a grid of product cells with name, price and a network image, and passes a cell tap to the
 * listener. updateData replaces the whole list and redraws. Each bind looks up the product by
 * position and sets a click handler that reports the product, the tapped view and that position.
 */
package com.zenbelia.mall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbelia.mall.R;
import com.zenbelia.mall.model.SPProduct;
import com.zenbelia.mall.utils.GlideHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 旧首页“猜你喜欢”商品格子
 */
public class SPProductListHomeAdapter extends RecyclerView.Adapter<SPProductListHomeAdapter.ViewHolder> {

    /**
     * Host callbacks; onItemClick is invoked from each cell tap with the product bound to that
     * cell.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, SPProduct product);

        void onSimilarClick(int catId);
    }

    private final Context mContext;
    private final OnItemClickListener mListener;
    private List<SPProduct> mProducts = new ArrayList<>();

    public SPProductListHomeAdapter(Context context, OnItemClickListener listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show up after the next
     * notify.
     */
    public void updateData(List<SPProduct> products) {
        mProducts = products;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_product_home, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final SPProduct product = mProducts.get(position);
        holder.name.setText(product.getGoodsName());
        holder.price.setText("¥" + product.getShopPrice());
        // Loads the product's original image into the cell through GlideHelper.
        GlideHelper.setNetImageView(product.getOriginalImg(), holder.img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when the cell was bound, not looked up at click
                // time.
                mListener.onItemClick(v, position, product);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mProducts.size();
    }

    /**
     * Caches the three child views once per inflated cell so each bind avoids findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView img;
        final TextView name;
        final TextView price;

        ViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.product_img);
            name = (TextView) itemView.findViewById(R.id.product_name_txtv);
            price = (TextView) itemView.findViewById(R.id.product_price_txtv);
        }
    }
}
