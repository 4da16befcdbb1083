/*
 * Handles a still picture taken once recording stops. It passes the bytes to the activity's
 * saveImage, and the value that call returns is stored as imgPath. Then the camera is released and
 * the operation buttons are shown.
 */
package com.fennolia.base.mediarecord.ui

import android.hardware.Camera
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.fennolia.homanager.R

internal class StopRecordPictureCallback(private val activity: VideoRecordActivity) : Camera.PictureCallback {

    override fun onPictureTaken(data: ByteArray?, camera: Camera?) {
        // A null picture is ignored, so nothing is saved and the camera stays open.
        if (data == null) return
        activity.saveImage(data) {
            Log.d(activity.TAG, "转为拍照，获取到图片数据 $it")
            activity.imgPath = it
            activity.mCamera?.let {
                it.lock()
                it.stopPreview()
                it.release()
            }
            activity.cameraReleaseEnable = false
            // runOnUiThread runs the view changes at once on the UI thread, or posts them there
            // from any other thread.
            activity.runOnUiThread {
                activity.findViewById<Button>(R.id.mBtnPlay).visibility = View.GONE
                activity.findViewById<LinearLayout>(R.id.mLlRecordOp).visibility =
                        View.VISIBLE
            }
        }
    }
}
