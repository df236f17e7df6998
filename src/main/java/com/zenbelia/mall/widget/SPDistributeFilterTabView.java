/*
 * Builds a row of five equal-width text tabs in code. Tab i carries ProductSortType.values()[i] as
 * its tag, so a click maps straight back to its sort type. Clicking a sort tab colours it red and
 * the rest dark grey, while the filter tab leaves the colours as they are. Every click is passed
 * to the listener when one is set.
 */
package com.zenbelia.mall.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 分销商品的排序栏：综合、新品、销量、价格（带升降箭头）、筛选
 */
public class SPDistributeFilterTabView extends LinearLayout implements View.OnClickListener {

    public enum ProductSortType {
        composite, news, salenum, price, filter
    }

    public interface OnSortClickListener {
        void onFilterClick(ProductSortType sortType);
    }

    /**
     * Positions must match ProductSortType's order. A title without a constant at the same index
     * makes values()[i] throw.
     */
    private static final String[] TITLES = {"综合", "新品", "销量", "价格", "筛选"};

    private OnSortClickListener mListener;
    private final TextView[] mTabs = new TextView[TITLES.length];

    public SPDistributeFilterTabView(Context context) {
        this(context, null);
    }

    public SPDistributeFilterTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < TITLES.length; i++) {
            TextView tab = new TextView(context);
            tab.setText(TITLES[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(Color.DKGRAY);
            tab.setPadding(0, 24, 0, 24);
            tab.setTag(ProductSortType.values()[i]);
            tab.setOnClickListener(this);
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            mTabs[i] = tab;
        }
    }

    public void setOnSortClickListener(OnSortClickListener listener) {
        mListener = listener;
    }

    /**
     * 价格的箭头：true 向上，false 向下
     */
    public void setSort(boolean up) {
        // Rebuilds the price text from its base title each time, so arrows never stack up.
        mTabs[ProductSortType.price.ordinal()].setText(TITLES[ProductSortType.price.ordinal()] + (up ? "↑" : "↓"));
    }

    @Override
    public void onClick(View v) {
        ProductSortType type = (ProductSortType) v.getTag();
        if (type != ProductSortType.filter) {
            for (TextView tab : mTabs) {
                tab.setTextColor(tab == v ? Color.RED : Color.DKGRAY);
            }
        }
        if (mListener != null) {
            mListener.onFilterClick(type);
        }
    }
}
