/*
 * Inflates or wraps the item_repair layout and exposes its two text views as fields beside the
 * ConstraintLayout root. Both inflate overloads end in bind, which resolves each child once so
 * callers read fields instead of repeating findViewById.
 */
package com.syvara.yh.runtang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syvara.yh.runtang.R;

public final class ItemRepairBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textCreateTime;

    @NonNull
    public final TextView textName;

    private ItemRepairBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textCreateTime,
            @NonNull TextView textName) {
        this.rootView = rootView;
        this.textCreateTime = textCreateTime;
        this.textName = textName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRepairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRepairBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent but passing false lets the inflater build layout params from it without
        // attaching. Attachment happens below, so bind always receives the item's own root. A true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_repair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRepairBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A failed lookup leaves this block with id still set to that lookup, so only the first
        // missing view is reported. If text_create_time is found but text_name is not, the message
        // names text_name.
        missingId: {
            id = R.id.text_create_time;
            TextView textCreateTime = rootView.findViewById(id);
            if (textCreateTime == null) {
                break missingId;
            }

            id = R.id.text_name;
            TextView textName = rootView.findViewById(id);
            if (textName == null) {
                break missingId;
            }

            return new ItemRepairBinding((ConstraintLayout) rootView, textCreateTime, textName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
