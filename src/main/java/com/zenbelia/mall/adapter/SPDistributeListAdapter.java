/*
 * Shows distribution products as rows with a check icon, name and price, and passes taps to the
 * caller's listener instead of changing anything itself. updateData swaps in the list and redraws;
 * each bind reads the product's selected flag and sets two click handlers on the row. A row tap
 * reports the product to open it, while a check-icon tap reports the product with the opposite of
 * its bound state, so the listener must update the product and call updateData again for the icon
 * to change.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 分销商品列表：点击行打开商品，点击勾选框选中或取消
 */
public class SPDistributeListAdapter extends RecyclerView.Adapter<SPDistributeListAdapter.ViewHolder> {

    /**
     * Implemented by the host screen; it must be non-null because both click handlers call it
     * without a check.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, SPProduct product);

        void checkProductFromCart(SPProduct product, boolean isCheck);
    }

    private final LayoutInflater mInflater;
    private final OnItemClickListener mListener;
    private List<SPProduct> mProducts = new ArrayList<>();

    public SPDistributeListAdapter(Context context, OnItemClickListener listener) {
        mInflater = LayoutInflater.from(context);
        mListener = listener;
    }

    /**
     * A null list becomes an empty one so getItemCount never sees null; a non-null list is kept by
     * reference, not copied.
     */
    public void updateData(List<SPProduct> products) {
        mProducts = products == null ? new ArrayList<SPProduct>() : products;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_distribute_product, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final SPProduct product = mProducts.get(position);
        // Only the string "1" counts as selected; null or any other value shows the unchecked
        // icon.
        final boolean checked = "1".equals(product.getSelected());
        holder.nameTxtv.setText(product.getGoodsName());
        holder.priceTxtv.setText("¥" + product.getShopPrice());
        holder.checkImgv.setImageResource(checked ? R.drawable.icon_checked : R.drawable.icon_checkno);
        holder.checkImgv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the requested new state: a row bound with "1" sends false. The flag is
                // captured at bind time, so repeated taps before a rebind send the same value.
                mListener.checkProductFromCart(product, !checked);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time, which can differ from the bind position after
                // inserts or removals and is RecyclerView.NO_POSITION (-1) while the row is being
                // removed.
                mListener.onItemClick(v, holder.getAdapterPosition(), product);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mProducts.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView checkImgv;
        TextView nameTxtv;
        TextView priceTxtv;

        ViewHolder(View itemView) {
            super(itemView);
            checkImgv = (ImageView) itemView.findViewById(R.id.distribute_check_imgv);
            nameTxtv = (TextView) itemView.findViewById(R.id.distribute_name_txtv);
            priceTxtv = (TextView) itemView.findViewById(R.id.distribute_price_txtv);
        }
    }
}
