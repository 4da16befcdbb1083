/*
 * Binds R.layout.fragment_vr, a ConstraintLayout whose only required child is a WebView. The
 * inflate overloads build the tree and pass its root to bind. bind looks up the WebView by id and
 * either returns a binding holding both views or throws an exception that names the missing id.
 */
package com.syvara.yh.runtang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syvara.yh.runtang.R;

public final class FragmentVrBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WebView webView;

    private FragmentVrBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVrBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps root as the inflated layout; a non-null parent only lends it layout
        // parameters.
        View root = inflater.inflate(R.layout.fragment_vr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVrBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.web_view;
            // findViewById searches the root and all of its descendants. A view with this id but
            // of another type fails the cast with ClassCastException.
            WebView webView = (WebView) rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            return new FragmentVrBinding((ConstraintLayout) rootView, webView);
        }
        // Only the break above leads here, so id is R.id.web_view at this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
