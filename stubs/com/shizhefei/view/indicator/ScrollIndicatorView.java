// Stand-in for ViewPagerIndicator's ScrollIndicatorView (not served by any registry): a
// horizontally scrolling row of tabs; a tap selects a tab, and the scroll bar is drawn at the
// selected one.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

public class ScrollIndicatorView extends HorizontalScrollView implements Indicator {

    private final TabRow tabRow;
    private IndicatorAdapter adapter;
    private OnItemSelectedListener listener;
    private ScrollBar scrollBar;
    private boolean splitAuto = true;
    private int currentItem;
    private int scrollPosition;
    private float scrollOffset;
    private final Runnable rebuild = this::rebuildTabs;

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabRow = new TabRow(context);
        addView(tabRow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** When true, tabs share the width equally; when false, each tab takes its own width. */
    public void setSplitAuto(boolean splitAuto) {
        this.splitAuto = splitAuto;
        rebuildTabs();
    }

    @Override
    public void setScrollBar(ScrollBar scrollBar) {
        this.scrollBar = scrollBar;
        tabRow.invalidate();
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterObserver(rebuild);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerObserver(rebuild);
        }
        rebuildTabs();
    }

    @Override
    public IndicatorAdapter getIndicatorAdapter() {
        return adapter;
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    public void setCurrentItem(int item) {
        int count = tabRow.getChildCount();
        if (count == 0) {
            currentItem = Math.max(item, 0);
            return;
        }
        item = Math.max(0, Math.min(item, count - 1));
        currentItem = item;
        scrollPosition = item;
        scrollOffset = 0;
        updateSelection();
        final View tab = tabRow.getChildAt(item);
        post(() -> smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        scrollPosition = position;
        scrollOffset = positionOffset;
        tabRow.invalidate();
    }

    private void rebuildTabs() {
        tabRow.removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View tab = adapter.getView(i, null, tabRow);
            final int index = i;
            tab.setOnClickListener(v -> select(index));
            LinearLayout.LayoutParams lp = splitAuto
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            tabRow.addView(tab, lp);
        }
        if (count > 0) {
            currentItem = Math.min(currentItem, count - 1);
        } else {
            currentItem = 0;
        }
        scrollPosition = currentItem;
        scrollOffset = 0;
        updateSelection();
    }

    private void select(int index) {
        int previous = currentItem;
        setCurrentItem(index);
        if (listener != null) {
            listener.onItemSelected(tabRow.getChildAt(index), index, previous);
        }
    }

    private void updateSelection() {
        for (int i = 0; i < tabRow.getChildCount(); i++) {
            tabRow.getChildAt(i).setSelected(i == currentItem);
        }
        tabRow.invalidate();
    }

    /** The tabs; draws the scroll bar behind them. */
    private final class TabRow extends LinearLayout {
        TabRow(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setWillNotDraw(false);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            drawScrollBar(canvas);
            super.dispatchDraw(canvas);
        }

        private void drawScrollBar(Canvas canvas) {
            if (scrollBar == null || getChildCount() == 0) {
                return;
            }
            int position = Math.min(scrollPosition, getChildCount() - 1);
            View tab = getChildAt(position);
            float left = tab.getLeft();
            float width = tab.getWidth();
            if (scrollOffset > 0 && position + 1 < getChildCount()) {
                View next = getChildAt(position + 1);
                left += (next.getLeft() - left) * scrollOffset;
                width += (next.getWidth() - width) * scrollOffset;
            }
            View bar = scrollBar.getSlideView();
            int barWidth = scrollBar.getWidth((int) width);
            int barHeight = scrollBar.getHeight(tab.getHeight());
            if (barWidth <= 0 || barHeight <= 0) {
                return;
            }
            bar.measure(MeasureSpec.makeMeasureSpec(barWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(barHeight, MeasureSpec.EXACTLY));
            bar.layout(0, 0, barWidth, barHeight);
            int save = canvas.save();
            canvas.translate(left + (width - barWidth) / 2f, (getHeight() - barHeight) / 2f);
            bar.draw(canvas);
            canvas.restoreToCount(save);
        }
    }
}
