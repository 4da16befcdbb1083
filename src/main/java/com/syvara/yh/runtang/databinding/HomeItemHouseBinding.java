/*
 * Binds R.layout.home_item_house, a ConstraintLayout with a cover image, several text views, a
 * phone icon, a nested RecyclerView of tags and a plain View. The inflate overloads create the
 * tree and hand its root to bind. bind looks up ten children by id, one after another, and returns
 * a binding only when every one is present. Otherwise it throws, naming the first id it could not
 * find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvara.yh.runtang.R;

public final class HomeItemHouseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView coverUrl;

    @NonNull
    public final TextView detail;

    @NonNull
    public final ImageView ivPhone;

    @NonNull
    public final TextView priceFrom;

    /**
     * The binding only finds this nested RecyclerView; setting its adapter and layout manager is
     * left to the caller.
     */
    @NonNull
    public final RecyclerView tagRcy;

    @NonNull
    public final TextView textOrder;

    @NonNull
    public final TextView textSign;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tv;

    /**
     * This is typed as a plain View, so bind finds it without a cast.
     */
    @NonNull
    public final View view;

    /**
     * The constructor is private, so bind is the only way instances are created.
     */
    private HomeItemHouseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coverUrl,
            @NonNull TextView detail, @NonNull ImageView ivPhone, @NonNull TextView priceFrom,
            @NonNull RecyclerView tagRcy, @NonNull TextView textOrder, @NonNull TextView textSign,
            @NonNull TextView title, @NonNull TextView tv, @NonNull View view) {
        this.rootView = rootView;
        this.coverUrl = coverUrl;
        this.detail = detail;
        this.ivPhone = ivPhone;
        this.priceFrom = priceFrom;
        this.tagRcy = tagRcy;
        this.textOrder = textOrder;
        this.textSign = textSign;
        this.title = title;
        this.tv = tv;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeItemHouseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeItemHouseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so that it returns the item's own root; with
        // attachToParent false, a given parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.home_item_house, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeItemHouseBinding bind(@NonNull View rootView) {
        // Each lookup writes its id here before searching, so a failed search leaves the id of the
        // missing view behind.
        int id;
        // A null result at any step breaks out of this labeled block, which skips the return and
        // goes straight to the exception.
        missingId: {
            id = R.id.coverUrl;
            ImageView coverUrl = (ImageView) rootView.findViewById(id);
            if (coverUrl == null) {
                break missingId;
            }

            id = R.id.detail;
            TextView detail = (TextView) rootView.findViewById(id);
            if (detail == null) {
                break missingId;
            }

            id = R.id.iv_phone;
            ImageView ivPhone = (ImageView) rootView.findViewById(id);
            if (ivPhone == null) {
                break missingId;
            }

            id = R.id.priceFrom;
            TextView priceFrom = (TextView) rootView.findViewById(id);
            if (priceFrom == null) {
                break missingId;
            }

            id = R.id.tag_rcy;
            // A view with this id that is not an androidx RecyclerView fails here with
            // ClassCastException, not with the missing-view exception.
            RecyclerView tagRcy = (RecyclerView) rootView.findViewById(id);
            if (tagRcy == null) {
                break missingId;
            }

            id = R.id.text_order;
            TextView textOrder = (TextView) rootView.findViewById(id);
            if (textOrder == null) {
                break missingId;
            }

            id = R.id.text_sign;
            TextView textSign = (TextView) rootView.findViewById(id);
            if (textSign == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = (TextView) rootView.findViewById(id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            // This line is reached only after all ten lookups return non-null. The root cast needs
            // the layout's top element to be a ConstraintLayout.
            return new HomeItemHouseBinding((ConstraintLayout) rootView, coverUrl, detail, ivPhone,
                    priceFrom, tagRcy, textOrder, textSign, title, tv, view);
        }
        // For example, if coverUrl, detail and iv_phone are found but priceFrom is not, id is
        // R.id.priceFrom, and the message carries that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
