package com.fennolia.base.mediarecord.ui

import android.hardware.Camera
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.fennolia.homanager.R
import java.io.File
import java.io.IOException
import kotlin.concurrent.thread

/**
 * The record screen StopRecordPictureCallback reports to: it keeps the camera, the saved image's
 * path and whether the camera still has to be released.
 */
class VideoRecordActivity : AppCompatActivity() {

    val TAG = "VideoRecordActivity"

    var mCamera: Camera? = null

    var imgPath: String? = null

    var cameraReleaseEnable = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_record)
    }

    /**
     * Writes the JPEG bytes to a file in the cache directory on a background thread and hands its
     * path to callback on that thread.
     */
    fun saveImage(data: ByteArray, callback: (String) -> Unit) {
        thread {
            val file = File(cacheDir, "record_${System.currentTimeMillis()}.jpg")
            try {
                file.writeBytes(data)
            } catch (e: IOException) {
                Log.e(TAG, "saveImage: $e")
                return@thread
            }
            callback(file.absolutePath)
        }
    }
}
