/*
 * Swaps the list with a separate empty view, but only when asked. No adapter observer is
 * registered, so the caller must set the empty view and call notifyAdapterChange after every data
 * change.
 */
package com.zenbelia.mall.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 列表为空时显示 emptyView
 */
public class RecyclerViewEmptySupport extends RecyclerView {

    private View emptyView;

    public RecyclerViewEmptySupport(Context context) {
        super(context);
    }

    public RecyclerViewEmptySupport(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewEmptySupport(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    /**
     * 数据变化后调用：没有数据时显示 emptyView，否则显示列表
     */
    public void notifyAdapterChange() {
        Adapter<?> adapter = getAdapter();
        // Without an adapter or an empty view, both visibilities stay as they are.
        if (adapter == null || emptyView == null) {
            return;
        }
        boolean empty = adapter.getItemCount() == 0;
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
