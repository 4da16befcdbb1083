/*
 * Turns a list of files into a single-item Observable of their absolute paths in the same order;
 * an empty list yields one empty path list.
 */
package com.syvara.yh.runtang.base.web

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

import java.io.File
import java.util.ArrayList

object CapturePathMapper : Function<List<File>, ObservableSource<out List<String>>> {
    override fun apply(t: List<File>): ObservableSource<out List<String>> {
        return Observable.just(ArrayList<String>().apply {
            t.forEach {
                add(it.absolutePath)
            }
        })
    }

}
