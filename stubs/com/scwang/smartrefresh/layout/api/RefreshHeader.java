// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout.api.RefreshHeader): the app
// names it only as a parameter type of onHeaderMoving.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
