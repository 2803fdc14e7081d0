// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener):
// refresh and load-more callbacks plus the header-moving hook, all empty until overridden.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SimpleMultiPurposeListener implements OnRefreshLoadMoreListener {

    // 这里不模拟下拉手势，所以不会被调用
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }
}
