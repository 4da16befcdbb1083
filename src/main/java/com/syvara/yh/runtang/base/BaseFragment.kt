/*
 * Fragment base that handles load states like BaseActivity but splits them into overridable
 * onLoading, onSuccess and onFail hooks. observeState binds one lazily created StateObserver to
 * viewLifecycleOwner, so it must be called only after the fragment's view exists. Loading shows a
 * DialogUtils dialog unless it is a list refresh, while success and failure hide the dialog and
 * toast the message. Failure code "666" logs out and opens LoginAuthCodeActivity, and checkLogin
 * opens the same screen when UserUtil reports no login.
 */
package com.syvara.yh.runtang.base

import android.content.Intent
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.syvara.core.utils.DialogUtils
import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.extend.toast
import com.syvara.yh.runtang.module.login.ui.LoginAuthCodeActivity
import com.syvara.yh.runtang.util.UserUtil

open class BaseFragment : Fragment() {

    /**
     * One observer instance is created on first access and reused by every observeState call.
     */
    val stateObserver by lazy {
        StateObserver()
    }

    /**
     * 统一监听页面状态
     */
    fun observeState(loadState: MutableLiveData<LoadState>) {
        // Bound to the view's lifecycle, so updates stop when the view is destroyed even if the
        // fragment itself lives on.
        loadState.observe(
            viewLifecycleOwner,
            stateObserver
        )
    }

    inner class StateObserver : Observer<LoadState> {
        override fun onChanged(it: LoadState?) {
            when (it) {
                null -> {}
                is LoadState.Loading -> onLoading(msg = it.msg, isListRefresh = it.isInList)
                is LoadState.Success -> {
                    onSuccess(msg = it.msg)
                }
                is LoadState.Fail -> {
                    onFail(code = it.code, msg = it.msg)
                }
            }
        }

    }

    open fun onFail(code: String = "", msg: String = "") {
        // Runs before the dialog is hidden and before any navigation, so subclasses can react to
        // every failure.
        onObservedFail()
        DialogUtils.hideLoadingDialog()
        if (code == "666") {
            Log.e("lwh", "onFail: $code")
            UserUtil.logout()
            startActivity(Intent(requireContext(), LoginAuthCodeActivity::class.java))
            toast(getString(R.string.text_login_for_content))
        } else {
            toast(msg)
        }
    }

    open fun onSuccess(msg: String = "") {
        DialogUtils.hideLoadingDialog()
        // Only a non-empty message is toasted.
        if (msg.isNotEmpty() && msg != "") {
            toast(msg)
        }
    }

    open fun onLoading(msg: String = "", isListRefresh: Boolean = false) {
        // For example, Loading with isInList true shows nothing, and with false it shows a dialog
        // carrying msg.
        if (isListRefresh.not()) {
            DialogUtils.showLoadingDialog(requireContext(), msg)
        }
    }

    /**
     * When not logged in, it starts the login screen and returns false, so callers can simply
     * stop.
     */
    public open fun checkLogin(): Boolean {
        val login = UserUtil.isLogin()
        if (!login) {
            startActivity(Intent(requireContext(), LoginAuthCodeActivity::class.java))
        }
        return login
    }

    /**
     * Empty by default; onFail calls it first on every failure.
     */
    open fun onObservedFail() {}
}
