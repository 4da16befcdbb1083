package com.syvara.core.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 多状态布局：内容、加载中、空数据、错误、无网络。
 * XML 中写入的子 View 为内容；其余状态视图在首次显示时创建。
 */
public class MultipleStatusView extends FrameLayout {

    private View mLoadingView;
    private TextView mEmptyView;
    private TextView mErrorView;
    private TextView mNoNetworkView;

    public MultipleStatusView(Context context) {
        super(context);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showLoading() {
        if (mLoadingView == null) {
            ProgressBar progressBar = new ProgressBar(getContext());
            mLoadingView = addStatusView(progressBar);
        }
        showOnly(mLoadingView);
    }

    public void showEmpty() {
        if (mEmptyView == null) {
            mEmptyView = (TextView) addStatusView(statusText("暂无数据"));
        }
        showOnly(mEmptyView);
    }

    public void showError() {
        if (mErrorView == null) {
            mErrorView = (TextView) addStatusView(statusText("加载失败"));
        }
        showOnly(mErrorView);
    }

    public void showNoNetwork() {
        if (mNoNetworkView == null) {
            mNoNetworkView = (TextView) addStatusView(statusText("网络异常，请检查网络"));
        }
        showOnly(mNoNetworkView);
    }

    /**
     * 显示内容，隐藏所有状态视图
     */
    public void showContent() {
        showOnly(null);
    }

    private boolean isStatusView(View view) {
        return view == mLoadingView || view == mEmptyView || view == mErrorView || view == mNoNetworkView;
    }

    /**
     * A null target shows the content children and hides every status view.
     */
    private void showOnly(View target) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean visible = target == null ? !isStatusView(child) : child == target;
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    private TextView statusText(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    private View addStatusView(View view) {
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        return view;
    }
}
