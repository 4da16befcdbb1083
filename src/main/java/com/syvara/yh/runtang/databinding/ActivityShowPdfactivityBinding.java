/*
 * Binds the activity_show_pdfactivity layout, a LinearLayout root holding a HeaderBar and a
 * PDFView, to typed fields. inflate builds the tree and passes its root to bind. bind looks up
 * both views in order and throws at the first one that is missing.
 */
package com.syvara.yh.runtang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvara.yh.runtang.R;
import com.syvara.yh.runtang.view.HeaderBar;
import com.github.barteksc.pdfviewer.PDFView;

public final class ActivityShowPdfactivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HeaderBar hbBar;

    /**
     * Returned as found; nothing in this class loads a document into it.
     */
    @NonNull
    public final PDFView pdfView;

    private ActivityShowPdfactivityBinding(@NonNull LinearLayout rootView, @NonNull HeaderBar hbBar,
                                           @NonNull PDFView pdfView) {
        this.rootView = rootView;
        this.hbBar = hbBar;
        this.pdfView = pdfView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShowPdfactivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShowPdfactivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Attachment is done by hand below, so bind receives the inflated layout root. parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_show_pdfactivity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShowPdfactivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.hb_bar;
            HeaderBar hbBar = rootView.findViewById(id);
            if (hbBar == null) {
                break missingId;
            }

            // If hb_bar was found but this view is absent, id already holds this view's id, so the
            // exception names it.
            id = R.id.pdfView;
            PDFView pdfView = rootView.findViewById(id);
            if (pdfView == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout at the top of the layout.
            return new ActivityShowPdfactivityBinding((LinearLayout) rootView, hbBar, pdfView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
