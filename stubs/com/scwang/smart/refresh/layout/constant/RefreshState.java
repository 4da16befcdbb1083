// Stand-in for SmartRefreshLayout's RefreshState (the served 2.x kernel is built against the old
// support library and cannot load beside AndroidX).
package com.scwang.smart.refresh.layout.constant;

public enum RefreshState {
    None,
    Refreshing,
    Loading
}
