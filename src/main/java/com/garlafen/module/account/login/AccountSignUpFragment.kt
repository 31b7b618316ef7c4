/*
 * Drives an email sign-up screen. The "get code" button asks LoginViewModel to mail a verification
 * code to the validated address. The register button sends the email, code and password once all
 * are filled and the agreement box is ticked. The view model's captchaLiveData controls the code
 * button's text, colour and clickability. The register result comes back through a callback;
 * success shows a tip and leaves the screen, and a failure with an exception goes to the injected
 * ErrorHandler.
 */
package com.garlafen.module.account.login

import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.android.base.app.fragment.tools.exitFragment
import com.android.base.utils.android.views.Resources
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.vb.FragmentBindingDelegate
import com.app.base.app.ErrorHandler
import com.app.base.widget.dialog.TipsManager
import com.app.base.widget.form.EmailValidator
import com.blankj.utilcode.util.KeyboardUtils
import com.garlafen.module.account.AccountNavigator
import com.garlafen.module.account.R
import com.garlafen.module.account.databinding.AccountFragmentSignupBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AccountSignUpFragment : Hilt_AccountSignUpFragment(R.layout.account_fragment_signup) {

    @Inject
    lateinit var accountNavigator: AccountNavigator

    @Inject
    lateinit var errorHandler: ErrorHandler

    /**
     * False means the password is masked; the eye icon flips it.
     */
    private var showPwd = false
    private val viewModel by viewModels<LoginViewModel>()

    private val binding: AccountFragmentSignupBinding by FragmentBindingDelegate(AccountFragmentSignupBinding::class.java)

    /**
     * Set in onViewPrepared because the binding only exists once the view has been created.
     */
    private lateinit var validator: EmailValidator

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // This must run before setupViews, since the register and code click handlers call the
        // validator.
        validator = EmailValidator(binding.etUserAccount)
        setupViews()
        subscribeLiveData()
        binding.tvAgree.setProtocolStyle { getString(it) }
    }

    private fun subscribeLiveData() {
        // Resolved once, outside the observer, so every emission reuses the same prefix.
        val normalTips = getString(R.string.obtain_code_again)
        viewModel.captchaLiveData.observe(viewLifecycleOwner, Observer {
            // Only "0" makes the button usable again; any other value, for example "5", shows the
            // prefix followed by "(5)" in grey and makes the button unclickable.
            if (TextUtils.equals(it, "0")) {
                binding.tvGetCode.text = normalTips
                binding.tvGetCode.isClickable = true
                binding.tvGetCode.setTextColor(Resources.getColorCompat(this, R.color.colorAccent))
            } else {
                binding.tvGetCode.text = "$normalTips($it)"
                binding.tvGetCode.isClickable = false
                binding.tvGetCode.setTextColor(Resources.getColorCompat(this, R.color.app_gray_level3))
            }
        })
    }

    private fun setupViews() {
        binding.tvRegister.onDebouncedClick {
            val username = binding.etUserAccount.text.toString().trim()
            // Blank input is caught before the validator so it gets its own message rather than
            // the validator's no-match tip.
            if (username.isEmpty()) {
                TipsManager.showMessage(getString(R.string.account_email_cannot_be_blank))
                return@onDebouncedClick
            }
            if (!validator.validate()) {
                TipsManager.showMessage(validator.noMatchTips())
                return@onDebouncedClick
            }
            val pwd = binding.etPassword.text.toString().trim()
            val verificationCode = binding.etVerificationCode.text.toString().trim()
            // Both password and code must be non-blank; the agreement box is checked only after
            // that, so a blank field shows the blank message even when the box is unticked.
            if (pwd.isNotEmpty() && verificationCode.isNotEmpty()) {
                if (!binding.cbAgree.isChecked) {
                    TipsManager.showMessage(R.string.account_need_agree)
                    return@onDebouncedClick
                }
                viewModel.registerWithEmail(username, verificationCode, pwd) { resultCode, e ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        if (resultCode == 1) {
                            TipsManager.showMessage(getString(R.string.account_register_succeed))
                            exitFragment()
                        } else if (e != null) {
                            errorHandler.handleError(e)
                        }
                    }
                }
            } else {
                TipsManager.showMessage(getString(R.string.account_username_or_pwd_is_blank))
            }
        }

        // Tapping the background hides the soft keyboard.
        binding.clRootView.onDebouncedClick {
            KeyboardUtils.hideSoftInput(requireActivity())
        }

        binding.ivShowOrHidePwd.onDebouncedClick {
            // 是否需要显示或者隐藏密码
            showPwd = !showPwd

            // 切换 眼睛灰色 通过资源文件实现
            binding.ivShowOrHidePwd.setImageResource(if (showPwd) R.drawable.account_hide_password else R.drawable.account_show_password)

            // 切换密码的显示 隐藏
            if (showPwd) {
                // 显示密码
                binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                // 隐藏密码
                binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }

        binding.tvGetCode.onDebouncedClick {
            val username = binding.etUserAccount.text.toString().trim()
            // Unlike registration, there is no separate blank check here, so an empty field gets
            // the validator's tip.
            if (!validator.validate()) {
                TipsManager.showMessage(validator.noMatchTips())
                return@onDebouncedClick
            }
            viewModel.getMailCode(username)
        }

        // Leaves the screen without sending anything.
        binding.ivBack.onDebouncedClick {
            exitFragment()
        }
    }
}
