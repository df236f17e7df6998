/*
 * Lists store categories as plain text cells and hands the tapped SPStoreClass to the listener.
 * The list is given once in the constructor and never replaced here, so a caller changes it in
 * place and notifies the adapter to refresh.
 */
package com.zenbelia.mall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenbelia.mall.R;
import com.zenbelia.mall.model.shop.SPStoreClass;

import java.util.List;

/**
 * 店铺分类格子，点击交给调用者
 */
public class SPStoreClassListAdapter extends RecyclerView.Adapter<SPStoreClassListAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(SPStoreClass storeClass);
    }

    private final OnItemClickListener mListener;
    private final List<SPStoreClass> mClasses;

    public SPStoreClassListAdapter(OnItemClickListener listener, List<SPStoreClass> classes) {
        mListener = listener;
        mClasses = classes;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_class, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SPStoreClass storeClass = mClasses.get(position);
        holder.name.setText(storeClass.getCat_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(storeClass);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero cells, so onBindViewHolder is never called and its get never
        // runs.
        return mClasses == null ? 0 : mClasses.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            // The root of item_store_class is used directly as the label, so that layout's root
            // must be a TextView or this cast throws ClassCastException.
            name = (TextView) itemView;
        }
    }
}
