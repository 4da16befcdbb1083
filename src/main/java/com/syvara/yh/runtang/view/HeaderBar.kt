/*
 * A Toolbar subclass that inflates a layout with a back icon, a title and a right-hand slot
 * holding either a text or an image. The init block reads the XML attributes into fields, and
 * initView then builds the binding and applies them, so the binding exists once construction
 * finishes. Visibility in the right slot follows the onlyRightTxt and onlyRightImg flags and
 * rightText; setRightText and setRightImg flip both flags together. The back icon finishes the
 * hosting Activity unless setLeftClick replaces that listener.
 */
package com.syvara.yh.runtang.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.databinding.CommonToolbarBlackBinding
import me.jessyan.autosize.utils.ScreenUtils

/**
 * 描述：头部标题栏 - 标题+右侧按钮+返回
 */
class HeaderBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Toolbar(context, attrs, defStyleAttr) {
    /**
     * Assigned in initView during init, so every public method can use it after construction.
     */
    private lateinit var mBinding: CommonToolbarBlackBinding
    private var isShowBack = true
    private var onlyRightTxt = true
    /**
     * Meant to be the opposite of onlyRightTxt. If XML sets both to true, the image branch in
     * initView runs last, so the image is shown.
     */
    private var onlyRightImg = false
    private var isWhite=false
    private var titleText: String? = null
    private var rightText: String? = null

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.HeaderBar)
        isShowBack = array.getBoolean(R.styleable.HeaderBar_showBack, true)
        onlyRightTxt = array.getBoolean(R.styleable.HeaderBar_onlyRightTxt, true)
        onlyRightImg = array.getBoolean(R.styleable.HeaderBar_onlyRightImg, false)
        isWhite = array.getBoolean(R.styleable.HeaderBar_isWhite, false)
        titleText = array.getString(R.styleable.HeaderBar_titleText)
        rightText = array.getString(R.styleable.HeaderBar_textRight)
        // Must run after all the attributes are read, because initView reads these fields rather
        // than the TypedArray.
        initView()
        array.recycle()
    }

    fun setOnlyRightTxt() {
        onlyRightImg = false
        onlyRightTxt = true
    }

    fun setOnlyRightImg() {
        onlyRightImg = true
        onlyRightTxt = false
    }

    private fun initView() {
        mBinding = CommonToolbarBlackBinding.inflate(LayoutInflater.from(context), this, true)
        //适配刘海屏
        val params = mBinding.llTitleLight.layoutParams as FrameLayout.LayoutParams
        // Pushes the title row down by the status bar height, so it stays below the status bar or
        // notch when the bar is drawn beneath it.
        params.topMargin = ScreenUtils.getStatusBarHeight()
        mBinding.llTitleLight.layoutParams = params
        //默认----只显示的文本
        mBinding.mBackIv.visibility = if (isShowBack) View.VISIBLE else View.GONE
        if (onlyRightTxt) {
            mBinding.mSettingTv.visibility = View.VISIBLE
            mBinding.mSettingIv.visibility = View.GONE
        }
        if(onlyRightImg){
            mBinding.mSettingTv.visibility = View.GONE
            mBinding.mSettingIv.visibility = View.VISIBLE
        }
        mBinding.mBackIv.setOnClickListener {
            // Any context that is not an Activity makes the default back click do nothing.
            if(context is Activity)(context as Activity).finish()
        }
        if (titleText != null) {
            mBinding.mTitleTv.text = titleText
        }
        // A right text from XML makes the text view visible even when onlyRightImg hid it, so both
        // views can end up visible.
        if (rightText != null) {
            mBinding.mSettingTv.text = rightText
            mBinding.mSettingTv.visibility=View.VISIBLE

        }
       // Only the title, the right text and the back icon change; the right image keeps its
       // colours.
       if (isWhite){
           mBinding.mTitleTv.setTextColor(Color.WHITE)
           mBinding.mSettingTv.setTextColor(Color.WHITE)
           mBinding.mBackIv.setImageResource(R.drawable.ic_white)
       }
    }

    fun setLeftClick(listener: () -> Unit) {
        // This replaces the default finish-on-click listener completely.
        mBinding.mBackIv.setOnClickListener {
            listener()
        }
    }

    fun setRightClick(listener: (() -> Unit)?) {
        // The same listener is set on both right views, so whichever one is visible triggers it.
        // Passing null keeps the clicks consumed but does nothing.
        mBinding.mSettingIv.setOnClickListener {
            listener?.invoke()
        }
        mBinding.mSettingTv.setOnClickListener {
            listener?.invoke()
        }
    }

    fun setTitleText(text: String) {
        mBinding.mTitleTv.text = text
    }

    fun setRightText(text: String) {
        // The flags and the stored right text are updated before the view is changed.
        setOnlyRightTxt()
        rightText = text
        // text is non-null, so this check always passes here.
        if (rightText != null) {
            mBinding.mSettingTv.text = text
            mBinding.mSettingTv.visibility=View.VISIBLE
            mBinding.mSettingIv.visibility = View.GONE
        }
    }
    fun hideRight() {
        // This, like showRightImg, acts only when XML or setRightText supplied a right text;
        // clearRight hides both views unconditionally.
        if (rightText != null) {
            mBinding.mSettingTv.visibility=View.GONE
            mBinding.mSettingIv.visibility = View.GONE
        }
    }
    fun showRightImg() {
        if (rightText != null) {
            mBinding.mSettingTv.visibility=View.GONE
            mBinding.mSettingIv.visibility = View.VISIBLE
        }
    }

    fun setRightImg(rec:Int) {
        // rightText is left as it was, so hideRight and showRightImg still respond afterwards if a
        // text was set earlier.
        setOnlyRightImg()
        mBinding.mSettingIv.setImageResource(rec)
        mBinding.mSettingTv.visibility=View.GONE
        mBinding.mSettingIv.visibility = View.VISIBLE
    }

    fun showBack(isShowBack: Boolean) {
        mBinding.mBackIv.visibility = if (isShowBack) View.VISIBLE else View.GONE
    }

    fun setBackIsWhite() {
       mBinding.mBackIv.setImageResource(R.drawable.ic_white)
    }

    fun setTitleColor(color: String) {
        // parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" or a known colour name. Any
        // other string throws IllegalArgumentException.
        mBinding.mTitleTv.setTextColor(Color.parseColor(color))
    }

    fun setRightColor(color: String) {
        mBinding.mSettingTv.setTextColor(Color.parseColor(color))
    }

    fun clearRight() {
        mBinding.mSettingTv.visibility=View.GONE
        mBinding.mSettingIv.visibility = View.GONE

    }

    fun getTitleView(): TextView {
        return mBinding.mTitleTv
    }

    fun getLeftView(): ImageView {
        return mBinding.mBackIv
    }

    fun getRightView(): TextView {
        return mBinding.mSettingTv
    }

    fun getRightText(): String {
        // Reads from the view, not from the rightText field, so it reflects any text set through
        // getRightView().
        return mBinding.mSettingTv.text.toString()
    }

}
