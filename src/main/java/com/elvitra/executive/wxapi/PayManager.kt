/*
 * Provides a process-wide PayManager and constants that tag the pay type and the Alipay SDK result
 * message. The handler's only branch, for SDK_PAY_FLAG, does nothing, and toAliPay only logs its
 * result on a new thread.
 */
package com.elvitra.executive.wxapi

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.Log
import com.syvara.core.utils.ToastUtils

class PayManager(val context: Context) {

    /**
     * The no-argument Handler binds to the looper of the thread that constructs PayManager, so
     * that thread needs a looper.
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    // 暂不处理支付宝返回结果
                }
            }

        }
    }

    private fun toAliPay(result: String) {
        val aliPayRunnable = Runnable {
            Log.i(TAG, "aliresult--->" + result)
        }

        val aliPayThread = Thread(aliPayRunnable)
        aliPayThread.start()
    }

    private fun showMessage(str: String) {
        ToastUtils.showToast(context, str)
    }

    companion object {
        /**
         * 阿里sdk支付标志
         */
        const val SDK_PAY_FLAG = 1001

        /**
         * 微信支付
         */
        const val PAY_TYPE_WX = 1

        /**
         * 阿里支付
         */
        const val PAY_TYPE_ALI = 2

        @Volatile
        private var instance: PayManager? = null
        fun getInstance(context: Context): PayManager {
            // Double-checked locking with the volatile field creates one PayManager, and the first
            // context given is kept.
            return instance ?: synchronized(this) {
                instance ?: PayManager(context).also { instance = it }
            }
        }

        private val TAG = PayManager::class.java.simpleName
    }
}
