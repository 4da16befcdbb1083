/*
 * Shows an upgrade prompt built from the UpgradeDataBean.Data passed under the "data" extra, then
 * sends the user to a browser to download. initData reads the data and wires the button. Tapping
 * it calls openDownloadUrl, which closes the screen afterwards.
 */
package com.syvara.yh.runtang.update

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.syvara.core.app.base.BaseActivity
import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.bean.UpgradeDataBean
import lib.core.base.util.ScreenUtil
import lib.core.base.util.ToastUtil

/**
 * 升级提示页，点击后跳转到浏览器下载
 */
class UpgradeApkActivity : BaseActivity(), View.OnClickListener {
    /**
     * 更新数据
     */
    private var upgradeData: UpgradeDataBean.Data? = null
    private val tv_content by lazy { findViewById<TextView>(R.id.tv_content) }
    private val tv_update_now by lazy { findViewById<TextView>(R.id.tv_update_now) }
    private val root by lazy { findViewById<View>(R.id.root) }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra yields null, and the content text then stays as laid out.
        upgradeData = intent.getSerializableExtra("data") as UpgradeDataBean.Data?
        upgradeData?.let {
            if (it.versionType != 0) {
                tv_content.text = ""
            }
        }
        tv_update_now.setOnClickListener(this)
    }

    override fun adjustLayoutWidth() {
        super.adjustLayoutWidth()
        // Sizes the root to 80% of screen width; for example, 1080 px gives 864 px, and toInt
        // drops any fraction.
        root.layoutParams.width = (ScreenUtil.getScreenWidth(this) * 0.8).toInt()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_upgrade_apk
    }

    override fun onClick(v: View?) {
        if (v == tv_update_now) {
            openDownloadUrl()
        }
    }

    /**
     * 打开下载链接，跳转到浏览器，进行下载
     */
    fun openDownloadUrl() {
        // Covers a null upgradeData as well as a null or empty URL, so the screen closes with a
        // toast instead of parsing nothing.
        if (upgradeData?.downloadUrl.isNullOrEmpty()) {
            ToastUtil.show(this, "更新地址不能为空")
            this.finish()
            return
        }
        val browserUri: Uri = Uri.parse(upgradeData?.downloadUrl)
        val openBrowserIntent = Intent(Intent.ACTION_VIEW, browserUri)
        startActivity(openBrowserIntent)
        // Finishing after startActivity removes this prompt from the back stack.
        this.finish()
    }

    /**
     * 不进行任何处理-是为了不让用户返回
     */
    override fun onBackPressed() {}
}
