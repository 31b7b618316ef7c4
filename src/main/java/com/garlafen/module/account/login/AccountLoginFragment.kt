/*
 * Runs the email-and-password sign-in screen. Click handlers check the form and then pass the
 * trimmed account and password to LoginViewModel.accountLogin. The view model answers through two
 * LiveData streams, both observed with the view lifecycle. loginData carries the signed-in User,
 * which is stored before the main page opens. loginState reports failures to ErrorHandler. Both
 * streams call dismissLoadingDialog when they deliver a value.
 */
package com.garlafen.module.account.login

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.vb.FragmentBindingDelegate
import com.app.base.AppContext
import com.app.base.app.ErrorHandler
import com.app.base.data.models.User
import com.app.base.widget.dialog.TipsManager
import com.app.base.widget.form.EmailValidator
import com.blankj.utilcode.util.KeyboardUtils
import com.garlafen.module.account.AccountNavigator
import com.garlafen.module.account.R
import com.garlafen.module.account.databinding.AccountFragmentAccountLoginBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Login use email and pwd
 *
 */
@AndroidEntryPoint
class AccountLoginFragment : Hilt_AccountLoginFragment(R.layout.account_fragment_account_login) {

    @Inject
    lateinit var accountNavigator: AccountNavigator

    @Inject
    lateinit var errorHandler: ErrorHandler

    private val viewModel: LoginViewModel by viewModels()

    /**
     * Holds whether the password shows as plain text. It starts false, so the password is hidden,
     * and flips on each tap of the eye icon.
     */
    private var showPwd = false

    /**
     * Built on each use from a click, so it reads the field of the view that exists now.
     */
    private val validator: EmailValidator get() =
        EmailValidator(binding.etUserAccount)

    private val binding: AccountFragmentAccountLoginBinding by FragmentBindingDelegate(AccountFragmentAccountLoginBinding::class.java)

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        setupViews()
        // The observers are bound to viewLifecycleOwner, so they are dropped with the view and
        // attached again when the view is prepared again.
        subscribeLiveData()

        binding.tvAgree.setProtocolStyle { getString(it) }
    }

    private fun subscribeLiveData() {
        // The audit flag and the user are written to storage before showMainPage is called, so
        // both are saved by the time navigation starts.
        viewModel.loginData.observe(viewLifecycleOwner, Observer { user: User ->
            dismissLoadingDialog()

            // 标识不在审核中
            AppContext.storageManager().userStorage().putBoolean("is_audit", false)
            // 保存登录用户信息
            AppContext.appDataSource().saveUser(user)
            // 进入主页
            accountNavigator.showMainPage()
        })

        viewModel.loginState.observe(viewLifecycleOwner, Observer {
            dismissLoadingDialog()
            // Only error states go to errorHandler; any other state just closes the dialog.
            if (it.isError()) {
                errorHandler.handleError(it.error())
            }
        })
    }

    private fun setupViews() {
        binding.tvLogin.onDebouncedClick {
            // The trimmed copy is what gets sent, while the validator reads the field on its own.
            val account = binding.etUserAccount.text.toString().trim()

            // The checks run in order: email format, then blank fields, then agreement. The first
            // one that fails shows its tip and ends the click without a login.
            if (!validator.validate()) {
                TipsManager.showMessage(validator.noMatchTips())
                return@onDebouncedClick
            }

            val pwd = binding.etPassword.text.toString().trim()
            if (account.isBlank() || pwd.isBlank()) {
                TipsManager.showMessage(getString(R.string.account_username_or_pwd_is_blank))
                return@onDebouncedClick
            }

            if (!binding.cbAgree.isChecked) {
                TipsManager.showMessage(R.string.account_need_agree)
                return@onDebouncedClick
            }

            viewModel.accountLogin(account, pwd)
        }

        // 点击空白消除光标
        binding.clRootView.onDebouncedClick { KeyboardUtils.hideSoftInput(requireActivity()) }

        // 显示或隐藏密码
        binding.ivShowOrHidePwd.onDebouncedClick {
            showPwd = !showPwd
            // While the password is visible the icon shows the hide image, so it always offers the
            // next action.
            binding.ivShowOrHidePwd.setImageResource(if (showPwd) R.drawable.account_hide_password else R.drawable.account_show_password)
            if (showPwd) {
                binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }

        // 忘记密码
        binding.tvForgotPwd.onDebouncedClick {
            accountNavigator.showForgotPwd1Page()
        }

        // 注册
        binding.tvRegister.onDebouncedClick {
            accountNavigator.showSignUpPage()
        }
    }


}
