/*
 * Holds direct references to the views of the advertising activity layout so callers can skip
 * repeated lookups. inflate builds the view tree from R.layout.activity_advertising and hands it
 * to bind, which looks up the image view and then the toolbar. If either is missing, it throws,
 * naming the resource of the first one it could not find.
 */
package com.syvara.yh.runtang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syvara.yh.runtang.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityAdvertisingBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivImg;
    public final MaterialToolbar toolbar;

    private ActivityAdvertisingBinding(ConstraintLayout rootView, ImageView ivImg, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAdvertisingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static ActivityAdvertisingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself, so it returns the layout's own root rather
        // than the parent, and bind always gets that root; the parent only supplies layout
        // parameters.
        View root = inflater.inflate(R.layout.activity_advertising, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAdvertisingBinding bind(View rootView) {
        // id is updated before each lookup, so if iv_img is found but toolbar is null, the
        // exception names toolbar.
        int id = R.id.iv_img;
        ImageView ivImg = (ImageView) rootView.findViewById(R.id.iv_img);
        if (ivImg != null) {
            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) rootView.findViewById(R.id.toolbar);
            if (toolbar != null) {
                // The cast assumes the layout root is a ConstraintLayout.
                return new ActivityAdvertisingBinding((ConstraintLayout) rootView, ivImg, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
