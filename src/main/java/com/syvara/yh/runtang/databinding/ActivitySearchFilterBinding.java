/*
 * Binds the activity_search_filter layout, rooted in a ConstraintLayout, to a search field, a back
 * image, a filter container, a title bar and two text actions. inflate builds the view tree and
 * passes its root to bind. bind resolves six ids in order and throws, naming the first one it
 * cannot find. There is no nested binding: every field is a plain view taken straight from the
 * tree.
 */
package com.syvara.yh.runtang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syvara.yh.runtang.R;

public final class ActivitySearchFilterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etSearchHouse;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llFilter;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView textReset;

    @NonNull
    public final TextView textSearch;

    /**
     * Private; bind is its only caller, after all six lookups succeed.
     */
    private ActivitySearchFilterBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearchHouse,
                                        @NonNull ImageView ivBack, @NonNull LinearLayout llFilter,
                                        @NonNull RelativeLayout rlTitle, @NonNull TextView textReset,
                                        @NonNull TextView textSearch) {
        this.rootView = rootView;
        this.etSearchHouse = etSearchHouse;
        this.ivBack = ivBack;
        this.llFilter = llFilter;
        this.rlTitle = rlTitle;
        this.textReset = textReset;
        this.textSearch = textSearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterward means the value passed
        // to bind is the inflated root itself. If the inflater attached the view, it would return
        // the parent instead.
        View root = inflater.inflate(R.layout.activity_search_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchFilterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Each lookup searches the whole subtree under rootView, so these views may be nested
            // at any depth. A view with the right id but an incompatible class fails the implicit
            // cast with ClassCastException.
            id = R.id.et_search_house;
            EditText etSearchHouse = rootView.findViewById(id);
            if (etSearchHouse == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_filter;
            LinearLayout llFilter = rootView.findViewById(id);
            if (llFilter == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.text_reset;
            TextView textReset = rootView.findViewById(id);
            if (textReset == null) {
                break missingId;
            }

            id = R.id.text_search;
            TextView textSearch = rootView.findViewById(id);
            if (textSearch == null) {
                break missingId;
            }

            // The root cast assumes the layout's top element is a ConstraintLayout.
            return new ActivitySearchFilterBinding((ConstraintLayout) rootView, etSearchHouse, ivBack, llFilter,
                    rlTitle, textReset, textSearch);
        }
        // Turns the numeric id into its resource name so the message is readable. For example, a
        // missing ll_filter gives a message ending in id/ll_filter.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
