/*
 * On click, requests runtime permissions through RxPermissions bound to the activity, and the set
 * depends on the SDK level. On Android 12 (S) and later the Bluetooth scan and connect permissions
 * are added to the two location permissions. Either way, one combined boolean (true only if all
 * are granted) goes to a consumer that calls activity.openLock.
 */
package com.syvara.yh.runtang.module.lock

import android.Manifest
import android.os.Build
import android.view.View
import com.tbruyelle.rxpermissions2.RxPermissions

class InitEventClickListener(val activity: AdvertisingActivity) : View.OnClickListener {

    override fun onClick(v: View?) {

        //判断手机操作系统
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            //蓝牙
            RxPermissions(activity).request(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT
            ).subscribe(ScanPermissionConsumer(this))
        } else {
            // Below Android 12 only the two location permissions are requested.
            RxPermissions(activity).request(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ).subscribe(LocationPermissionConsumer(this))
        }

    }
}
