package com.elvitra.app.upgrade.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import androidx.core.content.FileProvider
import com.elvitra.app.upgrade.utils.DownloadSpUtils
import com.elvitra.app.upgrade.utils.FileUtils
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile

/**
 * 下载新版本 APK 的服务：绑定后经 [LocalBinder] 设置进度监听，由 [Builder] 发起下载。
 * 断点续传（已下载大小记在 [DownloadSpUtils]），下载完成后调起安装；已下载完成的版本直接安装。
 */
class UpdateService : Service() {

    companion object {
        private const val TAG = "UpdateService"
        private const val KEY_URL = "url"
        private const val KEY_VERSION = "version"
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    private var listener: UpdateProgressListener? = null

    @Volatile
    private var downloading = false

    inner class LocalBinder : Binder() {
        fun setUpdateProgressListener(listener: UpdateProgressListener?) {
            this@UpdateService.listener = listener
        }
    }

    class Builder private constructor(private val url: String?, private val version: String?) {
        companion object {
            fun create(url: String?, version: String?) = Builder(url, version)
        }

        /**
         * 启动服务开始下载
         */
        fun build(context: Context) {
            val intent = Intent(context, UpdateService::class.java)
            intent.putExtra(KEY_URL, url)
            intent.putExtra(KEY_VERSION, version)
            context.startService(intent)
        }
    }

    override fun onBind(intent: Intent?): IBinder = LocalBinder()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val url = intent?.getStringExtra(KEY_URL)
        val version = intent?.getStringExtra(KEY_VERSION)
        // A second request while a download runs is dropped; the running one reports to the
        // current listener.
        if (url.isNullOrEmpty() || downloading) {
            return START_NOT_STICKY
        }
        downloading = true
        Thread { download(url, version ?: "") }.start()
        return START_NOT_STICKY
    }

    private fun download(url: String, version: String) {
        val dir = File(externalCacheDir ?: cacheDir, "upgrade")
        val apk = File(dir, "app_$version.apk")
        try {
            if (DownloadSpUtils.isDownloadedSuccess(apk)) {
                finishSuccess(apk)
                return
            }
            if (!apk.exists()) {
                // Another version's APK (or a partial one) is of no further use.
                FileUtils.deleteChildFile(dir)
            }
            dir.mkdirs()
            post { it.start() }
            var downloaded = if (apk.exists()) minOf(apk.length(), DownloadSpUtils.getFileDownloadSize(apk)) else 0L
            val request = Request.Builder().url(url)
            if (downloaded > 0) {
                request.header("Range", "bytes=$downloaded-")
            }
            OkHttpClient().newCall(request.build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) {
                    throw IllegalStateException("HTTP ${response.code}")
                }
                // Only a 206 continues the partial file; any other success starts from zero.
                val append = response.code == 206 && downloaded > 0
                if (!append) downloaded = 0L
                if (append && apk.length() > downloaded) RandomAccessFile(apk, "rw").use { it.setLength(downloaded) }
                val total = downloaded + body.contentLength()
                DownloadSpUtils.putFileTotalSize(apk, total)
                var lastProgress = -1
                FileOutputStream(apk, append).use { out ->
                    body.byteStream().use { input ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val len = input.read(buffer)
                            if (len == -1) break
                            out.write(buffer, 0, len)
                            downloaded += len
                            DownloadSpUtils.putFileDownloadedSize(apk, downloaded)
                            if (total > 0) {
                                val progress = (downloaded * 100 / total).toInt()
                                if (progress != lastProgress) {
                                    lastProgress = progress
                                    post { it.update(progress) }
                                }
                            }
                        }
                    }
                }
            }
            DownloadSpUtils.downloadedSuccess(apk)
            finishSuccess(apk)
        } catch (e: Exception) {
            Log.e(TAG, "download failed: $url", e)
            downloading = false
            post { it.error() }
            mainHandler.post { stopSelf() }
        }
    }

    private fun finishSuccess(apk: File) {
        downloading = false
        post { it.success() }
        mainHandler.post {
            install(apk)
            stopSelf()
        }
    }

    private fun install(apk: File) {
        try {
            val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", apk)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(intent)
        } catch (e: Exception) {
            Log.e(TAG, "cannot open installer for ${apk.absolutePath}", e)
        }
    }

    private fun post(action: (UpdateProgressListener) -> Unit) {
        mainHandler.post { listener?.let(action) }
    }
}
