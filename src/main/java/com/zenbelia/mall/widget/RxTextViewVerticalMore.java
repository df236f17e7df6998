/*
 * A ViewFlipper that fades from one view to the next every 3000 ms. setViews replaces any earlier
 * set and restarts flipping.
 */
package com.zenbelia.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * 竖直滚动的跑马灯：setViews 给出的各行依次向上翻动
 */
public class RxTextViewVerticalMore extends ViewFlipper {

    public RxTextViewVerticalMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
    }

    public void setViews(List<View> views) {
        removeAllViews();
        for (View view : views) {
            addView(view);
        }
        startFlipping();
    }
}
