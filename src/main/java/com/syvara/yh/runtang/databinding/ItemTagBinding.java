/*
 * Wraps the item_tag layout, whose root is itself a TextView, so the binding's root and its tag
 * field are the same view object.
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

public final class ItemTagBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tag;

    private ItemTagBinding(@NonNull TextView rootView, @NonNull TextView tag) {
        this.rootView = rootView;
        this.tag = tag;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view inflated here is the TextView itself, which is why bind needs no child lookups.
        View root = inflater.inflate(R.layout.item_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTagBinding bind(@NonNull View rootView) {
        // With no findViewById step to report a missing id, a null root is rejected up front with
        // an exception naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // This cast throws ClassCastException if the view passed in is not a TextView.
        TextView tag = (TextView) rootView;

        return new ItemTagBinding((TextView) rootView, tag);
    }
}
