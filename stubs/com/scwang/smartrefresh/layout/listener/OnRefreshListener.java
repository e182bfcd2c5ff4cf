// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh): refresh callback; not the real library.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
