/*
 * Binds the lock window layout: the EditText etSearchHouse, a RecyclerView, and the text views
 * tvClose and tvRank under a FrameLayout root. inflate creates the tree from
 * R.layout.view_lock_window and calls bind. bind resolves the four children in a fixed order and
 * builds the binding only if all of them are found; otherwise it throws, naming the first view
 * that is missing.
 */
package com.syvara.yh.runtang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvara.yh.runtang.R;

public final class ViewLockWindowBinding implements ViewBinding {
    public final EditText etSearchHouse;
    public final RecyclerView recycler;
    private final FrameLayout rootView;
    public final TextView tvClose;
    public final TextView tvRank;

    private ViewLockWindowBinding(FrameLayout rootView, EditText etSearchHouse, RecyclerView recycler, TextView tvClose, TextView tvRank) {
        this.rootView = rootView;
        this.etSearchHouse = etSearchHouse;
        this.recycler = recycler;
        this.tvClose = tvClose;
        this.tvRank = tvRank;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ViewLockWindowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * Inflating with attach set to false still applies the parent's layout parameters to the root
     * but returns the root itself. Attachment, when requested, happens afterward through addView,
     * which needs a non-null parent.
     */
    public static ViewLockWindowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_lock_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewLockWindowBinding bind(View rootView) {
        // id always holds the id of the current lookup. For example, if et_search_house and
        // recycler are found but tv_close is null, id equals R.id.tv_close and tv_rank is never
        // checked.
        int id = R.id.et_search_house;
        EditText etSearchHouse = (EditText) rootView.findViewById(R.id.et_search_house);
        if (etSearchHouse != null) {
            id = R.id.recycler;
            RecyclerView recycler = (RecyclerView) rootView.findViewById(R.id.recycler);
            if (recycler != null) {
                id = R.id.tv_close;
                TextView tvClose = (TextView) rootView.findViewById(R.id.tv_close);
                if (tvClose != null) {
                    id = R.id.tv_rank;
                    TextView tvRank = (TextView) rootView.findViewById(R.id.tv_rank);
                    if (tvRank != null) {
                        return new ViewLockWindowBinding((FrameLayout) rootView, etSearchHouse, recycler, tvClose, tvRank);
                    }
                }
            }
        }
        // This is the single failure point for all four checks; getResourceName converts the
        // tracked id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
