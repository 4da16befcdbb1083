/*
 * Shows whether the app may post notifications and lets the user open the system push settings to
 * change that.
 */
package com.syvara.yh.runtang.module.my.ui

import android.os.Bundle
import com.syvara.yh.runtang.base.BaseActivity
import com.syvara.yh.runtang.databinding.ActivityInformSettingBinding
import com.syvara.yh.runtang.util.NotificationsUtils

/**
 * 消息推送设置
 */
class InformSettingActivity : BaseActivity() {
    private val mViewBinding by lazy { ActivityInformSettingBinding.inflate(layoutInflater) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mViewBinding.root)
        // The toolbar title is built from Unicode escapes.
        setHeaderTitle(mViewBinding.toolbar, "\u6d88\u606f\u63a8\u9001\u8bbe\u7f6e")
        mViewBinding.llNavigation.setOnClickListener {
            NotificationsUtils.openPush(this)
        }
    }

    /**
     * The state is checked again on every resume, so the label is up to date after the user comes
     * back from the system settings.
     */
    override fun onResume() {
        super.onResume()
        if (NotificationsUtils.isNotificationEnabled(this)) {
            mViewBinding.tvState.text = "\u5df2\u5f00\u542f"
        } else {
            mViewBinding.tvState.text = "\u672a\u5f00\u542f"

        }
    }
}
