/*
 * Binds the activity_my_contract layout, whose root is a LinearLayout, to a container frame and a
 * header held as a nested title binding. inflate creates the view tree and passes its root to
 * bind. bind resolves both children by id in a fixed order and throws, naming the first id it
 * cannot find.
 */
package com.syvara.yh.runtang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvara.yh.runtang.R;

public final class ActivityMyContractBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final LayoutTitleBinding header;

    /**
     * Only bind calls this, after both lookups succeed.
     */
    private ActivityMyContractBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
                                      @NonNull LayoutTitleBinding header) {
        this.rootView = rootView;
        this.container = container;
        this.header = header;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyContractBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no parent-specific layout params and stays
        // detached, so the caller must place it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_my_contract, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyContractBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.header;
            View header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            // The include's root view goes to the nested binding, which does its own lookups
            // within that subtree. Any exception from it propagates out of this method.
            LayoutTitleBinding binding_header = LayoutTitleBinding.bind(header);

            return new ActivityMyContractBinding((LinearLayout) rootView, container, binding_header);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
