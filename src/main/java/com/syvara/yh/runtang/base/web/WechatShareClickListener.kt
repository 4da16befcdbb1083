/*
 * Handles a tap in the share dialog by sharing the request's web page to WeChat via WxShare. Type
 * 1 passes true as the last argument and any other type passes false. Title and description may be
 * null, but data must not be.
 */
package com.syvara.yh.runtang.base.web

import com.syvara.yh.runtang.base.web.requst.ShareWechatRec
import com.syvara.yh.runtang.share.WxShare
import com.fennolia.base.dialog.CommonShareDialog

/**
 * 说明：微信分享点击监听者
 */
class WechatShareClickListener(
    private val listener: WechatShareHandler,
    private val rec: ShareWechatRec
) : CommonShareDialog.ShareButtonClickListener {
    override fun onShareClick(type: Int) {
        if (type == 1) {
            WxShare(listener.fragment.activity!!).shareUrl(
                rec.data?.title,
                rec.data?.description,
                rec.data!!.webpageUrl,
                "",
                true
            )
        } else {
            WxShare(listener.fragment.activity!!).shareUrl(
                rec.data?.title,
                rec.data?.description,
                rec.data!!.webpageUrl,
                "",
                false
            )
        }
    }

}
