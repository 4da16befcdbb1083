/*
 * Runs the password login screen: it reads the "forResult" extra, builds the form, and sends the
 * phone and password to LoginViewModel. A userInfo emission from the view model counts as a
 * successful login, and the screen then stores the key and closes. Registration and code-login
 * screens are started through result launchers, and their RESULT_OK is passed back to this
 * screen's caller.
 */
package com.syvara.yh.runtang.module.login.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.syvara.core.utils.SPUtils
import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.base.BaseActivity
import com.syvara.yh.runtang.databinding.ActivityLoginPasswordBinding
import com.syvara.yh.runtang.extend.asColor
import com.syvara.yh.runtang.extend.isAllFilled
import com.syvara.yh.runtang.module.login.viewmodel.LoginViewModel
import com.syvara.yh.runtang.module.main.MainActivity
import com.syvara.yh.runtang.util.SysUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginPasswordActivity : Hilt_LoginPasswordActivity() {
    private lateinit var mBinding: ActivityLoginPasswordBinding
    /**
     * Taken from the "forResult" extra and passed on to the register and code-login screens. When
     * false, a successful login also opens MainActivity.
     */
    private var mForResult: Boolean = false
    private val mViewModel: LoginViewModel by viewModels()
    /**
     * When registration returns RESULT_OK, this screen sets RESULT_OK and closes, so its caller
     * sees the same outcome as a password login.
     */
    private val registerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    /**
     * Passes the code-login screen's RESULT_OK back in the same way. observe() also uses this
     * launcher to open MainActivity.
     */
    private val loginAuthCodeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityLoginPasswordBinding.inflate(layoutInflater)
        // A null intent and a missing extra both give false.
        mForResult = intent?.getBooleanExtra("forResult", false) ?: false
        setContentView(mBinding.root)
        initView()
        observe()
    }

    /**
     * 初始化界面
     */
    private fun initView() {
        val toolbar = mBinding.titleLayout.toolbar
        setHeaderTitle(toolbar, "登录")
        val text = getString(R.string.text_welcome)
        // The last two characters of the welcome text link to registration
        val welcome = text.asColor(
            0,
            ContextCompat.getColor(this, R.color.colorPrimary),
            RegisterSpan(),
            text.length - 2,
            text.length
        )
        mBinding.textWelcome.text = welcome
        mBinding.textWelcome.movementMethod = LinkMovementMethod()
        // Fills in the phone stored under "phone", or an empty string when nothing is stored.
        mBinding.inputViewPhone.setContent(SPUtils.getInstance().getString("phone", ""))
        mBinding.btnLogin.setOnClickListener {
            // The result does not come back from this call; it arrives through userInfo, which
            // observe() watches.
            mViewModel.loginByPassword(
                mBinding.inputViewPhone.getContent(),
                mBinding.inputViewPassword.getContent()
            )
        }
        mBinding.textLoginByAuthCode.setOnClickListener {
            // Unless a caller waits for a result, this screen closes before the code-login screen
            // opens, so the two login screens never stack.
            if (!mForResult) finish()
            loginAuthCodeLauncher.launch(LoginAuthCodeActivity.getIntent(this, mForResult))

        }
        // The button's enabled state follows the flag passed to this callback for the phone and
        // password inputs.
        mutableListOf(mBinding.inputViewPhone, mBinding.inputViewPassword).isAllFilled {
            mBinding.btnLogin.isEnabled = it
        }

    }

    private fun observe() {
        observeState(mViewModel.state)
        mViewModel.userInfo.observe(this) {
            // The key is saved under "userKey" only when it is non-null, so a null key keeps any
            // earlier stored value.
            it.key?.let { key ->
                SPUtils.getInstance().putString("userKey", key)
            }
            setResult(Activity.RESULT_OK)
            finish()
            // In forResult mode the caller decides what happens next; otherwise SysUtil.kill()
            // runs and MainActivity is started with 0.
            if (!mForResult) {
                SysUtil.kill()
                loginAuthCodeLauncher.launch(MainActivity.getIntent(this, 0))
            }
        }
    }

    companion object {

        /**
         * forResult defaults to false, which makes a successful login open MainActivity.
         */
        fun getIntent(context: Context, forResult: Boolean = false): Intent {
            val intent = Intent(context, LoginPasswordActivity::class.java)
            intent.putExtra("forResult", forResult)
            return intent
        }
    }

    /**
     * Clickable span on the welcome text that opens RegisterActivity and forwards mForResult to
     * it.
     */
    inner class RegisterSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            registerLauncher.launch(
                Intent(
                    this@LoginPasswordActivity,
                    RegisterActivity::class.java
                ).putExtra("forResult", mForResult)
            )
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Uses the same colorPrimary as the coloured text with no underline, so the link looks
            // like the rest of the highlighted text.
            ds.color =
                ContextCompat.getColor(this@LoginPasswordActivity, R.color.colorPrimary)
            ds.isUnderlineText = false
        }
    }
}
