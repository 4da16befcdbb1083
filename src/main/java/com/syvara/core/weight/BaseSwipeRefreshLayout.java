/*
 * Wraps a full-size BaseRecyclerView it creates itself and passes each pull-to-refresh gesture on
 * to the scroll listener held by that list; callers reach the list through the getter to attach
 * that listener.
 */
package com.syvara.core.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class BaseSwipeRefreshLayout extends SwipeRefreshLayout {

    private BaseRecyclerView mBaseRecyclerView;

    public BaseSwipeRefreshLayout(Context context) {
        super(context);
        initView();
    }

    public BaseSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        // Both constructors call this after field initializers have run, so mOnRefreshListener is
        // already non-null when registered below.
        mBaseRecyclerView = new BaseRecyclerView(getContext());
        mBaseRecyclerView.setFadingEdgeLength(0);
        mBaseRecyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        addView(mBaseRecyclerView, lp);
        setOnRefreshListener(mOnRefreshListener);
    }

    /**
     * 刷新事件监听
     */
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            // A refresh with no listener on the list is ignored; the indicator stays until
            // setRefreshing(false) is called.
            if (mBaseRecyclerView != null && mBaseRecyclerView.getOnRecyclerScrollListener() != null) {
                mBaseRecyclerView.getOnRecyclerScrollListener().onRefresh();
            }
        }
    };

    public BaseRecyclerView getBaseRecyclerView() {
        return mBaseRecyclerView;
    }
}
