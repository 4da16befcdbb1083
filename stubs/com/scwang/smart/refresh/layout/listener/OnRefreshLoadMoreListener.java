// Stand-in for SmartRefreshLayout's combined listener (the served 2.x kernel is built against the
// old support library and cannot load beside AndroidX).
package com.scwang.smart.refresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
