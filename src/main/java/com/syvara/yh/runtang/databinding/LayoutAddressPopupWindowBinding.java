/*
 * Inflates or wraps the layout_address_popup_window layout under a RelativeLayout root. It exposes
 * a ConstraintLayout container, a divider, confirm and title text views and a WheelView. bind
 * looks these up in order and fails on the first missing one. The root is also exposed a second
 * time, through the root field, without any lookup.
 */
package com.syvara.yh.runtang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syvara.yh.runtang.R;
import com.zyyoona7.wheel.WheelView;

public final class LayoutAddressPopupWindowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout clView;

    @NonNull
    public final View divider;

    /**
     * Holds the same RelativeLayout as rootView, assigned in bind by casting the passed view
     * rather than by an id search.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView textConfirm;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final WheelView wheelView;

    private LayoutAddressPopupWindowBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout clView, @NonNull View divider, @NonNull RelativeLayout root,
            @NonNull TextView textConfirm, @NonNull TextView textTitle,
            @NonNull WheelView wheelView) {
        this.rootView = rootView;
        this.clView = clView;
        this.divider = divider;
        this.root = root;
        this.textConfirm = textConfirm;
        this.textTitle = textTitle;
        this.wheelView = wheelView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAddressPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAddressPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done below rather than by the inflater, so the returned view is always the
        // RelativeLayout root that bind casts twice.
        View root = inflater.inflate(R.layout.layout_address_popup_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAddressPopupWindowBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.cl_view;
            ConstraintLayout clView = rootView.findViewById(id);
            if (clView == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            // No lookup happens for root, so id still holds R.id.divider at this point. It is
            // reassigned before the next lookup, so a later failure still reports the correct id.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.text_confirm;
            TextView textConfirm = rootView.findViewById(id);
            if (textConfirm == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = rootView.findViewById(id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.wheel_view;
            // WheelView is the imported third-party widget type. A view with this id but of a
            // different class fails the cast instead of yielding null.
            WheelView wheelView = rootView.findViewById(id);
            if (wheelView == null) {
                break missingId;
            }

            // rootView and root receive the same object, so getRoot() and the root field are
            // interchangeable.
            return new LayoutAddressPopupWindowBinding((RelativeLayout) rootView, clView, divider, root,
                    textConfirm, textTitle, wheelView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
