/*
 * Receives the compressed file paths and passes a mutable copy of them to the fragment's
 * uploadFiles.
 */
package com.syvara.yh.runtang.base.web

import io.reactivex.functions.Consumer

class CaptureUploadConsumer(private val callback: CaptureResultCallback) : Consumer<List<String>> {
    override fun accept(t: List<String>) {
        callback.fragment.uploadFiles(t.toMutableList())
    }
}
