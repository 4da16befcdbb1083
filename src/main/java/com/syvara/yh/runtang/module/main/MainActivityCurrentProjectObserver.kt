/*
 * Reacts to each new current project by scheduling MainActivityCurrentProjectRunnable on the main
 * looper 300 milliseconds later.
 */
package com.syvara.yh.runtang.module.main

import android.os.Handler
import androidx.lifecycle.Observer
import com.syvara.yh.runtang.bean.Project

internal class MainActivityCurrentProjectObserver(val activity: MainActivity) : Observer<Project> {

    override fun onChanged(project: Project?) {
        Handler(activity.mainLooper).postDelayed(MainActivityCurrentProjectRunnable(this, project!!), 300)
    }
}
