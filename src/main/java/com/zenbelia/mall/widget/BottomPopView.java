/*
 * A RelativeLayout for content shown at the bottom, whose measured height is capped at two thirds
 * of the screen height.
 */
package com.zenbelia.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * for the view show in bottom
 */
public class BottomPopView extends RelativeLayout {
    public BottomPopView(Context context) {
        super(context);
    }

    public BottomPopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Context context = getContext();
        // Without a context, the parent's spec is used unchanged.
        if (context == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // On a 1920-pixel-high display this gives 1280; AT_MOST lets children measure smaller, but
        // never taller.
        int maxHeight = getScreenHeight(context) * 2 / 3;
        int heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }

    private int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

}
