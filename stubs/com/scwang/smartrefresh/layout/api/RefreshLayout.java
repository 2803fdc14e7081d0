// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout.api.RefreshLayout): the
// members the app calls through this interface type.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

public interface RefreshLayout {

    void setOnMultiPurposeListener(SimpleMultiPurposeListener listener);

    /** Ends the refresh after the given delay in ms. */
    void finishRefresh(int delayed);

    /** Ends the load-more after the given delay in ms. */
    void finishLoadMore(int delayed);
}
