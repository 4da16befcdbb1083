/*
 * Handles the result of the photo or file picker. On success it reads the picked paths, compresses
 * the images with Luban and maps them to absolute paths. It then hands the paths to the fragment
 * for upload, and ignores any other result code.
 */
package com.syvara.yh.runtang.base.web

import android.app.Activity

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import com.syvara.yh.runtang.extend.applyScheduler
import com.zhihu.matisse.Matisse

import io.reactivex.Observable

import java.io.File

import top.zibin.luban.Luban

/**
 * 说明：拍照/上传文件的结果回调
 */
class CaptureResultCallback(val fragment: CommonWebFragment) : ActivityResultCallback<ActivityResult> {

    /** [ActivityResultCallback.onActivityResult] */
    override fun onActivityResult(result: ActivityResult?) {
        // A null result or any code other than RESULT_OK skips everything, so nothing is
        // compressed or uploaded.
        if (result?.resultCode == Activity.RESULT_OK) {
            val obtainPathResult = Matisse.obtainPathResult(result.data)
            val originalList: Observable<MutableList<File>> =
                Observable.fromCallable<MutableList<File>> { Luban.with(fragment.requireContext()).load(obtainPathResult).get() }
            originalList.applyScheduler().flatMap(CapturePathMapper)
                .subscribe(CaptureUploadConsumer(this), CaptureErrorIgnorer)
        }
    }
}
