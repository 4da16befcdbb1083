// Stand-in for NineGridView (not served by any registry): lays out up to nine images in a grid
// (one large image alone, four as 2x2, otherwise three columns) and loads their thumbnails through
// the ImageLoader set with setImageLoader.
package com.lzy.ninegrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class NineGridView extends ViewGroup {

    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);

        Bitmap getCacheImage(String url);
    }

    private static final int MAX_COUNT = 9;

    private static ImageLoader imageLoader;

    private NineGridViewAdapter adapter;
    private int singleImageSize;
    private final int gridSpacing;
    private int columns;
    private int rows;
    private int cellSize;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gridSpacing = Math.round(3 * context.getResources().getDisplayMetrics().density);
        singleImageSize = Math.round(250 * context.getResources().getDisplayMetrics().density);
    }

    public static void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    public static ImageLoader getImageLoader() {
        return imageLoader;
    }

    /** Side length in pixels of the image when the grid holds only one. */
    public void setSingleImageSize(int size) {
        singleImageSize = size;
        requestLayout();
    }

    public NineGridViewAdapter getAdapter() {
        return adapter;
    }

    /** Shows the adapter's images, at most nine; the grid is hidden when there are none. */
    public void setAdapter(NineGridViewAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        List<ImageInfo> list = adapter == null ? null : adapter.getImageInfo();
        int count = list == null ? 0 : Math.min(list.size(), MAX_COUNT);
        setVisibility(count == 0 ? GONE : VISIBLE);
        if (count == 0) {
            return;
        }
        columns = count == 1 ? 1 : count == 4 ? 2 : 3;
        rows = (count + columns - 1) / columns;
        for (int i = 0; i < count; i++) {
            final int index = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(v ->
                    adapter.onImageItemClick(getContext(), this, index, adapter.getImageInfo()));
            addView(imageView);
            if (imageLoader != null) {
                imageLoader.onDisplayImage(getContext(), imageView, list.get(i).getThumbnailUrl());
            }
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        int count = getChildCount();
        if (count > 0) {
            int available = width - getPaddingLeft() - getPaddingRight();
            if (count == 1) {
                cellSize = Math.min(singleImageSize, available > 0 ? available : singleImageSize);
            } else {
                // Four images use the cell size of a three-column grid, so they line up with it.
                cellSize = (available - gridSpacing * 2) / 3;
            }
            cellSize = Math.max(cellSize, 0);
            height = cellSize * rows + gridSpacing * (rows - 1) + getPaddingTop() + getPaddingBottom();
            int childSpec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(childSpec, childSpec);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + (i % columns) * (cellSize + gridSpacing);
            int top = getPaddingTop() + (i / columns) * (cellSize + gridSpacing);
            child.layout(left, top, left + cellSize, top + cellSize);
        }
    }
}
