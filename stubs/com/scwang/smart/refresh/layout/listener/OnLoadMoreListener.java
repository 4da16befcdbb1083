// Stand-in for SmartRefreshLayout's load-more listener (the served 2.x kernel is built against the
// old support library and cannot load beside AndroidX).
package com.scwang.smart.refresh.layout.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
