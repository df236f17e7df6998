/*
 * Presents SpinnerIdNameBean entries in a Spinner by name; the closed view comes from a
 * configurable layout and text view id, and the dropdown uses the platform single-choice row. The
 * two-argument constructor fixes item_spinner_layout and does not give the list to ArrayAdapter.
 * The four-argument one takes custom ids and also passes the list to ArrayAdapter. In both cases
 * the count and texts come from mCategoryBeans.
 */
package com.zenbelia.mall.adapter;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenbelia.mall.R;
import com.zenbelia.mall.entity.homelocalshop.SpinnerIdNameBean;

import java.util.List;

public class SpinnerIdNameAdapter extends ArrayAdapter {
    private LayoutInflater inflater;
    private int resource;
    private int textViewResourceId;
    private List<SpinnerIdNameBean> mCategoryBeans;



    public SpinnerIdNameAdapter(@NonNull Context context, List<SpinnerIdNameBean> categoryBeanList) {
        super(context, R.layout.item_spinner_layout);
        inflater = LayoutInflater.from(context);
        resource = R.layout.item_spinner_layout;
        textViewResourceId = R.id.item_spinner_text;
        this.mCategoryBeans = categoryBeanList;
    }

    /**
     * Elements of the raw list must be SpinnerIdNameBean, since getView and getDropDownView read
     * them as that type; any other element type fails with ClassCastException when its row is
     * drawn.
     */
    public SpinnerIdNameAdapter(@NonNull Context context,
                                @LayoutRes int resource,
                                @IdRes int textViewResourceId,
                                @NonNull List categoryBeanList) {
        super(context, resource, textViewResourceId, categoryBeanList);
        this.inflater = LayoutInflater.from(context);
        this.resource = resource;
        this.textViewResourceId = textViewResourceId;
        this.mCategoryBeans = categoryBeanList;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // The layout and text view come from the constructor's arguments, so a custom layout must
        // contain a TextView with textViewResourceId.
        if (null == convertView) {
            convertView = inflater.inflate(resource, null);
        }

        //设置数据
        TextView tv = (TextView) convertView.findViewById(textViewResourceId);
        tv.setText(mCategoryBeans.get(position).getName());

        return convertView;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // The dropdown always uses the platform single-choice row, whichever constructor was used.
        if (null == convertView) {
            convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_single_choice, null);
        }

        //设置数据
        TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
        tv.setText(mCategoryBeans.get(position).getName());

        return convertView;
    }

    @Override
    public int getCount() {
        // Requires a non-null list, since its size is read without a check.
        return mCategoryBeans.size();
    }

}
