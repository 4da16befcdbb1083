/*
 * Binds the activity_more_house layout to typed fields. inflate builds the view tree and hands its
 * root to bind. bind looks up each required child by id, wraps the included title view in its own
 * binding, and fails with the first id it cannot find. The fields are final and set once in the
 * constructor, so a view swapped into the tree later is not reflected here.
 */
package com.syvara.yh.runtang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syvara.yh.runtang.R;

public final class ActivityMoreHouseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LayoutTitleBinding titleLayout;

    /**
     * Private, so bind is the only way to get an instance, and every field has passed its null
     * check first.
     */
    private ActivityMoreHouseBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameLayout,
                                     @NonNull LayoutTitleBinding titleLayout) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMoreHouseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMoreHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params suited to
        // that parent without attaching the view. When attachToParent is true, parent must not be
        // null, or addView throws.
        View root = inflater.inflate(R.layout.activity_more_house, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMoreHouseBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = com.fennolia.homanager.R.id.frame_layout;
            FrameLayout frameLayout = rootView.findViewById(id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.title_layout;
            View titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }
            LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ActivityMoreHouseBinding((ConstraintLayout) rootView, frameLayout, binding_titleLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
