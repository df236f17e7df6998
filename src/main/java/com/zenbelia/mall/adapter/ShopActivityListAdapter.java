/*
 * Shows a list of newsInfoBean entries in a RecyclerView, one item_shop_list_pinglun row each,
 * filling three text views with the entry's username, sender author and content. The list is kept
 * by reference from the constructor, so callers must notify the adapter after changing it.
 */
package com.zenbelia.mall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbelia.mall.R;
import com.zenbelia.mall.model.newsInfoBean;

import java.util.List;

public class ShopActivityListAdapter extends RecyclerView.Adapter<ShopActivityListAdapter.MyHolder>{
    /**
     * Must be non-null, because getItemCount reads its size with no check.
     */
    private List<newsInfoBean> beanList;
    public ShopActivityListAdapter(List<newsInfoBean> beanList) {
        super();
        this.beanList = beanList;
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_list_pinglun, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.usernameTv.setText(beanList.get(position).getUsername());
        holder.senderAuthorTv.setText(beanList.get(position).getSender_author());
        holder.contentTv.setText(beanList.get(position).getContent());

    }

    @Override
    public int getItemCount() {
        return this.beanList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final TextView usernameTv;
        private final TextView senderAuthorTv;
        private final TextView contentTv;

        /**
         * Finds the four views once per inflated row so that binding avoids repeated lookups.
         */
        public MyHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.activity_shop_header2_ImageView);
            usernameTv = (TextView) view.findViewById(R.id.activity_shop_header2_TextView);
            senderAuthorTv = (TextView) view.findViewById(R.id.activity_shop_header2_mTextView);
            contentTv = (TextView) view.findViewById(R.id.activity_shop_header2_uTextView);
        }
    }

}
