/*
 * Binds R.layout.item_category, whose root element is itself a TextView. bind checks the root for
 * null and then exposes that TextView both as the root and as textCategory.
 */
package com.syvara.yh.runtang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvara.yh.runtang.R;

public final class ItemCategoryBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * This is the same object as rootView, because bind casts the one root view for both.
     */
    @NonNull
    public final TextView textCategory;

    private ItemCategoryBinding(@NonNull TextView rootView, @NonNull TextView textCategory) {
        this.rootView = rootView;
        this.textCategory = textCategory;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps root as the inflated TextView; a given parent only supplies layout
        // parameters.
        View root = inflater.inflate(R.layout.item_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCategoryBinding bind(@NonNull View rootView) {
        // The root is used directly instead of being searched, so this check is what rejects a
        // null argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // This throws ClassCastException if the layout's root element is not a TextView.
        TextView textCategory = (TextView) rootView;

        return new ItemCategoryBinding((TextView) rootView, textCategory);
    }
}
