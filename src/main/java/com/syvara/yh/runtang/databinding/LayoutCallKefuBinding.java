/*
 * Gives callers the recycler list and the cancel text of the call layout, whose root is a
 * FrameLayout. inflate builds the tree from R.layout.layout_call_kefu and delegates to bind. bind
 * checks recycler and then tv_cancel, and throws for the first one it does not find.
 */
package com.syvara.yh.runtang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvara.yh.runtang.R;

public final class LayoutCallKefuBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView recycler;
    public final TextView tvCancel;

    private LayoutCallKefuBinding(FrameLayout rootView, RecyclerView recycler, TextView tvCancel) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.tvCancel = tvCancel;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static LayoutCallKefuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static LayoutCallKefuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_call_kefu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutCallKefuBinding bind(View rootView) {
        // id is reassigned only after recycler is found. So a missing recycler reports recycler, a
        // missing tv_cancel reports tv_cancel, and if both are missing the message names recycler.
        int id = R.id.recycler;
        RecyclerView recycler = (RecyclerView) rootView.findViewById(R.id.recycler);
        if (recycler != null) {
            id = R.id.tv_cancel;
            TextView tvCancel = (TextView) rootView.findViewById(R.id.tv_cancel);
            if (tvCancel != null) {
                // The FrameLayout cast reflects the layout's root type; any other root type throws
                // ClassCastException here.
                return new LayoutCallKefuBinding((FrameLayout) rootView, recycler, tvCancel);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
