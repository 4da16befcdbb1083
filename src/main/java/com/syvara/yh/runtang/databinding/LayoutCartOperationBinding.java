/*
 * Inflates or wraps the layout_cart_operation layout under a ConstraintLayout root, exposing a
 * ConstraintLayout Group, minus and plus image views and two text views. inflate feeds the new
 * hierarchy into bind. bind resolves each id once in a fixed order and throws on the first missing
 * view, so a returned binding has all five fields set.
 */
package com.syvara.yh.runtang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.syvara.yh.runtang.R;

public final class LayoutCartOperationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group applies its visibility and elevation to the views it references, so
     * toggling it changes several views at once. Which views it covers is set by the layout.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final ImageView ivMinus;

    @NonNull
    public final ImageView ivPlus;

    @NonNull
    public final TextView textAddShoppingCar;

    @NonNull
    public final TextView textAmount;

    private LayoutCartOperationBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
            @NonNull ImageView ivMinus, @NonNull ImageView ivPlus,
            @NonNull TextView textAddShoppingCar, @NonNull TextView textAmount) {
        this.rootView = rootView;
        this.group = group;
        this.ivMinus = ivMinus;
        this.ivPlus = ivPlus;
        this.textAddShoppingCar = textAddShoppingCar;
        this.textAmount = textAmount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCartOperationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCartOperationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater derive layout params without attaching. The
        // manual addView below then needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_cart_operation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCartOperationBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Order matters for the report: with both iv_plus and text_amount missing, the break
        // happens at iv_plus with id set to R.id.iv_plus, and text_amount is never checked.
        missingId: {
            id = R.id.group;
            // Group extends View, so findViewById finds it like any widget.
            Group group = rootView.findViewById(id);
            if (group == null) {
                break missingId;
            }

            id = R.id.iv_minus;
            ImageView ivMinus = rootView.findViewById(id);
            if (ivMinus == null) {
                break missingId;
            }

            id = R.id.iv_plus;
            ImageView ivPlus = rootView.findViewById(id);
            if (ivPlus == null) {
                break missingId;
            }

            id = R.id.text_add_shopping_car;
            TextView textAddShoppingCar = rootView.findViewById(id);
            if (textAddShoppingCar == null) {
                break missingId;
            }

            id = R.id.text_amount;
            TextView textAmount = rootView.findViewById(id);
            if (textAmount == null) {
                break missingId;
            }

            return new LayoutCartOperationBinding((ConstraintLayout) rootView, group, ivMinus, ivPlus,
                    textAddShoppingCar, textAmount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
