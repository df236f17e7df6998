/*
 * Consignee-address list. updateData replaces the backing list and refreshes everything. Each row
 * shows consignee and mobile on one line, and on another a default marker followed by province,
 * city, district and the street address. Tapping a row passes that row's address object to the
 * listener given at construction.
 */
package com.zenbelia.mall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenbelia.mall.R;
import com.zenbelia.mall.model.person.SPConsigneeAddress;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址列表：收货人、电话和完整地址，默认地址带标记
 */
public class SPConsigneeAddressListAdapter extends RecyclerView.Adapter<SPConsigneeAddressListAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(SPConsigneeAddress address);
    }

    private final LayoutInflater mInflater;
    private final OnItemClickListener mListener;
    /**
     * Starts empty so getItemCount is 0 before the first updateData.
     */
    private List<SPConsigneeAddress> mAddresses = new ArrayList<>();

    public SPConsigneeAddressListAdapter(Context context, OnItemClickListener listener) {
        mInflater = LayoutInflater.from(context);
        mListener = listener;
    }

    public void updateData(List<SPConsigneeAddress> addresses) {
        // A null list becomes an empty one, so binding and counting never see null. A non-null
        // list is kept by reference, not copied.
        mAddresses = addresses == null ? new ArrayList<SPConsigneeAddress>() : addresses;
        // A full refresh is used because the whole list may have changed in size and content.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_consignee_address, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SPConsigneeAddress address = mAddresses.get(position);
        // Consignee and mobile are joined by two spaces, for example "Wang  13800000000".
        holder.nameTxtv.setText(address.getConsignee() + "  " + address.getMobile());
        // A default address, with isDefault equal to 1, gets a "[默认] " prefix. Province, city and
        // district are joined with no separator before a space and the street, for example "[默认]
        // 广东省深圳市南山区 科技园1号".
        holder.addressTxtv.setText((address.getIsDefault() == 1 ? "[默认] " : "") + address.getProvinceName()
                + address.getCityName() + address.getDistrictName() + " " + address.getAddress());
        // The listener is replaced on every bind, so a recycled row always reports the address it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mListener is not null-checked, so the constructor must receive a non-null
                // listener.
                mListener.onItemClick(address);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mAddresses.size();
    }

    /**
     * Caches the two text views once per inflated row so binding does no view lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameTxtv;
        TextView addressTxtv;

        ViewHolder(View itemView) {
            super(itemView);
            nameTxtv = (TextView) itemView.findViewById(R.id.address_name_txtv);
            addressTxtv = (TextView) itemView.findViewById(R.id.address_detail_txtv);
        }
    }
}
