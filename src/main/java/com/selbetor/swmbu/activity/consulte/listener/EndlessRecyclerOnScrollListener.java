/*
 * Scroll listener that records the direction of the latest scroll step. When scrolling stops, it
 * calls onLoadMore if the last item is fully visible and that step moved toward the end of the
 * list. Subclasses supply onLoadMore.
 */
package com.selbetor.swmbu.activity.consulte.listener;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 列表向上滑到最后一项后停下时加载更多
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    // 是否正在向上滑
    private boolean isSlidingUpward = false;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The list must use a LinearLayoutManager or one of its subclasses; the cast fails for any
        // other manager.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (newState == RecyclerView.SCROLL_STATE_IDLE && manager != null) {
            int lastItemPosition = manager.findLastCompletelyVisibleItemPosition();
            // With 20 items, this fires only when item 19 is completely visible; a partly cut-off
            // last item does not count.
            if (lastItemPosition == manager.getItemCount() - 1 && isSlidingUpward) {
                onLoadMore();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Positive dy means the list scrolled toward its end; only the last step before idle
        // counts, so a final nudge back suppresses loading.
        isSlidingUpward = dy > 0;
    }

    public abstract void onLoadMore();
}
