/*
 * Binds the text activity layout, whose only required child is a button looked up by a raw numeric
 * id. inflate creates the tree from R.layout.activity_text, and bind either returns the binding or
 * throws an exception that names that id's resource.
 */
package com.syvara.yh.runtang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.syvara.yh.runtang.R;

public final class ActivityTextBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button textBtn;

    private ActivityTextBinding(LinearLayout rootView, Button textBtn) {
        this.rootView = rootView;
        this.textBtn = textBtn;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static ActivityTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view here, so the returned View is always the layout
        // root, which bind casts to LinearLayout.
        View root = inflater.inflate(R.layout.activity_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTextBinding bind(View rootView) {
        // With a single lookup there is no id variable to track; the same numeric id is repeated
        // in the error path below.
        Button textBtn = (Button) rootView.findViewById(2131297100);
        if (textBtn != null) {
            return new ActivityTextBinding((LinearLayout) rootView, textBtn);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131297100)));
    }
}
