/*
 * On a long press in the fragment's web view, checks what was hit and, for images, opens a dialog
 * asking whether to download. Confirming is handled by SaveImageDialogListener, which receives the
 * hit's extra value.
 */
package com.syvara.yh.runtang.base.web

import android.text.TextUtils
import android.view.View
import android.webkit.WebView

import com.syvara.core.utils.DialogUtils

/**
 * 说明：[CommonWebFragment] 长按监听者
 */
class ImageLongClickListener(val fragment: CommonWebFragment) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        val result = fragment.mViewBinding.wvContent.hitTestResult
        val type = result.type
        val extra = fragment.mViewBinding.wvContent.hitTestResult.extra
        // An empty or null extra means nothing usable was hit, so the press is not consumed and
        // default handling goes on.
        if (TextUtils.isEmpty(extra)) {
            return false
        }
        if ((type == WebView.HitTestResult.IMAGE_TYPE) or (type == WebView.HitTestResult.IMAGE_ANCHOR_TYPE) or (type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE)) {
            // 显示对话框
            DialogUtils.showCommonDialog(
                fragment.activity, "", "下载图片",
                "取消", "确定", SaveImageDialogListener(this, extra)
            )
        }
        // Any hit with extra data consumes the press, even a non-image hit where no dialog is
        // shown.
        return true
    }

}
