package com.syvara.yh.runtang.base.web.requst

/**
 * webviewTo request from H5: an absolute url, or a path under the H5 host.
 */
data class WebViewToRec(val url: String)
