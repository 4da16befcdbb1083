package com.syvara.core.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表控件，刷新事件通过 {@link OnRecyclerScrollListener} 通知使用者
 */
public class BaseRecyclerView extends RecyclerView {

    private OnRecyclerScrollListener mOnRecyclerScrollListener;

    public BaseRecyclerView(Context context) {
        super(context);
    }

    public BaseRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OnRecyclerScrollListener getOnRecyclerScrollListener() {
        return mOnRecyclerScrollListener;
    }

    public void setOnRecyclerScrollListener(OnRecyclerScrollListener onRecyclerScrollListener) {
        mOnRecyclerScrollListener = onRecyclerScrollListener;
    }

    public interface OnRecyclerScrollListener {
        /**
         * 下拉刷新
         */
        void onRefresh();
    }
}
