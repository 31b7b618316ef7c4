/*
 * Second step of a password reset: the user enters a new password twice, can show or hide each
 * field, and submits it for the email passed in as a fragment argument. Click handlers are wired
 * in setupViews once the view is prepared. Submit checks locally that both trimmed values are
 * non-empty and equal, and only then calls LoginViewModel.updatePassword. Its callback is moved
 * onto the main thread, where a positive code clears the activity back stack and a non-null
 * throwable is passed to ErrorHandler.
 */
package com.garlafen.module.account.login

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.android.base.app.fragment.tools.clearBackStack
import com.android.base.app.fragment.tools.exitFragment
import com.android.base.app.fragment.tools.fragmentArgument
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.vb.FragmentBindingDelegate
import com.app.base.app.ErrorHandler
import com.app.base.widget.dialog.TipsManager
import com.blankj.utilcode.util.KeyboardUtils
import com.garlafen.module.account.AccountNavigator
import com.garlafen.module.account.R
import com.garlafen.module.account.databinding.AccountFragmentForgotPwd2Binding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class AccountForgotPwdStep2Fragment :
    Hilt_AccountForgotPwdStep2Fragment(R.layout.account_fragment_forgot_pwd_2) {

    private val binding: AccountFragmentForgotPwd2Binding by FragmentBindingDelegate(AccountFragmentForgotPwd2Binding::class.java)

    private val viewModel: LoginViewModel by viewModels()

    @Inject
    lateinit var accountNavigator: AccountNavigator

    @Inject
    lateinit var errorHandler: ErrorHandler

    /**
     * Read from the "email" argument key, which newAccountForgotPwdStep2Fragment fills, so the
     * fragment should be built through that function.
     */
    private val email: String by fragmentArgument("email")

    /**
     * Each flag starts false, so the first tap on its icon unmasks the matching field and the
     * second masks it again.
     */
    private var showPwd = false
    private var showPwd2 = false

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        setupViews()
        subscribeLiveData()
    }

    private fun setupViews() {
        binding.ivShowOrHidePwd1.onDebouncedClick({
            // The flag is flipped before use, so the icon and the transformation always reflect
            // the new state: when the password is visible, the hide icon is shown.
            showPwd = !showPwd
            binding.ivShowOrHidePwd1.setImageResource(if (showPwd) R.drawable.account_hide_password else R.drawable.account_show_password)
            if (showPwd) {
                binding.etPassword1.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.etPassword1.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        })
        binding.ivShowOrHidePwd2.onDebouncedClick({
            showPwd2 = !showPwd2
            binding.ivShowOrHidePwd2.setImageResource(if (showPwd2) R.drawable.account_hide_password else R.drawable.account_show_password)
            if (showPwd2) {
                binding.etPassword2.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.etPassword2.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        })
        binding.tvSubmit.onDebouncedClick({
            // Trimming drops surrounding spaces, so a field holding only spaces counts as empty
            // and is rejected below.
            val newPwd: String = binding.etPassword1.text.toString().trim()
            val repeatPwd: String = binding.etPassword2.text.toString().trim()
            if (newPwd.isEmpty() || repeatPwd.isEmpty()) {
                TipsManager.showMessage(getString(R.string.account_pwd_is_empty))
                return@onDebouncedClick
            }
            if (newPwd != repeatPwd) {
                TipsManager.showMessage(getString(R.string.account_password_differ))
                return@onDebouncedClick
            }
            // Both values are sent even though they are equal at this point.
            viewModel.updatePassword(email, newPwd, repeatPwd) { code, throwable ->
                lifecycleScope.launch(Dispatchers.Main) {
                    // Only a positive code counts as success; any other code shows the returned
                    // message and leaves this screen in place.
                    if (code > 0) {
                        TipsManager.showMessage(getString(R.string.account_pwd_modified))
                        // Password changed: drop the whole forgot-password flow from the back stack.
                        requireActivity().supportFragmentManager.clearBackStack()
                    } else if (throwable != null) {
                        errorHandler.handleError(throwable)
                    }
                }
            }

        })
        // Tapping the root layout, outside the inputs, dismisses the soft keyboard.
        binding.clRootView.onDebouncedClick({
            KeyboardUtils.hideSoftInput(requireActivity())
        })
        binding.ivBack.onDebouncedClick({
            exitFragment()
        })
    }



    private fun subscribeLiveData() {

    }
}
