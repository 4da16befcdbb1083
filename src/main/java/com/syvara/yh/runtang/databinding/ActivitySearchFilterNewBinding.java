/*
 * Binds the activity_search_filter_new layout, a LinearLayout root holding a confirm button, a
 * back image, a RecyclerView and a title bar. inflate creates the tree and passes its root to
 * bind. bind resolves the four ids in order and throws at the first one that is absent.
 */
package com.syvara.yh.runtang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvara.yh.runtang.R;

public final class ActivitySearchFilterNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final ImageView ivBack;

    /**
     * Returned exactly as found in the tree; nothing in this class sets an adapter or layout
     * manager on it, so the caller must configure it.
     */
    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final RelativeLayout rlTitle;

    private ActivitySearchFilterNewBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
                                           @NonNull ImageView ivBack, @NonNull RecyclerView recycler,
                                           @NonNull RelativeLayout rlTitle) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.ivBack = ivBack;
        this.recycler = recycler;
        this.rlTitle = rlTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchFilterNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the caller is responsible for placing
        // the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchFilterNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_search_filter_new, parent, false);
        // Attaching here, rather than inside the inflater, keeps the inflated root as the value
        // passed to bind. parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchFilterNewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btn_confirm;
            Button btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            // The lookup is scoped to rootView, so this id finds only the view inside this tree,
            // even if other layouts use the same id.
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = rootView.findViewById(id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }

            // Reached only after all four lookups returned non-null. The root must be a
            // LinearLayout for the cast to succeed.
            return new ActivitySearchFilterNewBinding((LinearLayout) rootView, btnConfirm, ivBack, recycler, rlTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
