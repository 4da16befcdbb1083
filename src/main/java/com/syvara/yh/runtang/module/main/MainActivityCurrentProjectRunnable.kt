/*
 * Applies a current project to MainActivity. A project with a name is shown in the header and its
 * menu is reloaded, while one with an empty name starts a community lookup. On Android M and later
 * without fine location permission, it shows an explanation window and requests both location
 * permissions with request code 1. Otherwise it asks LocationUtils for a location and loads
 * communities by its coordinates, or without coordinates if none is known.
 */
package com.syvara.yh.runtang.module.main

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.bean.Project
import com.syvara.yh.runtang.util.LocationUtils
import com.syvara.yh.runtang.util.WindowUtil

internal class MainActivityCurrentProjectRunnable(private val observer: MainActivityCurrentProjectObserver,
                                                  private val project: Project
) : Runnable {

    override fun run() {
        if (project.projectName.isNotEmpty()) {
            observer.activity.mBinding.textCurrentProject.text = project.projectName
            // Existing fragments are cleared before the menu data for the new project is fetched.
            observer.activity.removeFragmentAll()
            observer.activity.mViewModel.getMenuData("")
        } else {
            // Below Android M, permissions are granted at install time, so the location is read
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (observer.activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    // Show the rationale window, then ask for the location permissions
                    observer.activity.permissionHintWindow = WindowUtil.showPermissionHintWindow(
                        observer.activity,
                        R.mipmap.ic_permission_location,
                        "定位权限使用说明",
                        "用于提供精确的项目范围定位服务"
                    )
                    observer.activity.requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), 1)
                } else {
                    // Without a known location the server's first community is taken, as without
                    // the permission.
                    LocationUtils.getInstance(observer.activity).showLocation()?.let {
                        observer.activity.mViewModel.getCommunityList(it.latitude, it.longitude)
                    } ?: observer.activity.mViewModel.getCommunityList()
                }
            } else {
                LocationUtils.getInstance(observer.activity).showLocation()?.let {
                    observer.activity.mViewModel.getCommunityList(it.latitude, it.longitude)
                } ?: observer.activity.mViewModel.getCommunityList()
            }
        }
    }
}
