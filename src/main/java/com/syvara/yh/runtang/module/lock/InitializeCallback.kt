/*
 * Callback that runs after a preceding lock SDK step reports success. It calls
 * YDBleManager.initialize with the values from norbetroBean and the MAC, then maps the returned
 * code to a toast. Only code 0 goes on to matchLock. The loading dialog is hidden on every failure
 * path, and on success it stays open until matchLock reports back. activity.norbeTroInit becomes
 * true only when both initialize and matchLock succeed.
 */
package com.syvara.yh.runtang.module.lock

import android.util.Log
import com.syvara.core.utils.DialogUtils
import com.syvara.yh.runtang.extend.toast
import com.norbetro.ydbleapi.blecallback.YDBleCallback
import com.norbetro.ydbleapi.manager.YDBleManager

class InitializeCallback(
    val norbetroBean: NorbetroBean,
    val bluetoothMac: String, val activity: AdvertisingActivity
) : YDBleCallback.GeneralCallback {

    override fun onSuccess(vararg p0: Any?) {
        // Logs at error level, with tag "dev", the exact values about to be passed to initialize.
        Log.e(
            "dev",
            "initialize--uuid:${norbetroBean.uuid} " +
                    "--bleMac:$bluetoothMac" +
                    "--deviceId:${norbetroBean.norbeTroDeviceId}" +
                    "--lockModel:${norbetroBean.lockModel}" +
                    "--bleVersion:${norbetroBean.bleVersion}"
        )
        // Returns an int code. Two codes are checked by name, 0 means success, and any other value
        // falls into the generic failure branch below.
        val code = YDBleManager.getInstance().initialize(
            activity,
            norbetroBean.uuid,
            bluetoothMac,
            norbetroBean.norbeTroDeviceId,
            norbetroBean.lockModel,
            norbetroBean.bleVersion
        )
        //code为5015判断设备不支持蓝牙
        if (code == 5015) {
            activity.toast("设备不支持蓝牙")
            DialogUtils.hideLoadingDialog()
            return
        }
        //code为5022 判断初始化失败
        if (code == 5022) {
            activity.toast("初始化失败")
            DialogUtils.hideLoadingDialog()
            return
        }

        //code为0 初始化成功
        if (code == 0) {
            // The dialog is not hidden here, because the matchLock callbacks below close it.
            activity.toast("初始化成功")
        } else {
            //其他情况初始化失败
            activity.toast("初始化失败")
            DialogUtils.hideLoadingDialog()
            return
        }

        //匹配蓝牙到APP
        YDBleManager.getInstance()
            .matchLock(
                activity, bluetoothMac, norbetroBean.uuid,
                object : YDBleCallback.matchLockCallback {
                    // This is the only place norbeTroInit is set, after both initialization and
                    // matching have succeeded.
                    override fun onSuccess(vararg p0: Any?) {
                        //匹配锁成功，关闭加载dialog
                        DialogUtils.hideLoadingDialog()
                        //变量切换
                        activity.norbeTroInit = true
                    }

                    // A null message means no toast, but the dialog is still hidden.
                    override fun onError(p0: Int, p1: String?) {
                        p1?.let { activity.toast(it) }
                        DialogUtils.hideLoadingDialog()
                    }

                    // Progress stages from matchLock are ignored.
                    override fun onStage(p0: Int, p1: String?) {

                    }
                })
    }


    /**
     * The preceding step failed, so initialize is never called; its message is shown if non-null.
     */
    override fun onError(p0: Int, p1: String?) {
        p1?.let { activity.toast(it) }
        DialogUtils.hideLoadingDialog()
    }
}
