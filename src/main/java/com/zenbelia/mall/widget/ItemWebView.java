/*
 * A WebView nested inside a scrolling grandparent that keeps touch events for itself, except on a
 * downward drag while the page is at its top, which lets the grandparent scroll instead.
 */
package com.zenbelia.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class ItemWebView extends WebView {

    public float oldY;
    private int scrollY;

    public ItemWebView(Context context) {
        super(context);
    }

    public ItemWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ItemWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Needs at least two ancestors, and claims the gesture from the grandparent as
                // soon as it starts.
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
                oldY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float newY = ev.getY();
                float s = newY - oldY;
                // A positive s means the finger moved down; at offset 0, with oldY 100 and newY
                // 130, the grandparent may intercept again.
                if (s > 0 && scrollY == 0)
                    getParent().getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }

        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Keeps the vertical offset for the top-of-page test.
        scrollY = t;
        super.onScrollChanged(l, t, oldl, oldt);
    }

}
