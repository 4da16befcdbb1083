/*
 * Inflates or wraps the item_topic layout and collects its eleven child views beside the
 * ConstraintLayout root: a divider, two image views, a NineGridView and seven text views. Both
 * inflate overloads route into bind. bind resolves each id once in a fixed order and throws on the
 * first one it cannot find, so every field of a returned binding refers to a view inside that
 * root.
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
import com.lzy.ninegrid.NineGridView;

public final class ItemTopicBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final NineGridView nineGrid;

    @NonNull
    public final TextView textComment;

    @NonNull
    public final TextView textContent;

    @NonNull
    public final TextView textShare;

    @NonNull
    public final TextView textSupport;

    @NonNull
    public final TextView textTag;

    @NonNull
    public final TextView textTime;

    @NonNull
    public final TextView textUserName;

    /**
     * The constructor is private, so bind is the only way to obtain an instance and every field is
     * checked before assignment.
     */
    private ItemTopicBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull ImageView ivAvatar, @NonNull ImageView ivPlay, @NonNull NineGridView nineGrid,
            @NonNull TextView textComment, @NonNull TextView textContent,
            @NonNull TextView textShare, @NonNull TextView textSupport, @NonNull TextView textTag,
            @NonNull TextView textTime, @NonNull TextView textUserName) {
        this.rootView = rootView;
        this.divider = divider;
        this.ivAvatar = ivAvatar;
        this.ivPlay = ivPlay;
        this.nineGrid = nineGrid;
        this.textComment = textComment;
        this.textContent = textContent;
        this.textShare = textShare;
        this.textSupport = textSupport;
        this.textTag = textTag;
        this.textTime = textTime;
        this.textUserName = textUserName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent contributes layout params only. The item is attached, if at all, by the explicit
        // addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTopicBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each step overwrites id before it queries, so id at the break always names the view that
        // was not found. For example, if the layout lacked text_share, the six earlier lookups
        // would pass, id would hold R.id.text_share, and text_support onward would be skipped.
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

            id = R.id.iv_play;
            ImageView ivPlay = rootView.findViewById(id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.nine_grid;
            // The declared NineGridView type is enforced here: a view with this id but of another
            // class fails the implicit cast instead of returning null.
            NineGridView nineGrid = rootView.findViewById(id);
            if (nineGrid == null) {
                break missingId;
            }

            id = R.id.text_comment;
            TextView textComment = rootView.findViewById(id);
            if (textComment == null) {
                break missingId;
            }

            id = R.id.text_content;
            TextView textContent = rootView.findViewById(id);
            if (textContent == null) {
                break missingId;
            }

            id = R.id.text_share;
            TextView textShare = rootView.findViewById(id);
            if (textShare == null) {
                break missingId;
            }

            id = R.id.text_support;
            TextView textSupport = rootView.findViewById(id);
            if (textSupport == null) {
                break missingId;
            }

            id = R.id.text_tag;
            TextView textTag = rootView.findViewById(id);
            if (textTag == null) {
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

            // All eleven children were found when control gets here. The root is cast to
            // ConstraintLayout, which fails with ClassCastException if the layout's root is
            // another type.
            return new ItemTopicBinding((ConstraintLayout) rootView, divider, ivAvatar, ivPlay,
                    nineGrid, textComment, textContent, textShare, textSupport, textTag, textTime,
                    textUserName);
        }
        // getResourceName maps the id back to its package:type/entry name, so a missing view
        // surfaces as a NullPointerException carrying that readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
