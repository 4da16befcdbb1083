package com.syvara.yh.runtang.jsbridge.vidio;

import android.view.View;
import android.webkit.WebChromeClient;

/**
 * Full-screen video of a web page: the WebChromeClient hands its custom view here.
 */
public interface IVideo {

    void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback);

    void onHideCustomView();
}
