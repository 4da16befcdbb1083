package com.syvara.yh.runtang.jsbridge.vidio;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Shows a page's video view full screen (landscape) over the activity, with the WebView hidden,
 * and puts everything back when the page leaves full screen.
 */
public class VideoImpl implements IVideo {

    private final Activity mActivity;
    private final WebView mWebView;
    private View mCustomView;
    private FrameLayout mFullscreenLayout;
    private WebChromeClient.CustomViewCallback mCallback;

    public VideoImpl(Activity activity, WebView webView) {
        this.mActivity = activity;
        this.mWebView = webView;
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (mCustomView != null) {
            callback.onCustomViewHidden();
            return;
        }
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mFullscreenLayout = new FrameLayout(mActivity);
        mFullscreenLayout.setBackgroundColor(0xff000000);
        mFullscreenLayout.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((ViewGroup) mActivity.getWindow().getDecorView()).addView(mFullscreenLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mWebView != null) {
            mWebView.setVisibility(View.GONE);
        }
        mCustomView = view;
        mCallback = callback;
    }

    @Override
    public void onHideCustomView() {
        if (mCustomView == null) {
            return;
        }
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mFullscreenLayout.removeAllViews();
        ((ViewGroup) mActivity.getWindow().getDecorView()).removeView(mFullscreenLayout);
        if (mWebView != null) {
            mWebView.setVisibility(View.VISIBLE);
        }
        if (mCallback != null) {
            mCallback.onCustomViewHidden();
        }
        mFullscreenLayout = null;
        mCustomView = null;
        mCallback = null;
    }
}
