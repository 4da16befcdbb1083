/*
 * Closes the lock window held in the shared reference when clicked; the reference must already be
 * set.
 */
package com.syvara.yh.runtang.module.main

import android.view.View
import com.syvara.yh.runtang.view.CustomPopWindow
import kotlin.jvm.internal.Ref

internal class MainActivityLockWindowCloseListener(private val lockWindow: Ref.ObjectRef<CustomPopWindow?>) : View.OnClickListener {
    override fun onClick(v: View?) {
        lockWindow.element!!.dissmiss()
    }
}
