/*
 * Wraps the call item layout, whose root is itself a TextView, so bind needs no child lookup.
 */
package com.syvara.yh.runtang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.syvara.yh.runtang.R;

public final class ItemCallKefuBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView textCall;

    private ItemCallKefuBinding(TextView rootView, TextView textCall) {
        this.rootView = rootView;
        this.textCall = textCall;
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }

    public static ItemCallKefuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static ItemCallKefuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_call_kefu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null root throws NullPointerException with the message rootView, and a root that is not a
     * TextView fails at the cast.
     */
    public static ItemCallKefuBinding bind(View rootView) {
        if (rootView != null) {
            TextView textView = (TextView) rootView;
            // rootView and textCall hold the same TextView, so changes made through either field
            // affect the one view.
            return new ItemCallKefuBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }
}
