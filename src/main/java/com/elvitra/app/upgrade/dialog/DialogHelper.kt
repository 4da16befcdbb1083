package com.elvitra.app.upgrade.dialog

import android.app.Activity
import android.app.AlertDialog

object DialogHelper {

    interface IOpenInstallPermissionCallback {
        /**
         * 不开权限，直接继续安装（系统会再次询问）
         */
        fun toInstall()

        /**
         * 去系统设置打开“安装未知应用”权限
         */
        fun toOpenPermission()
    }

    /**
     * 提示需要“安装未知应用”权限
     */
    fun openInstallPermissionHintDialog(activity: Activity, callback: IOpenInstallPermissionCallback) {
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setTitle("安装权限")
            .setMessage("安装新版本需要允许安装未知应用，请在设置中开启")
            .setCancelable(false)
            .setNegativeButton("继续安装") { dialog, _ ->
                dialog.dismiss()
                callback.toInstall()
            }
            .setPositiveButton("去设置") { dialog, _ ->
                dialog.dismiss()
                callback.toOpenPermission()
            }
            .show()
    }
}
