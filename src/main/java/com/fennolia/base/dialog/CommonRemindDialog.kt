/*
 * Shows a reminder dialog built from dialog_common_remind with an image, a title, content text and
 * one confirm button. Construction sets the layout and makes the dialog the button's click
 * handler. setDialogData fills the texts and can restyle the dialog. A confirm tap closes the
 * dialog and then calls the listener from setOnConfirmButtomClickListener, if one is set.
 */
package com.fennolia.base.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.syvara.core.app.dialog.AbsDialog
import com.fennolia.homanager.R

class CommonRemindDialog(private val mContext: Context, cancelable: Boolean) : AbsDialog(mContext, cancelable), View.OnClickListener {

    /**
     * Stays null until a listener is set; until then a confirm tap only dismisses the dialog.
     */
    private var mListener: DialogButtonClickListener? = null

    constructor(context: Context) : this(context, true) {
        initView()
    }

    /**
     * 设置Dialog View
     */
    init {
        initView()
    }

    /**
     * 设置Dialog数据
     */
    fun setDialogData(type:Int,title:Int,content:Int,buttonText:Int){
        // Only type 0 changes the look, to the failure image and a pink button background; any
        // other value keeps the layout's defaults.
        if(type == 0){
            findViewById<ImageView>(R.id.iv_dialog_bg).setImageResource(R.drawable.ic_load_failed)
            findViewById<Button>(R.id.btn_dialog_confirm).background = mContext.resources.getDrawable(R.drawable.sel_round_pink_bg)
        }
        // setText(Int) takes a string resource id; an id with no such resource throws
        // Resources.NotFoundException.
        findViewById<TextView>(R.id.tv_dialog_title).setText(title)
        findViewById<TextView>(R.id.tv_dialog_content).setText(content)
        findViewById<Button>(R.id.btn_dialog_confirm).setText(buttonText)
    }

    fun setDialogData(type:Int,title:String,content:String,buttonText:String){
        if(type == 0){
            findViewById<ImageView>(R.id.iv_dialog_bg).setImageResource(R.drawable.ic_load_failed)
            findViewById<Button>(R.id.btn_dialog_confirm).background = mContext.resources.getDrawable(R.drawable.sel_round_pink_bg)
        }
        findViewById<TextView>(R.id.tv_dialog_title).text = title
        findViewById<TextView>(R.id.tv_dialog_content).text = content
        findViewById<Button>(R.id.btn_dialog_confirm).text = buttonText
    }

    /**
     * 初始化view
     */
    fun initView() {
        setContentView(R.layout.dialog_common_remind)
        findViewById<Button>(R.id.btn_dialog_confirm).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v) {
            findViewById<Button>(R.id.btn_dialog_confirm) ->{
                // Dismissal comes first, so the callback runs after the dialog has started
                // closing.
                this.dismiss()
                if (mListener != null) {
                    mListener!!.onConfirmClick()
                }
            }
        }
    }
    /**
     * 设置确定按钮点击监听器
     *
     */
    fun setOnConfirmButtomClickListener(listener: DialogButtonClickListener) {
        this.mListener = listener
    }

    /**
     * 描述：按钮点击监听器
     *
     */
    interface DialogButtonClickListener {
        /**
         * 确定按钮点击
         */
        fun onConfirmClick()

    }
}
