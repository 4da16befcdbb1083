/*
 * Shows a one-button CommonRemindDialog in a single call: it creates the dialog, fills title,
 * content and button text, attaches the confirm listener, then shows it.
 */
package com.fennolia.base.dialog

import android.app.Activity

object BaseDialogUtils {

    fun showCommonConfirmDialog(activity: Activity, type: Int, title: String, content: String,
                                buttonText: String, listener: CommonRemindDialog.DialogButtonClickListener) {
        val dialog = CommonRemindDialog(activity)
        dialog.setDialogData(type, title, content, buttonText)
        dialog.setOnConfirmButtomClickListener(listener)
        dialog.show()
    }

    /**
     * Same steps, but the three Ints are string resource ids that the dialog resolves itself.
     */
    fun showCommonConfirmDialog(activity: Activity, type: Int, title: Int, content: Int, buttonText: Int, listener: CommonRemindDialog.DialogButtonClickListener) {
        val dialog = CommonRemindDialog(activity)
        dialog.setDialogData(type, title, content, buttonText)
        dialog.setOnConfirmButtomClickListener(listener)
        dialog.show()
    }
}
