/*
 * Keeps one process-wide list of PayResultListener objects and broadcasts each pay outcome to them
 * in registration order. getInstance builds the object from the first context it receives and
 * returns that object afterwards. The listener list lives in the companion, so it is shared
 * regardless of which context was passed.
 */
package com.elvitra.executive.wxapi

import android.content.Context

class PayListenerUtils private constructor(private val mContext: Context) {

    companion object {
        private var instance: PayListenerUtils? = null

        @Synchronized
        fun getInstance(context: Context): PayListenerUtils {
            return instance ?: PayListenerUtils(context).also {
                instance = it
            }
        }

        private val resultList = ArrayList<PayResultListener>()
    }

    fun addListener(listener: PayResultListener) {
        // A listener already present is not added again, so it is called once per event.
        if (!resultList.contains(listener)) {
            resultList.add(listener)
        }

    }

    fun removeListener(listener: PayResultListener) {
        if (resultList.contains(listener)) {
            resultList.remove(listener)
        }
    }

    fun addSuccess() {
        for (listener in resultList) {
            listener.onPaySuccess()
        }
    }

    fun addCancel() {
        for (listener in resultList) {
            listener.onPayCancel()
        }
    }

    fun addError() {
        for (listener in resultList) {
            listener.onPayError()
        }
    }

}
