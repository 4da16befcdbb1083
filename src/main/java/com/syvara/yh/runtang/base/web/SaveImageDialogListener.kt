/*
 * Reacts to the save-image dialog: cancel does nothing and confirm stores the image in the
 * gallery. An extra starting with http is downloaded through the fragment's API repository.
 * Anything else is treated as Base64 image data and written to a file directly.
 */
package com.syvara.yh.runtang.base.web

import com.syvara.core.app.dialog.ConfirmDialog
import com.syvara.yh.runtang.extend.applyScheduler
import com.syvara.yh.runtang.extend.preProcess
import com.syvara.yh.runtang.extend.toast
import com.syvara.yh.runtang.util.FileUtils

/**
 * 说明：保存图片对话框监听者
 */
class SaveImageDialogListener(
    private val listener: ImageLongClickListener,
    private val extra: String?
) : ConfirmDialog.OnClickButtonListener {

    /** [ConfirmDialog.OnClickButtonListener.onClickButtonLeft]  */
    override fun onClickButtonLeft() {}

    /** [ConfirmDialog.OnClickButtonListener.onClickButtonRight]  */
    override fun onClickButtonRight() {
        // Only a non-null value starting with http takes the download path; every other value,
        // null included, goes to the Base64 branch.
        if (extra?.startsWith("http") == true) {
            listener.fragment.mApiRepo
                .download(extra ?: "")
                .applyScheduler()
                .preProcess()
                .subscribe({
                    // The success toast is shown before the downloaded file is moved into the
                    // gallery.
                    listener.fragment.toast("文件已保存到相册")
                    FileUtils.moveFileToGallery(listener.fragment.requireActivity().contentResolver, it)
                }) { listener.fragment.toast("下载失败") }
        } else {
            // This branch runs synchronously on the calling thread, without the scheduler used for
            // downloads.
            val file = FileUtils.saveBase64ImageToFile(extra.toString())
            FileUtils.moveFileToGallery(listener.fragment.requireActivity().contentResolver, file)
            listener.fragment.toast("文件已保存到相册")
        }
    }

}
