/*
 * Binds R.layout.fragment_right, whose root is a NestedScrollView and whose binding exposes no
 * child views. The inflate overloads build the tree and pass its root to bind, which only checks
 * the root and casts it.
 */
package com.syvara.yh.runtang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.syvara.yh.runtang.R;

public final class FragmentRightBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    private FragmentRightBinding(@NonNull NestedScrollView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root; a non-null parent only supplies
        // layout parameters.
        View root = inflater.inflate(R.layout.fragment_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRightBinding bind(@NonNull View rootView) {
        // With no child lookups that could fail, this check is the only guard against a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // This throws ClassCastException if the layout's root element is not a NestedScrollView.
        return new FragmentRightBinding((NestedScrollView) rootView);
    }
}
