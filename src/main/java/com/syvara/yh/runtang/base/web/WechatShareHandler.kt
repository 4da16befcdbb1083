/*
 * Bridge handler for share requests from the web page: parses the JSON into ShareWechatRec and
 * branches on its type. webpage opens the share dialog whose taps go to WechatShareClickListener,
 * while fees and charge open their dialogs with the request data. miniProgram shares directly,
 * falling back to the app name for the title and "/" for the path. Unknown types do nothing, and
 * any parse or null failure is caught and dropped.
 */
package com.syvara.yh.runtang.base.web

import android.util.Log

import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.base.web.requst.ShareWechatRec
import com.syvara.yh.runtang.dialog.ChargeDialog
import com.syvara.yh.runtang.dialog.FeesDialog
import com.syvara.yh.runtang.extend.jsonToBean
import com.syvara.yh.runtang.jsbridge.BridgeHandler
import com.syvara.yh.runtang.jsbridge.CallBackFunction
import com.syvara.yh.runtang.share.WxShare
import com.fennolia.base.dialog.CommonShareDialog

/**
 * 说明：处理微信分享的功能
 */
class WechatShareHandler(val fragment: CommonWebFragment) : BridgeHandler {

    override fun handler(json: String?, function: CallBackFunction?) {
        // 处理方式: 按类型打开分享对话框或分享
        // webpage = 分享链接
        Log.d(this.fragment.javaClass.simpleName, "onShareWechat=$json")
        try {
            // The callback is stored on the fragment before parsing; a null callback or null json
            // throws here and the request is dropped silently.
            this.fragment.myFunction = function!!
            val rec = json!!.jsonToBean(ShareWechatRec::class.java)
            Log.e("webpageUrl", "${rec.getData()?.getWebpageUrl()}")
            // Types are matched as exact, case-sensitive strings, so for example "Webpage" matches
            // no branch.
            if (rec.getType() == "webpage") {
                // 微信分享对话框
                val dialog = CommonShareDialog(this.fragment.requireActivity())
                dialog.setOnShareClickListener(WechatShareClickListener(this, rec))
                dialog.show()
            } else if (rec.getType() == "fees") {
                val dialog = FeesDialog(this.fragment.activity)
                dialog.setData(rec.getData())
                dialog.show()
            } else if (rec.getType() == "charge") {
                val dialog = ChargeDialog(this.fragment.activity)
                dialog.setData(rec.getData())
                dialog.show()
            } else if (rec.getType() == "miniProgram") {
                // 分享小程序
                WxShare(this.fragment.requireContext()).shareMiniApp(
                    rec.data.title ?: this.fragment.requireContext().resources.getString(R.string.app_name),
                    if (!rec.data?.webpageUrl.isNullOrEmpty()) rec.data?.webpageUrl!! else "/",
                    rec.data?.description ?: "",
                    rec.data?.imageData ?: "",
                )
            }
        } catch (e: Exception) {
            // Ignore
        }

    }

}
