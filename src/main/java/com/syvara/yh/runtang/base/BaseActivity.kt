/*
 * Base activity that turns LoadState updates from LiveData into a loading dialog and toasts, and,
 * for failure code "666", into a logout followed by opening LoginAuthCodeActivity. Subclasses call
 * observeState with their LiveData, and StateObserver then routes each state to onLoading or hides
 * the dialog through DialogUtils. setStatusBar registers the activity with AppManager, makes the
 * status bar transparent and pushes the given toolbar down by the status bar height.
 * setHeaderTitle and onOptionsItemSelected both make the navigation or home button finish the
 * activity, and onDestroy hides any dialog still showing.
 */
package com.syvara.yh.runtang.base

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.syvara.core.app.manager.AppManager
import com.syvara.core.utils.DialogUtils
import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.extend.toast
import com.syvara.yh.runtang.module.login.ui.LoginAuthCodeActivity
import com.syvara.yh.runtang.util.UserUtil
import com.quavivio.baselibrary.em.StatusBarColorMode
import com.jaeger.library.StatusBarUtil
import me.jessyan.autosize.utils.ScreenUtils
import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity() {

    /**
     * 统一监听页面状态
     */
    fun observeState(loadState: MutableLiveData<LoadState>, toast: MutableLiveData<String>? = null) {
        // Both observers are bound to this activity's lifecycle, so they only receive updates
        // while it is active and are removed when it is destroyed.
        loadState.observe(
            this,
            StateObserver()
        )
        // The toast LiveData is optional; when it is null, only load states are observed.
        toast?.observe(
            this
        ) { toast(it) }
    }

    /**
     * Declared inner so it can call the activity's toast, onLoading, getString and startActivity.
     */
    inner class StateObserver : Observer<LoadState> {
        override fun onChanged(it: LoadState?) {
            when (it) {
                // A null value changes nothing: no dialog is shown or hidden.
                null -> {}
                is LoadState.Loading -> onLoading(msg = "加载中")
                is LoadState.Success -> {
                    DialogUtils.hideLoadingDialog()
                    // An empty success message only hides the dialog, with no toast.
                    if (it.msg.isNotEmpty()) {
                        toast(it.msg)
                    }
                }
                is LoadState.Fail -> {
                    DialogUtils.hideLoadingDialog()
                    // Code "666" shows the login prompt, logs out through UserUtil and starts
                    // LoginAuthCodeActivity without finishing this activity; any other code just
                    // toasts the message.
                    if (it.code == "666") {
                        Log.e("lwh", "onChanged: ")
                        toast(getString(R.string.text_login_for_content))
                        UserUtil.logout()
                        startActivity(Intent(this@BaseActivity, LoginAuthCodeActivity::class.java))
                    } else {
                        toast(it.msg)
                    }
                }
            }
        }
    }

    /**
     * The navigation click listener and the home case in onOptionsItemSelected both end in
     * finish().
     */
    open fun setHeaderTitle(toolbar: Toolbar, title: String) {
        toolbar.title = title
        toolbar.setNavigationOnClickListener {
            finish()
        }
        setSupportActionBar(toolbar)
        // The !! relies on setSupportActionBar having just installed the toolbar as the action
        // bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    open fun setStatusBar(toolbar: View) {
        // Each call registers this activity with AppManager again.
        AppManager.getAppManager().addActivity(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = Color.TRANSPARENT
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        // Adds the status bar height to the top padding so the toolbar's content sits below the
        // transparent bar. For example, a top padding of 8 with a bar of 24 gives 32, and a second
        // call would give 56.
        toolbar.setPadding(
            toolbar.paddingLeft, toolbar.paddingTop + ScreenUtils.getStatusBarHeight(),
            toolbar.paddingRight, toolbar.paddingBottom
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // getStatusBarTextColor returns DARK for any non-null view, so with the toolbar passed
            // here this goes to setLightMode.
            if (getStatusBarTextColor(toolbar) == StatusBarColorMode.LIGHT) {
                // 6.0对状态栏文字颜色和icon有要求
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    StatusBarUtil.setDarkMode(this)
                } else {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                }
            } else {
                StatusBarUtil.setLightMode(this)
            }
        }
    }

    /**
     * Returns LIGHT only when the view is null.
     */
    private fun getStatusBarTextColor(toolbar: View?): StatusBarColorMode {
        return if (toolbar != null) {
            StatusBarColorMode.DARK
        } else StatusBarColorMode.LIGHT
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the dialog after super.onDestroy so a dialog opened by onLoading does not stay up
        // once the activity is gone.
        DialogUtils.hideLoadingDialog()
    }


    /**
     * Open so subclasses can change how loading is shown; StateObserver calls it for every Loading
     * state.
     */
    open fun onLoading(msg: String) {
        DialogUtils.showLoadingDialog(this, "加载中")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handles the Up button enabled in setHeaderTitle.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * 隐藏键盘
     */
    protected open fun hiddenKeyboard(): Boolean {
        // Stays false when no view has focus (the exception from currentFocus!! is caught) and
        // otherwise takes the result of hideSoftInputFromWindow.
        var isHidden = false
        try {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            isHidden = imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        } catch (_: Exception) {
        }
        return isHidden
    }

}
