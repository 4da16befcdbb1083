/*
 * Logs a user in with a phone number and a code requested for that number, and offers links to
 * password login and registration. Taps on the code and login buttons go to LoginViewModel, and
 * observe() reacts to its state, user info and code-button text. The shared mForResult flag is
 * read from the intent in onCreate before any listener uses it. When it is set, the screen only
 * returns RESULT_OK to its caller. When it is clear, the screen replaces itself with the next
 * screen.
 */
package com.syvara.yh.runtang.module.login.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.syvara.core.utils.DialogUtils
import com.syvara.core.utils.SPUtils
import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.base.BaseActivity
import com.syvara.yh.runtang.databinding.ActivityLoginAuthCodeBinding
import com.syvara.yh.runtang.extend.asColor
import com.syvara.yh.runtang.extend.isAllFilled
import com.syvara.yh.runtang.module.login.viewmodel.LoginViewModel
import com.syvara.yh.runtang.module.login.viewmodel.TokenViewModel
import com.syvara.yh.runtang.module.main.MainActivity
import com.syvara.yh.runtang.util.SysUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlin.collections.mutableListOf

@AndroidEntryPoint
class LoginAuthCodeActivity : Hilt_LoginAuthCodeActivity() {

    private lateinit var mBinding: ActivityLoginAuthCodeBinding
    private val mViewModel by viewModels<LoginViewModel>()
    private val mTokenViewModel by viewModels<TokenViewModel>()
    /**
     * True when the caller used getIntent(..., true) and waits for a result; it is read on login
     * success, on the password link and in RegisterSpan.
     */
    private var mForResult = false

    /**
     * Registered as a field so it exists before the activity is started; a successful register
     * or password-login screen ends this one with RESULT_OK for its own caller.
     */
    private val registerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            }
        }

    companion object {
        /**
         * The "forResult" key must match the one read in onCreate; if the flag is left out, the
         * caller gets the full-flow behaviour.
         */
        fun getIntent(context: Context, forResult: Boolean = false): Intent {
            return Intent(context, LoginAuthCodeActivity::class.java).apply {
                putExtra("forResult", forResult)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityLoginAuthCodeBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // A missing intent or extra both give false.
        mForResult = intent?.getBooleanExtra("forResult", false) ?: false
        mTokenViewModel.tokenAndSecurityCode.observe(this) {
            Log.e("TAG", "onCreate: ")
        }

        initView()
        observe()
    }

    private fun initView() {
        setHeaderTitle(mBinding.titleLayout.toolbar, "登录")
        // Colours the last two characters of the welcome text and makes them the register link;
        // for a 10-character string the span covers indices 8 to 10.
        mBinding.textWelcome.text = getString(R.string.text_welcome).asColor(
            color = ContextCompat.getColor(this, R.color.colorPrimary),
            startIndex = getString(R.string.text_welcome).length - 2,
            endIndex = getString(R.string.text_welcome).length,
            clickableSpan = RegisterSpan()
        )
        // Without a movement method the ClickableSpan would not receive taps.
        mBinding.textWelcome.movementMethod = LinkMovementMethod()
        // Prefills the phone number saved by the userInfo observer after an earlier login.
        mBinding.inputViewPhone.setContent(SPUtils.getInstance().getString("phone", ""))

        mBinding.btnLogin.setOnClickListener {
            mViewModel.loginByAuthCode(
                mBinding.inputViewPhone.getContent(),
                mBinding.inputViewAuthCode.getContent()
            )
        }
        // Unless a caller waits for a result, the current screen finishes before the password
        // screen starts, so the two login screens are never stacked.
        mBinding.textLoginByPassword.setOnClickListener {
            if (!mForResult) finish()
            registerLauncher.launch(LoginPasswordActivity.getIntent(this, mForResult))
        }
        mBinding.textGetAuthCode.setOnClickListener {
            mViewModel.getAuthCode(mBinding.inputViewPhone.getContent())
        }

        // The flag passed to the callback decides whether the login button can be tapped.
        mutableListOf(mBinding.inputViewPhone, mBinding.inputViewAuthCode).isAllFilled { all ->
            mBinding.btnLogin.isEnabled = all
        }

        // Requesting a code depends on the phone field alone.
        mutableListOf(mBinding.inputViewPhone).isAllFilled { all ->
            mBinding.textGetAuthCode.isEnabled = all
        }
    }

    private fun observe() {
        observeState(mViewModel.state)
        // Fires on successful login; a null key or phone is skipped, so any previously stored
        // value stays.
        mViewModel.userInfo.observe(this) {
            it.key?.let { key -> SPUtils.getInstance().putString("userKey", key) }
            it.phone?.let { phone -> SPUtils.getInstance()
                .putString("phone", phone) }
            // The result is set before finish() so a waiting caller receives success.
            setResult(RESULT_OK)
            finish()
            // Only when no caller waits does the screen go on to MainActivity through
            // registerLauncher.
            if (!mForResult) {
                SysUtil.kill()
                registerLauncher.launch(MainActivity.getIntent(this, 0))
            }
        }
        // The button label always shows the latest text the view model emits.
        mViewModel.authCodeText.observe(this) {
            mBinding.textGetAuthCode.text = it
        }
    }

    /**
     * Overrides the base loading hook with a dialog built by DialogUtils.showLoad.
     */
    override fun onLoading(msg: String) {
        DialogUtils.showLoad(this, msg, false)
    }

    inner class RegisterSpan : ClickableSpan() {
        /**
         * Passes the same forResult flag on, so a registration that returns RESULT_OK also closes
         * this screen through registerLauncher.
         */
        override fun onClick(widget: View) {
            registerLauncher.launch(
                Intent(
                    this@LoginAuthCodeActivity,
                    RegisterActivity::class.java
                ).putExtra("forResult", mForResult)
            )
        }

        /**
         * Keeps the link in the primary colour and removes the default underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(this@LoginAuthCodeActivity, R.color.colorPrimary)
            ds.isUnderlineText = false
        }
    }
}
