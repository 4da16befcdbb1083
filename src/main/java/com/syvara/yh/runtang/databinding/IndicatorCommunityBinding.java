/*
 * Binds R.layout.indicator_community, whose root is a FrameLayout and whose binding exposes no
 * child views. The inflate overloads build the tree and pass its root to bind, which only checks
 * and casts it.
 */
package com.syvara.yh.runtang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvara.yh.runtang.R;

public final class IndicatorCommunityBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private IndicatorCommunityBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IndicatorCommunityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IndicatorCommunityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root, and a given parent only supplies
        // layout parameters.
        View root = inflater.inflate(R.layout.indicator_community, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IndicatorCommunityBinding bind(@NonNull View rootView) {
        // No child lookup happens here, so this check is the only guard against a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // This throws ClassCastException if the layout's root element is not a FrameLayout.
        return new IndicatorCommunityBinding((FrameLayout) rootView);
    }
}
