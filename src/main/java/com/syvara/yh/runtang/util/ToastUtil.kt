/*
 * Shows long toasts on the application context.
 */
package com.syvara.yh.runtang.util

import android.os.Build
import android.text.TextUtils
import android.widget.Toast

import com.quavivio.baselibrary.BaseApplication

object ToastUtil {
    /**
     * Only used before Android P, where one toast is reused and its text replaced.
     */
    private var mTextToast: Toast? = null

    /**
     * 显示toast
     *
     * @param msg toast显示的内容
     */
    @JvmStatic
    fun show( msg:String?) {
        // From Android P onward, each call builds a new toast, and null or empty messages are not
        // filtered out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Toast.makeText(BaseApplication.application, msg, Toast.LENGTH_LONG).show()
        } else {
            if (mTextToast == null) {
                mTextToast =Toast.makeText(BaseApplication.application, msg, Toast.LENGTH_LONG)
            }
            // On older versions, an empty or null message still creates the cached toast but shows
            // nothing.
            if (!TextUtils.isEmpty(msg)) { //不为空
                mTextToast?.setText(msg)
                mTextToast?.show()
            }
        }
    }

}
