/*
 * Wraps the item_top_tag layout, a single TextView that serves as both the binding root and the
 * tag field. inflate builds that view and bind wraps it.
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

public final class ItemTopTagBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tag;

    private ItemTopTagBinding(@NonNull TextView rootView, @NonNull TextView tag) {
        this.rootView = rootView;
        this.tag = tag;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTopTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTopTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // No child views exist to look up, so the view inflated here goes to bind unchanged and
        // becomes both fields.
        View root = inflater.inflate(R.layout.item_top_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTopTagBinding bind(@NonNull View rootView) {
        // A null root fails here with the message "rootView" rather than later at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView tag = (TextView) rootView;

        // Both constructor arguments are the same object, so getRoot and tag return one and the
        // same TextView.
        return new ItemTopTagBinding((TextView) rootView, tag);
    }
}
