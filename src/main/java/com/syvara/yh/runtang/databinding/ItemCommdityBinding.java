/*
 * Binds R.layout.item_commdity, a ConstraintLayout holding a CartOperateView, a cover image and
 * price, name, discount and tag texts. The inflate overloads build the tree and hand its root to
 * bind. bind finds the nine children by id in a fixed order and returns a binding only when every
 * one is found. Otherwise it throws an exception that names the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.syvara.yh.runtang.R;
import com.syvara.yh.runtang.view.CartOperateView;

public final class ItemCommdityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the app's own CartOperateView, found by the R.id.cart_view id and cast to that type
     * in bind.
     */
    @NonNull
    public final CartOperateView cartView;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView textCurrentPrice;

    @NonNull
    public final TextView textDiscountInfo;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textOriginPrice;

    @NonNull
    public final TextView textRmb;

    @NonNull
    public final TextView textTag0;

    @NonNull
    public final TextView textTag1;

    /**
     * The constructor is private, so every instance has passed through bind's null checks and all
     * its fields are non-null.
     */
    private ItemCommdityBinding(@NonNull ConstraintLayout rootView, @NonNull CartOperateView cartView,
            @NonNull ImageView ivCover, @NonNull TextView textCurrentPrice,
            @NonNull TextView textDiscountInfo, @NonNull TextView textName,
            @NonNull TextView textOriginPrice, @NonNull TextView textRmb,
            @NonNull TextView textTag0, @NonNull TextView textTag1) {
        this.rootView = rootView;
        this.cartView = cartView;
        this.ivCover = ivCover;
        this.textCurrentPrice = textCurrentPrice;
        this.textDiscountInfo = textDiscountInfo;
        this.textName = textName;
        this.textOriginPrice = textOriginPrice;
        this.textRmb = textRmb;
        this.textTag0 = textTag0;
        this.textTag1 = textTag1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommdityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommdityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the item root rather than the parent;
        // the parent, if any, only lends layout parameters.
        View root = inflater.inflate(R.layout.item_commdity, parent, false);
        // This step needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommdityBinding bind(@NonNull View rootView) {
        // Each step stores its id here before searching, so after a failed lookup it holds the
        // missing view's id.
        int id;
        // A null lookup breaks out of this block, which jumps past the return to the exception.
        missingId: {
            id = R.id.cart_view;
            // A view with this id of another type fails the cast with ClassCastException, before
            // the null check runs.
            CartOperateView cartView = (CartOperateView) rootView.findViewById(id);
            if (cartView == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = (ImageView) rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.text_current_price;
            TextView textCurrentPrice = (TextView) rootView.findViewById(id);
            if (textCurrentPrice == null) {
                break missingId;
            }

            id = R.id.text_discount_info;
            TextView textDiscountInfo = (TextView) rootView.findViewById(id);
            if (textDiscountInfo == null) {
                break missingId;
            }

            id = R.id.text_name;
            TextView textName = (TextView) rootView.findViewById(id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.text_origin_price;
            TextView textOriginPrice = (TextView) rootView.findViewById(id);
            if (textOriginPrice == null) {
                break missingId;
            }

            id = R.id.text_rmb;
            TextView textRmb = (TextView) rootView.findViewById(id);
            if (textRmb == null) {
                break missingId;
            }

            id = R.id.text_tag0;
            TextView textTag0 = (TextView) rootView.findViewById(id);
            if (textTag0 == null) {
                break missingId;
            }

            id = R.id.text_tag1;
            TextView textTag1 = (TextView) rootView.findViewById(id);
            if (textTag1 == null) {
                break missingId;
            }

            // This line is reached only after all nine lookups succeed. The root cast needs the
            // layout's top element to be a ConstraintLayout.
            return new ItemCommdityBinding((ConstraintLayout) rootView, cartView, ivCover,
                    textCurrentPrice, textDiscountInfo, textName, textOriginPrice, textRmb,
                    textTag0, textTag1);
        }
        // For example, if cart_view and iv_cover are found but text_current_price is not, id is
        // R.id.text_current_price, and the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
