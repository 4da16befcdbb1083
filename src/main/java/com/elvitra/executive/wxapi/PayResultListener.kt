/*
 * Callbacks that PayListenerUtils calls for each pay outcome.
 */
package com.elvitra.executive.wxapi

interface PayResultListener {
    /**
     * 支付成功
     */
    fun onPaySuccess()

    /**
     * 支付取消
     */
    fun onPayCancel()

    /**
     * 支付失败
     */
    fun onPayError()
}
