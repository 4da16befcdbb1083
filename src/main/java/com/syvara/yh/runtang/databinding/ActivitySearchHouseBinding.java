/*
 * Binds the activity_search_house layout, a ConstraintLayout root holding a frame container, a
 * back image and a title bar, to typed fields. inflate produces the tree and passes it to bind.
 * bind resolves the three ids in order and throws, naming the first one it cannot find.
 */
package com.syvara.yh.runtang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syvara.yh.runtang.R;

public final class ActivitySearchHouseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only a FrameLayout reference; nothing in this class decides what fills it.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout rlTitle;

    /**
     * Private, so only bind creates instances, and only after every lookup.
     */
    private ActivitySearchHouseBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameLayout,
                                       @NonNull ImageView ivBack, @NonNull RelativeLayout rlTitle) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.ivBack = ivBack;
        this.rlTitle = rlTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchHouseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params generated by that
        // parent, while the check below decides attachment.
        View root = inflater.inflate(R.layout.activity_search_house, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchHouseBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // If the frame is missing, id keeps this value and the exception names it before
            // ivBack or rlTitle are checked.
            id = com.fennolia.homanager.R.id.frame_layout;
            FrameLayout frameLayout = rootView.findViewById(id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }

            return new ActivitySearchHouseBinding((ConstraintLayout) rootView, frameLayout, ivBack, rlTitle);
        }
        // getResourceName maps the id back to its package:id/name form. The exception thrown is a
        // NullPointerException, although no null reference is dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
