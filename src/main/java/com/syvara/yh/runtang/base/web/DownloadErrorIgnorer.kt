/*
 * Discards any download error it receives, so the failure passes silently.
 */
package com.syvara.yh.runtang.base.web

import io.reactivex.functions.Consumer

object DownloadErrorIgnorer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {}
}
