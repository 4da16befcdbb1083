/*
 * Tracks each file's download progress in a private SharedPreferences store, using the file's name
 * plus a suffix as the key. Callers save the downloaded and total sizes, mark the file as
 * finished, and later ask whether it finished. That check also clears all three keys once the file
 * no longer exists. If no application is available to open the store, saves do nothing and reads
 * return 0 or false.
 */
package com.elvitra.app.upgrade.utils

import android.content.Context
import android.content.SharedPreferences

import com.elvitra.app.upgrade.AppUpgradeConfig

import java.io.File

object DownloadSpUtils {

    private var sp: SharedPreferences? = null

    private fun getSp(): SharedPreferences? {
        return sp ?: AppUpgradeConfig.application
            ?.getSharedPreferences("download_file_info", Context.MODE_PRIVATE)
    }

    fun putFileDownloadedSize(file: File, len: Long) {
        this.getSp()
            ?.edit()
            ?.putLong(file.name + "_downloaded_size", len)
            ?.apply()
    }

    /**
     * Returns 0 when no size was stored or the store cannot be opened.
     */
    fun getFileDownloadSize(file: File): Long = this.getSp()?.getLong(
        file.name + "_downloaded_size", 0L
    ) ?: 0L

    fun putFileTotalSize(file: File, len: Long) {
        this.getSp()
            ?.edit()
            ?.putLong(file.name + "_total_size", len)
            ?.apply()
    }

    fun getFileTotalSize(file: File): Long {

        return this.getSp()?.getLong(
            file.name + "_total_size", 0L
        ) ?: 0

    }

    /**
     * Keys use only the file's name, not its directory, so files with the same name in different
     * folders share one record.
     */
    fun isDownloadedSuccess(file: File): Boolean {
        if (!file.exists()) {
            // The file is gone, so its stored download state no longer applies
            this.getSp()
                ?.edit()
                ?.remove(file.name + "_total_size")
                ?.remove(file.name + "_downloaded_size")
                ?.remove(file.name + "_is_downloaded_success")
                ?.apply()
            return false
        }
        return this.getSp()?.getBoolean(file.name + "_is_downloaded_success", false) ?: false
    }

    fun downloadedSuccess(file: File) {
        this.getSp()
            ?.edit()
            ?.putBoolean(file.name + "_is_downloaded_success", true)
            ?.apply()
    }
}
