/*
 * Shows an app-upgrade screen for a download URL and version passed as Intent extras, and runs the
 * download through a bound UpdateService. The download button binds the service. On connection,
 * the activity builds the update request and registers a progress listener that drives the
 * progress bar, the hint link and the button label. The button's label also serves as state: after
 * success it reads the install label, and a click then checks install permission before binding
 * again. A force-update flag blocks back navigation and routes the close button to
 * AppUpgradeConfig's close listener.
 */
package com.elvitra.app.upgrade

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.provider.Settings
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import com.elvitra.app.upgrade.dialog.DialogHelper
import com.elvitra.app.upgrade.service.UpdateProgressListener
import com.elvitra.app.upgrade.service.UpdateService

class UpgradeAppActivity : Activity() {

    companion object {
        private const val KEY_VERSION = "version"
        private const val KEY_DESCRIPTION = "description" // 更新描述
        private const val KEY_ANDROID_DOWNLOAD_URL = "androidDownloadUrl"
        private const val KEY_FORCE_UPDATE = "forceUpdate" // 是否强制更新

        /**
         * Records the caller's Application in AppUpgradeConfig before launching, then passes all
         * four values as extras; forceUpdate defaults to true here, while onCreate reads a missing
         * flag as false.
         */
        fun start(
            activity: Activity,
            androidDownloadUrl: String,
            version: String,
            description: String,
            forceUpdate: Boolean = true
        ) {
            AppUpgradeConfig.application = activity.application
            val intent = Intent(activity, UpgradeAppActivity::class.java)
            intent.putExtra(KEY_ANDROID_DOWNLOAD_URL, androidDownloadUrl)
            intent.putExtra(KEY_VERSION, version)
            intent.putExtra(KEY_DESCRIPTION, description)
            intent.putExtra(KEY_FORCE_UPDATE, forceUpdate)
            activity.startActivity(intent)
        }
    }

    /**
     * Extras are read lazily on first access, which happens in onCreate after the launch Intent is
     * attached.
     */
    private val version: String? by lazy { intent.getStringExtra(KEY_VERSION) }

    private val description: String? by lazy { intent.getStringExtra(KEY_DESCRIPTION) }

    private val androidDownloadUrl: String? by lazy { intent.getStringExtra(KEY_ANDROID_DOWNLOAD_URL) }

    private val forceUpdate: Boolean by lazy { intent.getBooleanExtra(KEY_FORCE_UPDATE, false) }

    /**
     * Set when the service connects, and its listener is cleared in onDestroy; stays null if the
     * service returns a different binder type.
     */
    private var binder: UpdateService.LocalBinder? = null

    private val npb by lazy { findViewById<ProgressBar>(R.id.npb) }
    private val tv_error_hint by lazy { findViewById<TextView>(R.id.tv_error_hint) }
    private val tv_sign_finish_btn by lazy { findViewById<TextView>(R.id.tv_sign_finish_btn) }
    private val tv_update_pop_version by lazy { findViewById<TextView>(R.id.tv_update_pop_version) }
    private val tv_update_pop_content by lazy { findViewById<TextView>(R.id.tv_update_pop_content) }
    private val iv_update_pop_close by lazy { findViewById<View>(R.id.iv_update_pop_close) }

