/*
 * Contract for applying a TransitionModeEnum to the given Activity.
 */
package com.quavivio.baselibrary.inter

import android.app.Activity
import com.quavivio.baselibrary.em.TransitionModeEnum

interface IPendingTransitionModeExecutor {
    fun execute(activity: Activity, transitionMode: TransitionModeEnum)
}
