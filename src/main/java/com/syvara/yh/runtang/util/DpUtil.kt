/*
 * Converts density-independent pixels to physical pixels for the given resources.
 */
package com.syvara.yh.runtang.util

import android.content.res.Resources

object DpUtil {
//    把dp转换成px
    fun dp2px(dipValue: Float, resource: Resources): Int {
        val scale = resource.displayMetrics.density
        // Adding 0.5 rounds to nearest, e.g. 10dp at density 2.75 gives 28.
        return (dipValue * scale + 0.5f).toInt()
    }

}
