/*
 * Presents MainCategory entries in a Spinner by their sc_name, using item_spinner_layout for the
 * closed view and the platform single-choice row for the dropdown. The list is not handed to
 * ArrayAdapter's constructor, so the count and texts come from mCategoryBeans through the
 * overridden getCount, getView and getDropDownView.
 */
package com.zenbelia.mall.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenbelia.mall.R;
import com.zenbelia.mall.entity.MainCategory;

import java.util.List;

public class SpinnerCategoryAdapter extends ArrayAdapter {
    private LayoutInflater inflater;
    private int resource;
    private int textViewResourceId;
    private List<MainCategory> mCategoryBeans;



    /**
     * resource and textViewResourceId are fixed to item_spinner_layout and its item_spinner_text
     * view, which getView uses to inflate and fill rows.
     */
    public SpinnerCategoryAdapter(@NonNull Context context,List<MainCategory> categoryBeanList) {
        super(context, R.layout.item_spinner_layout);
        inflater = LayoutInflater.from(context);
        resource = R.layout.item_spinner_layout;
        textViewResourceId = R.id.item_spinner_text;
        this.mCategoryBeans = categoryBeanList;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A recycled view is reused as is; only its text is replaced.
        if (null == convertView) {
            convertView = inflater.inflate(resource, null);
        }

        //设置数据
        TextView tv = (TextView) convertView.findViewById(textViewResourceId);
        tv.setText(mCategoryBeans.get(position).getSc_name());

        return convertView;
    }
    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (null == convertView) {
            // android.R.id.text1 is the text view inside the platform
            // simple_list_item_single_choice layout.
            convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_single_choice, null);
        }

        //设置数据
        TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
        tv.setText(mCategoryBeans.get(position).getSc_name());

        return convertView;
    }
    @Override
    public int getCount() {
        // Requires a non-null list, since its size is read without a check.
        return mCategoryBeans.size();
    }

}