    /**
     * Bound by startService; each successful connection drives the download UI through the
     * progress listener and unbinds itself when the download ends.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // Runs on every connection, before the binder type is checked, with the URL and
            // version already checked as non-empty in onCreate.
            UpdateService.Builder.create(androidDownloadUrl, version).build(this@UpgradeAppActivity)
            if (service is UpdateService.LocalBinder) {
                binder = service
                // Captured so the listener callbacks can unbind this same connection object.
                val connection = this
                binder!!.setUpdateProgressListener(object : UpdateProgressListener {
                    override fun start() {
                        tv_sign_finish_btn.text = "正在下载..."
                    }

                    override fun update(progress: Int) {
                        // The first progress update swaps the browser-download hint for the
                        // progress bar; later updates only move the bar.
                        if (npb.visibility != View.VISIBLE) {
                            npb.visibility = View.VISIBLE
                            tv_error_hint.visibility = View.GONE
                        }
                        npb.progress = progress
                    }

                    override fun success() {
                        npb.visibility = View.GONE
                        tv_error_hint.visibility = View.VISIBLE
                        // This label is the state the download button checks: after success, a
                        // click goes to checkPermission instead of straight to a new bind.
                        tv_sign_finish_btn.text = "安装"
                        unbindService(connection)
                    }

                    override fun error() {
                        // Toast failures are swallowed so the unbind and UI reset below still run.
                        try {
                            Toast.makeText(this@UpgradeAppActivity, "下载失败,请重新下载", Toast.LENGTH_SHORT)
                                .show()
                        } catch (e: Exception) {
                        }
                        // The retry label differs from the install label, so the next click binds
                        // the service again.
                        unbindService(connection)
                        tv_sign_finish_btn.text = "重新下载"
                        npb.visibility = View.GONE
                        tv_error_hint.visibility = View.VISIBLE
                    }
                })
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        super.setContentView(R.layout.activity_upgrade_app)

        // A missing or empty URL or version closes the screen before any views or listeners are
        // set up.
        if (androidDownloadUrl.isNullOrEmpty()) {
            Toast.makeText(this, "下载地址不能为空", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        if (version.isNullOrEmpty()) {
            Toast.makeText(this, "版本号不能为空", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        initView()
        initListener()
    }

    private fun initView() {
        tv_update_pop_version.text = version
        tv_update_pop_content.text = description
        tv_error_hint.paint.flags = Paint.UNDERLINE_TEXT_FLAG //下滑线
    }

    private fun initListener() {
        //关闭
        iv_update_pop_close.setOnClickListener {
            // With a forced update, this screen never finishes itself; it only calls the
            // configured close listener, and nothing happens if none was set.
            if (forceUpdate) {
                AppUpgradeConfig.onCloseAppListener?.onCloseApp()
            } else {
                finish()
            }
        }

        //浏览器下载
        tv_error_hint.setOnClickListener {
            // Hands the same download URL to an external app through a chooser, as an alternative
            // to the in-app download.
            val uri = Uri.parse(androidDownloadUrl)
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = uri
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (intent.resolveActivity(packageManager) != null) {//防止没有安装的情况
                startActivity(Intent.createChooser(intent, "请选择浏览器"))
            } else {
                Toast.makeText(this, "无浏览器", Toast.LENGTH_LONG).show()
            }
        }

        //下载按钮
        tv_sign_finish_btn.setOnClickListener {
            // Branches on the button's visible text, which the progress listener sets to the
            // install label only after success.
            if (tv_sign_finish_btn.text == "安装") {
                checkPermission()
            } else {
                startService()
            }
        }
    }

    private fun startService() {
        // BIND_AUTO_CREATE creates the service if needed; the UI changes only once
        // onServiceConnected fires.
        bindService(Intent(this, UpdateService::class.java), serviceConnection, BIND_AUTO_CREATE)
    }

    /**
     * 检查权限
     */
    private fun checkPermission() {
        // From API 26, permission to install unknown apps is granted per app, so it is checked
        // here; older versions go straight to binding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!packageManager.canRequestPackageInstalls()) {
                // The dialog lets the user either continue binding anyway or open the permission
                // settings screen.
                DialogHelper.openInstallPermissionHintDialog(this,
                    object :
                        DialogHelper.IOpenInstallPermissionCallback {
                        override fun toInstall() {
                            startService()
                        }

                        override fun toOpenPermission() {
                            toInstallPermissionSettingIntent()
                        }
                    })
            } else {
                startService()
            }
        } else {
            startService()
        }
    }

    /**
     * 系统授权设置界面
     */
    fun toInstallPermissionSettingIntent() {
        // If the per-app unknown-sources settings screen cannot be started, the catch opens this
        // app's details screen with the same request code.
        try {
            val uri = Uri.parse("package:" + packageName)
            startActivityForResult(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri), 1001)
        } catch (e: Exception) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.parse("package:" + packageName)
            startActivityForResult(intent, 1001)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1001 together with RESULT_OK restarts the service; any other result
        // leaves the screen unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            // 认为已经成功允许
            startService()
        }
    }

    override fun onBackPressed() {
        // Back is ignored entirely when the update is forced.
        if (forceUpdate) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching the listener first stops service callbacks from touching this activity's views
        // after destroy.
        binder?.setUpdateProgressListener(null)
        try {
            // unbindService throws when the connection is not bound, for example if download was
            // never clicked or the listener already unbound after success or error; the catch
            // absorbs that.
            unbindService(serviceConnection)
        } catch (e: Exception) {
        }
    }
}
