// Stand-in for the WheelView library (not served by any registry): a scroll wheel over a list of
// entries, built on the platform NumberPicker; shows each entry's text and reports the selection.
package com.zyyoona7.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends NumberPicker {

    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }

    private final List<T> data = new ArrayList<>();
    private OnItemSelectedListener<T> onItemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (onItemSelectedListener != null && newVal < data.size()) {
                onItemSelectedListener.onItemSelected(this, data.get(newVal), newVal);
            }
        });
    }

    /** Replaces the entries; the first one becomes the selected row. */
    public void setData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // The displayed values must be cleared before the range shrinks below their count.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, data.size() - 1));
        if (data.isEmpty()) {
            setDisplayedValues(new String[]{""});
        } else {
            String[] texts = new String[data.size()];
            for (int i = 0; i < texts.length; i++) {
                T item = data.get(i);
                texts[i] = item instanceof IWheelEntity ? ((IWheelEntity) item).getWheelText() : String.valueOf(item);
            }
            setDisplayedValues(texts);
        }
        setValue(0);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        this.onItemSelectedListener = listener;
    }
}
