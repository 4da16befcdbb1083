/*
 * Inflates or wraps the layout_common_web layout and exposes a HeaderBar, a ProgressBar and two
 * BridgeWebView instances under a LinearLayout root. bind resolves the four ids in order and
 * throws on the first missing one. Both web views, wv_content and wv_content_r, must therefore be
 * present for any binding to be created.
 */
package com.syvara.yh.runtang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvara.yh.runtang.R;
import com.syvara.yh.runtang.jsbridge.BridgeWebView;
import com.syvara.yh.runtang.view.HeaderBar;

public final class LayoutCommonWebBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HeaderBar hbBar;

    @NonNull
    public final ProgressBar pbWeb;

    @NonNull
    public final BridgeWebView wvContent;

    /**
     * A second, separately looked-up BridgeWebView. Its id differs from wvContent's, so the two
     * fields refer to different view objects.
     */
    @NonNull
    public final BridgeWebView wvContentR;

    private LayoutCommonWebBinding(@NonNull LinearLayout rootView, @NonNull HeaderBar hbBar,
            @NonNull ProgressBar pbWeb, @NonNull BridgeWebView wvContent,
            @NonNull BridgeWebView wvContentR) {
        this.rootView = rootView;
        this.hbBar = hbBar;
        this.pbWeb = pbWeb;
        this.wvContent = wvContent;
        this.wvContentR = wvContentR;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCommonWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCommonWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params here. Attachment, when requested, is done by addView
        // below and needs parent to be non-null.
        View root = inflater.inflate(R.layout.layout_common_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCommonWebBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Lookup order is hb_bar, pb_web, wv_content, wv_content_r. If only wv_content_r were
        // absent, the first three would succeed and the message would name wv_content_r.
        missingId: {
            id = R.id.hb_bar;
            HeaderBar hbBar = rootView.findViewById(id);
            if (hbBar == null) {
                break missingId;
            }

            id = R.id.pb_web;
            ProgressBar pbWeb = rootView.findViewById(id);
            if (pbWeb == null) {
                break missingId;
            }

            id = R.id.wv_content;
            BridgeWebView wvContent = rootView.findViewById(id);
            if (wvContent == null) {
                break missingId;
            }

            id = R.id.wv_content_r;
            BridgeWebView wvContentR = rootView.findViewById(id);
            if (wvContentR == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout. A different root type
            // throws ClassCastException here even after all four lookups pass.
            return new LayoutCommonWebBinding((LinearLayout) rootView, hbBar, pbWeb, wvContent,
                    wvContentR);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
