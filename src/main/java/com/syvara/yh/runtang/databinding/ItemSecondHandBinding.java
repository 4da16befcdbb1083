/*
 * Inflates or wraps the item_second_hand layout and returns one object holding its eight child
 * views, a divider, two images and five text views, next to the ConstraintLayout root. inflate
 * builds the hierarchy and passes it to bind. bind looks each child up once in a fixed order and
 * stops at the first absent id, so a binding instance only exists with every field filled.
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

public final class ItemSecondHandBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final TextView textContent;

    @NonNull
    public final TextView textPrice;

    @NonNull
    public final TextView textTime;

    @NonNull
    public final TextView textUserName;

    @NonNull
    public final TextView textWantCount;

    private ItemSecondHandBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull ImageView ivAvatar, @NonNull ImageView ivPic, @NonNull TextView textContent,
            @NonNull TextView textPrice, @NonNull TextView textTime, @NonNull TextView textUserName,
            @NonNull TextView textWantCount) {
        this.rootView = rootView;
        this.divider = divider;
        this.ivAvatar = ivAvatar;
        this.ivPic = ivPic;
        this.textContent = textContent;
        this.textPrice = textPrice;
        this.textTime = textTime;
        this.textUserName = textUserName;
        this.textWantCount = textWantCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSecondHandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSecondHandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params here. Attachment is left to the next
        // step, so the returned root is always the item view itself, which is what bind casts.
        View root = inflater.inflate(R.layout.item_second_hand, parent, false);
        // Callers that pass true must also pass a non-null parent, since addView is invoked on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSecondHandBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Lookups run in declaration order, so the reported id is the earliest missing one. For
        // example, if both iv_pic and text_price were absent, id would be R.id.iv_pic at the break
        // and text_price would never be queried.
        missingId: {
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            ImageView ivPic = rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.text_content;
            TextView textContent = rootView.findViewById(id);
            if (textContent == null) {
                break missingId;
            }

            id = R.id.text_price;
            TextView textPrice = rootView.findViewById(id);
            if (textPrice == null) {
                break missingId;
            }

            id = R.id.text_time;
            TextView textTime = rootView.findViewById(id);
            if (textTime == null) {
                break missingId;
            }

            id = R.id.text_user_name;
            TextView textUserName = rootView.findViewById(id);
            if (textUserName == null) {
                break missingId;
            }

            id = R.id.text_want_count;
            TextView textWantCount = rootView.findViewById(id);
            if (textWantCount == null) {
                break missingId;
            }

            // Reaching this line means all eight lookups succeeded. The cast to ConstraintLayout
            // still throws ClassCastException if the layout root is some other type.
            return new ItemSecondHandBinding((ConstraintLayout) rootView, divider, ivAvatar, ivPic,
                    textContent, textPrice, textTime, textUserName, textWantCount);
        }
        // getResourceName turns the numeric id into its package:type/entry form so the exception
        // text is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
