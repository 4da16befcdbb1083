/*
 * Drives the registration screen. initView wires the inputs, the agreement link and the buttons to
 * RegisterViewModel, and observe pushes the view model's code-button state, text and registered
 * user back into the views. The register button stays disabled until every input reports filled
 * and the agreement box is checked. On success the user key and phone are stored, and the activity
 * returns RESULT_OK and closes. Unless it was opened for a result, it also starts MainActivity.
 */
package com.syvara.yh.runtang.module.login.ui

import android.app.Activity
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.syvara.core.utils.DialogUtils
import com.syvara.core.utils.SPUtils
import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.bean.RegisterParameter
import com.syvara.yh.runtang.databinding.ActivityRegisterBinding
import com.syvara.yh.runtang.extend.asColor
import com.syvara.yh.runtang.extend.isAllFilled
import com.syvara.yh.runtang.extend.toWeb
import com.syvara.yh.runtang.extend.toast
import com.syvara.yh.runtang.module.login.viewmodel.RegisterViewModel
import com.syvara.yh.runtang.module.main.MainActivity
import com.syvara.yh.runtang.util.CommonClickSpan
import com.syvara.yh.runtang.util.SysUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * 注册
 * */
@AndroidEntryPoint
class RegisterActivity : Hilt_RegisterActivity() {
    /**
     * Assigned in onCreate before initView and observe, which both read it.
     */
    private lateinit var mBinding: ActivityRegisterBinding

    private val mViewModel: RegisterViewModel by viewModels()
    /**
     * True only when the caller passed "forResult" as true; a missing extra or a null intent gives
     * false.
     */
    private var mForResult: Boolean = false
    /**
     * Last fill state reported by the input list, cached so the agreement checkbox listener can
     * combine it with its own state.
     */
    private var isAllFilled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mForResult = intent?.getBooleanExtra("forResult", false) ?: false
        initView()
        observe()
    }

    private fun initView() {
        setHeaderTitle(mBinding.titleLayout.toolbar, "注册")
        val agreementText = getString(R.string.text_agreement)
        // Colours the agreement text and makes it clickable from index 2 to its end, leaving the
        // first two characters plain.
        val spanned =
            agreementText.asColor(color = ContextCompat.getColor(this, R.color.colorPrimary), clickableSpan = CommonClickSpan(this) {
                toWeb("project/agreement/register")
            }, startIndex = 2, endIndex = agreementText.length)
        mBinding.cbAgreement.text = spanned
        // Without a link movement method the clickable span would not receive taps.
        mBinding.cbAgreement.movementMethod = LinkMovementMethod()
        mBinding.textGetAuthCode.setOnClickListener {
            mViewModel.getAuthCode(mBinding.inputViewPhone.getContent())
        }
        mBinding.inputViewPhone.addTextWatcher(mViewModel.watcher)
        mBinding.btnRegister.setOnClickListener {
            // Mismatched passwords stop here with a toast, so no register request is sent.
            if (mBinding.inputViewPassword.getContent() != mBinding.inputViewConfirmPassword.getContent()) {
                toast("两次输入密码不一致")
                return@setOnClickListener
            }
            // Gender is 1 when the male button is checked and 2 otherwise, and the phone number is
            // passed both as phone and as identifier.
            val parameter = RegisterParameter(
                mBinding.inputViewName.getContent(), if (mBinding.rbMale.isChecked) 1 else 2,
                mBinding.inputViewPhone.getContent(), identifier = mBinding.inputViewPhone.getContent(),
                credential = mBinding.inputViewPassword.getContent(), code = mBinding.inputViewAuthCode.getContent()
            )
            mViewModel.register(parameter)
        }
        mBinding.cbAgreement.setOnCheckedChangeListener { _, isChecked ->
            mBinding.btnRegister.isEnabled = isAllFilled && isChecked
        }
        // This callback and the checkbox listener apply the same rule, so whichever input changes
        // last sets the button state.
        mutableListOf(
            mBinding.inputViewName, mBinding.inputViewPhone,
            mBinding.inputViewAuthCode, mBinding.inputViewPassword, mBinding.inputViewConfirmPassword
        ).isAllFilled { isAllFilled ->
            this.isAllFilled = isAllFilled
            mBinding.btnRegister.isEnabled = this.isAllFilled && mBinding.cbAgreement.isChecked
        }
    }

    private fun observe() {
        observeState(mViewModel.state, mViewModel.toast)
        mViewModel.authCodeStatus.observe(this) { enable ->
            mBinding.textGetAuthCode.isEnabled = enable
        }
        mViewModel.authCodeText.observe(this) { text ->
            mBinding.textGetAuthCode.text = text
        }
        mViewModel.userInfo.observe(this) { userInfo ->
            userInfo.primaryKey?.let { userKey -> SPUtils.getInstance().putString("userKey", userKey) }
            userInfo.phone?.let { phone -> SPUtils.getInstance().putString("phone", phone) }
            toast("注册成功")
            setResult(Activity.RESULT_OK)
            finish()
            // A caller that asked for a result decides what comes next; otherwise this activity
            // opens MainActivity itself.
            if (!mForResult) {
                SysUtil.kill()
                registerLauncher.launch(MainActivity.getIntent(this, 0))
            }
        }
    }

    override fun onLoading(msg: String) {
        DialogUtils.showLoad(this, msg, false)
    }

    /**
     * Registered during construction, since the Activity Result API requires registration before
     * the activity starts. A RESULT_OK from MainActivity is passed on, and this activity finishes.
     */
    private val registerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
