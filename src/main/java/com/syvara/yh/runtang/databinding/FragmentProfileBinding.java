/*
 * Wraps the view tree of R.layout.fragment_profile so callers reach its parts through typed fields
 * instead of repeated findViewById calls. Either inflate overload builds the tree and passes its
 * root to bind. bind finds the header view, wraps it in its own LayoutProfileHeaderBinding, and
 * stores the root as a SmartRefreshLayout.
 */
package com.syvara.yh.runtang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvara.yh.runtang.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentProfileBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final LayoutProfileHeaderBinding header;

    /**
     * This holds the same object as rootView, because bind fills both from the one root view.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    private FragmentProfileBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull LayoutProfileHeaderBinding header,
            @NonNull SmartRefreshLayout smartRefreshLayout) {
        this.rootView = rootView;
        this.header = header;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root rather than the
        // parent. If a parent is given it only supplies layout parameters, and attaching is done
        // by hand below.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.header;
            View header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            LayoutProfileHeaderBinding binding_header = LayoutProfileHeaderBinding.bind(header);

            // This throws ClassCastException if the layout's top element is not a
            // SmartRefreshLayout.
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

            return new FragmentProfileBinding((SmartRefreshLayout) rootView, binding_header,
                    smartRefreshLayout);
        }
        // This is reached only through the break, so id still holds the lookup that came back
        // null, which is R.id.header.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
