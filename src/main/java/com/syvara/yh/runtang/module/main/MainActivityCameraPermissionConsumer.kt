/*
 * Receives the camera permission result, closes any explanation window, and if permission was
 * granted opens ScanCodeActivity through the activity's scanLauncher.
 */
package com.syvara.yh.runtang.module.main

import android.content.Intent
import com.syvara.core.scan.view.ScanCodeActivity
import com.syvara.yh.runtang.view.CustomPopWindow
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

internal class MainActivityCameraPermissionConsumer(
        private val listener: MainActivityCameraClickListener,
        private val cameraPermissionHintWindow: Ref.ObjectRef<CustomPopWindow?>
) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        // The holder is null when no window was shown, so the safe call skips dismissal.
        cameraPermissionHintWindow.element?.dissmiss()
        when (t) {
            true -> {
                listener.activity.scanLauncher.launch(Intent(listener.activity, ScanCodeActivity::class.java))
            }
            false -> {}
        }
    }
}
