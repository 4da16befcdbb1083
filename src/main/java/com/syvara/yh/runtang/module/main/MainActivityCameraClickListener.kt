/*
 * Handles a tap that leads to code scanning: if the camera permission is not yet granted, it first
 * shows an explanation window, then requests the permission and hands the result, along with that
 * window, to MainActivityCameraPermissionConsumer.
 */
package com.syvara.yh.runtang.module.main

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.util.WindowUtil
import com.syvara.yh.runtang.view.CustomPopWindow
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlin.jvm.internal.Ref

internal class MainActivityCameraClickListener(val activity: MainActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // This holder is shared with the consumer so that it can dismiss the window later; it
        // stays null when the permission was already granted.
        val cameraPermissionHintWindow = Ref.ObjectRef<CustomPopWindow?>()
        cameraPermissionHintWindow.element = null
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            cameraPermissionHintWindow.element = WindowUtil.showPermissionHintWindow(
                activity,
                R.mipmap.ic_permission_camera,
                "相机权限使用说明",
                "用于提供线下活动扫码、更换个人头像、上传图片和视频服务"
            )
        }
        RxPermissions(activity).request(Manifest.permission.CAMERA)
            .subscribe(MainActivityCameraPermissionConsumer(this, cameraPermissionHintWindow))
    }
}
