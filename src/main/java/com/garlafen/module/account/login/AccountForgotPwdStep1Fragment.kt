/*
 * First step of password recovery: the user enters an email, asks for a mail code, then submits
 * the email and code to get to the second step. onViewPrepared builds the validator, wires the
 * click handlers and starts observing the view model. The code button's label follows
 * captchaLiveData as a countdown. A positive result from validateCode hands the trimmed account to
 * the navigator for the next page.
 */
package com.garlafen.module.account.login

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.android.base.app.fragment.tools.exitFragment
import com.android.base.utils.android.views.getColorCompat
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.vb.FragmentBindingDelegate
import com.app.base.app.ErrorHandler
import com.app.base.widget.dialog.TipsManager
import com.app.base.widget.form.EmailValidator
import com.blankj.utilcode.util.KeyboardUtils
import com.garlafen.module.account.AccountNavigator
import com.garlafen.module.account.R
import com.garlafen.module.account.databinding.AccountFragmentForgotPwd1Binding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class AccountForgotPwdStep1Fragment : Hilt_AccountForgotPwdStep1Fragment(R.layout.account_fragment_forgot_pwd_1) {
    @Inject
    lateinit var accountNavigator: AccountNavigator

    @Inject
    lateinit var errorHandler: ErrorHandler

    /**
     * Created by viewModels(), so it belongs to this fragment and outlives configuration changes
     * along with the countdown it publishes.
     */
    private val viewModel: LoginViewModel by viewModels()
    private val binding by FragmentBindingDelegate(AccountFragmentForgotPwd1Binding::class.java)
    /**
     * Built in onViewPrepared, after the view and binding exist, so it always checks the current field.
     */
    private lateinit var validator: EmailValidator

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        validator = EmailValidator(binding.etUserAccount)
        setupViews()
        subscribeLiveData()
    }

    private fun subscribeLiveData() {
        val tips = getString(R.string.obtain_code_again)

        // The value "0" ends the countdown and re-enables the button. Any other value, such as
        // "42", gives the label tips plus "(42)" in gray and makes it unclickable.
        viewModel.captchaLiveData.observe(viewLifecycleOwner) {
            if (TextUtils.equals(it, "0")) {
                binding.tvGetCode.text = tips
                binding.tvGetCode.isClickable = true
                binding.tvGetCode.setTextColor(binding.tvGetCode.getColorCompat(R.color.colorAccent))
            } else {
                binding.tvGetCode.text = "$tips($it)"
                binding.tvGetCode.isClickable = false
                binding.tvGetCode.setTextColor(binding.tvGetCode.getColorCompat(R.color.app_gray_level3))
            }
        }
    }

    private fun setupViews() {
        binding.tvNext.onDebouncedClick {
            // Trimming makes whitespace-only input count as empty.
            val account = binding.etUserAccount.text.toString().trim()
            val code = binding.etVerificationCode.text.toString().trim()
            if (account.isNotEmpty() && code.isNotEmpty()) {
                // Only blank fields are rejected here; the email format is not checked before the
                // request. The callback switches to the main thread through lifecycleScope, so no
                // navigation or error UI runs once the view's owner is destroyed. A non-positive
                // result with a null error shows nothing.
                viewModel.validateCode(account, code) { result, e ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        // Only a positive result advances; zero or negative leaves the user on
                        // this page, with the error shown.
                        if (result > 0) {
                            accountNavigator.showForgotPwd2Page(account)
                        } else if (e != null) {
                            errorHandler.handleError(e)
                        }
                    }
                }
            } else {
                TipsManager.showMessage(getString(R.string.account_email_or_code_blank))
            }
        }
        binding.tvGetCode.onDebouncedClick {
            val account = binding.etUserAccount.text.toString().trim()
            // The validator reads etUserAccount itself, while the trimmed copy above is what gets
            // sent.
            if (validator.validate()) {
                // The countdown that follows arrives through captchaLiveData.
                viewModel.getMailCode(account)
            } else {
                TipsManager.showMessage(validator.noMatchTips())
            }
        }
        // Tapping the empty background dismisses the soft keyboard.
        binding.clRootView.onDebouncedClick { KeyboardUtils.hideSoftInput(requireActivity()) }
        binding.ivBack.onDebouncedClick { exitFragment() }
    }
}
