/*
 * Inflates a layout holding an icon, a text field, a password reveal toggle and a divider, then
 * configures them from XML attributes. The constructor only reads the attributes into fields.
 * onAttachedToWindow applies those fields to the child views and then wires the toggle, so the
 * configuration shows once the view is attached. The toggle switches the field between its
 * configured input type and a visible-password text type. The public accessors reach the inner
 * EditText through the binding, which exists from construction onwards.
 */
package com.syvara.yh.runtang.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.databinding.LayoutInputViewBinding

/**
 * 输入框（图标、密码显示切换、分割线）
 */
class InputView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Stays 0 when no attribute set is given or the icon attribute is absent.
     */
    private var mIconResId = 0
    /**
     * Configured input type, which the toggle also compares against to tell whether the password
     * is currently hidden.
     */
    private var mInputType = 0
    private var mHint = ""
    /**
     * With the Int.MAX_VALUE default, the LengthFilter applied on attach imposes no practical
     * limit.
     */
    private var maxLength = Int.MAX_VALUE //输入框最大长度，默认不限制
    /**
     * Only PASSWORD_CONTROL_SHOW shows the toggle; any other value hides it.
     */
    private var mPasswordStateControl =
        PASSWORD_CONTROL_HIDE //密码状态控件, 0：显示 1：隐藏（默认隐藏）
    /**
     * Only DIVIDER_SHOW shows the divider; any other value hides it.
     */
    private var mDividerVisibility = DIVIDER_SHOW //分割线是否显示, 0:显示 1:隐藏（默认显示）

    private lateinit var mBinding: LayoutInputViewBinding

    init {
        // Attaches to this layout, so the binding's views are children of this view as soon as the
        // constructor runs.
        mBinding = LayoutInputViewBinding.inflate(LayoutInflater.from(context), this, true)

        // When built from code without attributes, every field keeps its default.
        attributeSet?.let {
            val arr = context.obtainStyledAttributes(it, R.styleable.InputView)
            mIconResId = arr.getResourceId(R.styleable.InputView_input_icon, 0)
            mInputType = arr.getInt(R.styleable.InputView_input_type, InputType.TYPE_CLASS_TEXT) //默认输入文字
            mPasswordStateControl = arr.getInt(
                R.styleable.InputView_input_password_state_control, PASSWORD_CONTROL_HIDE
            )
            mDividerVisibility =
                arr.getInt(R.styleable.InputView_input_divider_visibility, DIVIDER_SHOW)
            // getString returns null when no hint is set, so the hint falls back to empty text.
            mHint = arr.getString(R.styleable.InputView_android_hint) ?: ""
            maxLength = arr.getInt(R.styleable.InputView_android_maxLength, Int.MAX_VALUE)

            // Returns the TypedArray to its pool; all reads must come before this.
            arr.recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mBinding.apply {
            ivIcon.setImageResource(mIconResId)
            etContent.apply {
                // Replaces the whole filter array, so any filters set on etContent beforehand are
                // discarded.
                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
                hint = mHint
                inputType = mInputType
            }
            icPasswordState.visibility = if (mPasswordStateControl == PASSWORD_CONTROL_SHOW) {
                View.VISIBLE
            } else {
                View.GONE
            }
            /*分割线是否显示*/
            divider.visibility =
                if (mDividerVisibility == DIVIDER_SHOW) View.VISIBLE else View.GONE
        }

        // Runs after inputType is set, so the toggle's first comparison sees the configured type.
        setPasswordState() //设置密码状态
    }

    /**
     * 设置密码状态
     */
    private fun setPasswordState() {
        //当前为原输入类型时切换为可见密码，否则恢复原输入类型
        mBinding.apply {
            icPasswordState.setOnClickListener {
                icPasswordState.isSelected = !icPasswordState.isSelected
                // Example: configured as a numeric password, the first tap finds the types equal
                // and reveals the text; the second tap finds them different and restores the
                // numeric type.
                if (etContent.inputType != mInputType) {
                    etContent.inputType = mInputType
                } else {
                    // Replacing the whole type sets the text class with the visible-password
                    // variation, so a numeric password becomes a text field while
                    // revealed.
                    etContent.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                }
                // Puts the cursor back at the end of the text after the input type changes.
                etContent.setSelection(etContent.text.length)
            }
        }
    }

    /**
     * 获取EditText文本内容
     */
    fun getContent(): String {
        return mBinding.etContent.text.toString()
    }

    /**
     * 设置EditText文本
     */
    fun setContent(s: String) {
        mBinding.etContent.setText(s)
    }

    /**
     * 获取EditText View
     */
    fun getEditTextView(): EditText {
        return mBinding.etContent
    }

    /**
     * @param w 监听事件
     */
    fun addTextWatcher(w: TextWatcher) {
        mBinding.etContent.addTextChangedListener(w)
    }

    companion object {
        /**
         * These 0/1 values match the integers read from the password-control and divider
         * attributes.
         */
        const val PASSWORD_CONTROL_SHOW = 0 //密码常用控件显示
        const val PASSWORD_CONTROL_HIDE = 1 //密码常用控件隐藏
        const val DIVIDER_SHOW = 0 //分割线显示
        const val DIVIDER_HIDE = 1 //分割线隐藏
    }
}
