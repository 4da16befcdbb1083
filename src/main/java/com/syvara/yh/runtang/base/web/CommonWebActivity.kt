/*
 * Hosts one CommonWebFragment built from the "url" and "contractKey" intent extras, and passes
 * back presses, new intents, activity results and H5CallBack events on to it. The fragment is
 * created lazily, so it is built only on first access, after onCreate has stored the extras.
 * initView places it in the container. The activity is registered with EventBus from onCreate
 * until onDestroy.
 */
package com.syvara.yh.runtang.base.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.syvara.core.app.manager.AppManager
import com.syvara.yh.runtang.R
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class CommonWebActivity : Hilt_CommonWebActivity() {
    companion object {
        /**
         * getIntent sets only this extra, so activities launched through it read an empty contract
         * key in onCreate.
         */
        val URL = "url"
        fun getIntent(context: Context, url: String): Intent {
            val intent = Intent(context, CommonWebActivity::class.java)
            intent.putExtra(URL, url)
            return intent
        }
    }

    private var mUrl: String = ""

    private var mContractKey = ""
    /**
     * Lazy so the fragment takes mUrl and mContractKey as onCreate sets them; reading it any
     * earlier would capture empty strings.
     */
    private val fragment by lazy { CommonWebFragment.getInstance(mUrl, true, mContractKey) }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppManager.getAppManager().addActivity(this)
        mUrl = intent?.getStringExtra(URL) ?: ""
        mContractKey = intent?.getStringExtra("contractKey") ?: ""
        EventBus.getDefault().register(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    // Forwards the H5 callback event to the web fragment
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun CallBack(event: H5CallBack) {
        fragment.WXCallBack()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_container
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        fragment.onNewIntent(intent)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }

    override fun onBackPressed() {
        // The fragment handles back presses; the activity's default back handling is not called
        // here.
        fragment.onBackPressed()
    }

    fun showTitleBar(): Boolean {
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fragment.onActivityResult(requestCode, resultCode, data)
    }
}
