/*
 * Holds a non-null, read-only list of url strings, possibly empty.
 */
package com.syvara.yh.runtang.base.web.requst

data class DownloadImages(val urls: List<String>)
