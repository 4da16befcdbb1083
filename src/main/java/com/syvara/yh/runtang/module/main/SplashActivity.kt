package com.syvara.yh.runtang.module.main

import android.os.Bundle
import android.view.Gravity
import com.syvara.core.utils.SPUtils
import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.constant.Const
import com.syvara.yh.runtang.databinding.ActivitySplashBinding
import com.syvara.yh.runtang.databinding.ViewIsoneBinding
import com.syvara.yh.runtang.extend.toWeb
import com.syvara.yh.runtang.util.UserUtil
import com.syvara.yh.runtang.view.CustomPopWindow
import dagger.hilt.android.AndroidEntryPoint

/**
 * 启动页: on the first start the privacy policy must be accepted before the main screen opens.
 */
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    private val mBinding by lazy { ActivitySplashBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        if (UserUtil.isOneStart()) {
            toMain()
        } else {
            // The popup needs the root's window token, which exists once the root is attached.
            mBinding.root.post { showIsOneWindow() }
        }
    }

    /**
     * 隐私政策: agreeing stores Const.ISONESTART and opens the main screen; refusing closes the app.
     */
    private fun showIsOneWindow() {
        val isOne = ViewIsoneBinding.inflate(layoutInflater, mBinding.root, false)
        isOne.tvTitle.setText(R.string.isone_title)
        isOne.tvNr.setText(R.string.isone_content)
        isOne.tvNr.setOnClickListener { toWeb(Const.H5_URL.ISONE) }
        val window: CustomPopWindow = CustomPopWindow.PopupWindowBuilder(this).setView(isOne.root)
            .size(900, 1000)
            .setAnimationStyle(R.style.PopupBottomTranslate)
            .enableBackgroundDark(true)
            .enableOutsideTouchableDissmiss(false)
            .create()
        isOne.btnYes.setOnClickListener {
            SPUtils.getInstance().putBoolean(Const.ISONESTART, true)
            window.dissmiss()
            toMain()
        }
        isOne.btnNot.setOnClickListener {
            window.dissmiss()
            finish()
        }
        window.showAtLocation(mBinding.root, Gravity.CENTER, 0, 0)
    }

    private fun toMain() {
        startActivity(MainActivity.getIntent(this, 0))
        finish()
    }
}
