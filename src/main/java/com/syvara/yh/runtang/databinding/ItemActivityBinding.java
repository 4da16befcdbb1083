/*
 * Binds R.layout.item_activity, a ConstraintLayout holding an image, title, date, address,
 * countdown and join texts, and two LinearLayouts. The inflate overloads build the tree and pass
 * its root to bind. bind finds the nine children by id in a fixed order and builds the binding
 * only if all exist. Because the constructor is private, each instance comes from that check, and
 * its fields are never null.
 */
package com.syvara.yh.runtang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syvara.yh.runtang.R;

public final class ItemActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView img;

    /**
     * This is kept as a LinearLayout rather than a plain View, so callers can use layout calls on
     * it without a cast.
     */
    @NonNull
    public final LinearLayout llApplyNum;

    @NonNull
    public final TextView textApplyNum;

    @NonNull
    public final TextView textCountDown;

    @NonNull
    public final TextView textJoin;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvTitle;

    /**
     * This is a LinearLayout found by id; the binding adds no children to it.
     */
    @NonNull
    public final LinearLayout userJoinContainer;

    /**
     * The constructor is private, so instances come only from bind, after every lookup has
     * succeeded.
     */
    private ItemActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
            @NonNull LinearLayout llApplyNum, @NonNull TextView textApplyNum,
            @NonNull TextView textCountDown, @NonNull TextView textJoin, @NonNull TextView tvAddress,
            @NonNull TextView tvDate, @NonNull TextView tvTitle,
            @NonNull LinearLayout userJoinContainer) {
        this.rootView = rootView;
        this.img = img;
        this.llApplyNum = llApplyNum;
        this.textApplyNum = textApplyNum;
        this.textCountDown = textCountDown;
        this.textJoin = textJoin;
        this.tvAddress = tvAddress;
        this.tvDate = tvDate;
        this.tvTitle = tvTitle;
        this.userJoinContainer = userJoinContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means root is the inflated layout itself, even when a parent is given for
        // layout parameters.
        View root = inflater.inflate(R.layout.item_activity, parent, false);
        // Attaching by hand needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActivityBinding bind(@NonNull View rootView) {
        // This is overwritten before each lookup, so when a lookup fails it identifies the view
        // that was not found.
        int id;
        // A break from this block skips the return and falls through to the exception below.
        missingId: {
            id = R.id.img;
            ImageView img = (ImageView) rootView.findViewById(id);
            if (img == null) {
                break missingId;
            }

            id = R.id.ll_apply_num;
            // A view with this id that is not a LinearLayout fails here with ClassCastException,
            // not with the missing-view message.
            LinearLayout llApplyNum = (LinearLayout) rootView.findViewById(id);
            if (llApplyNum == null) {
                break missingId;
            }

            id = R.id.text_apply_num;
            TextView textApplyNum = (TextView) rootView.findViewById(id);
            if (textApplyNum == null) {
                break missingId;
            }

            id = R.id.text_count_down;
            TextView textCountDown = (TextView) rootView.findViewById(id);
            if (textCountDown == null) {
                break missingId;
            }

            id = R.id.text_join;
            TextView textJoin = (TextView) rootView.findViewById(id);
            if (textJoin == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = (TextView) rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = (TextView) rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.user_join_container;
            LinearLayout userJoinContainer = (LinearLayout) rootView.findViewById(id);
            if (userJoinContainer == null) {
                break missingId;
            }

            // This line runs only after all nine lookups are non-null. The root cast needs a
            // ConstraintLayout at the top of the layout.
            return new ItemActivityBinding((ConstraintLayout) rootView, img, llApplyNum,
                    textApplyNum, textCountDown, textJoin, tvAddress, tvDate, tvTitle,
                    userJoinContainer);
        }
        // For example, if img, ll_apply_num and text_apply_num are found but text_count_down is
        // not, id is R.id.text_count_down, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
