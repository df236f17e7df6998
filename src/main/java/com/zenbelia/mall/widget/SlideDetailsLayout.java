/*
 * Switches between two stacked children by visibility, not by animation. CLOSE shows child 0 and
 * OPEN shows child 1. onFinishInflate applies CLOSE once the children exist, without telling the
 * listener. smoothOpen and smoothClose go through setStatus, which does nothing when the status is
 * unchanged; otherwise it updates the views and then notifies the listener.
 */
package com.zenbelia.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 上拉查看详情：第一个子控件是商品信息，第二个是详情；打开时显示详情，关闭时回到商品信息
 */
public class SlideDetailsLayout extends FrameLayout {

    public enum Status {
        OPEN, CLOSE
    }

    public interface OnSlideDetailsListener {
        void onStatusChanged(Status status);
    }

    private Status mStatus = Status.CLOSE;
    private OnSlideDetailsListener mListener;

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        show(Status.CLOSE);
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
        mListener = listener;
    }

    public void smoothOpen(boolean smooth) {
        setStatus(Status.OPEN);
    }

    public void smoothClose(boolean smooth) {
        setStatus(Status.CLOSE);
    }

    private void setStatus(Status status) {
        if (mStatus == status) {
            return;
        }
        show(status);
        if (mListener != null) {
            mListener.onStatusChanged(status);
        }
    }

    private void show(Status status) {
        mStatus = status;
        // With fewer than two children only the status is recorded, and the views are left
        // untouched.
        if (getChildCount() >= 2) {
            getChildAt(0).setVisibility(status == Status.OPEN ? GONE : VISIBLE);
            getChildAt(1).setVisibility(status == Status.OPEN ? VISIBLE : GONE);
        }
    }
}
