/*
 * Grid spacing that reserves, on the right and bottom of every item, the divider drawable's
 * intrinsic width and height.
 */
package com.zenbelia.mall.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格分割线：每项右边和下边留出分割图的宽高
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;

    public DividerGridItemDecoration(Context context, Drawable divider) {
        mDivider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only offsets are set and nothing is drawn, so the gap shows whatever is behind the
        // items. A drawable without an intrinsic size reports -1 here.
        outRect.set(0, 0, mDivider.getIntrinsicWidth(), mDivider.getIntrinsicHeight());
    }
}
