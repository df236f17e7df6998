/*
 * Calls onLoadMore when scrolling stops with the last item of a linearly laid-out RecyclerView on
 * screen. onScrolled saves the item positions and counts, and onScrollStateChanged reads them once
 * scrolling goes idle. After each load, canLoad stays false until the item count grows or the list
 * is back at the top.
 */
package com.zenbelia.mall.global;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends
        RecyclerView.OnScrollListener {
    private LinearLayoutManager mLinearLayoutManager;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    /**
     * Item count at the time loading was last re-allowed; a larger count means new items were
     * appended.
     */
    private int previousTotal = 0;
    private boolean canLoad = true;
    private int firstVisibleItem, visibleItemCount, totalItemCount;
    private int lastVisibleItem;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = mLinearLayoutManager.getItemCount();
        firstVisibleItem = mLinearLayoutManager
                .findFirstVisibleItemPosition();
        lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
        // Re-allow loading when back at the top or once new items have arrived
        if (firstVisibleItem == 0 || totalItemCount > previousTotal) {
            canLoad = true;
            previousTotal = totalItemCount;
        }

    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Loading waits until scrolling stops; the counts come from the latest onScrolled call.
        if (canLoad && newState == RecyclerView.SCROLL_STATE_IDLE
                && totalItemCount - visibleItemCount <= firstVisibleItem) {
            // Example: with 20 items and the last visible position at 19, 19 + 1 equals 20, so
            // loading starts; at position 18 it waits.
            if (lastVisibleItem + 1 == totalItemCount) {
                onLoadMore();
                // Cleared so that later idle events don't request the same page again before new
                // items arrive.
                canLoad = false;
            }
        }
    }

    public abstract void onLoadMore();
}
