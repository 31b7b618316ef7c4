/*
 * Runs a phone-number and verification-code login screen. Clicks on the layout's views call into
 * LoginViewModel, and that view model's LiveData feeds back into the views and into navigation.
 * Login results are observed from onCreate with the fragment as owner. Code-button updates are
 * observed in onViewPrepared with the view lifecycle owner, so they stop when the view is
 * destroyed while the fragment lives on. A successful login stores the user and opens the main
 * page, and a failed state is passed to the injected ErrorHandler.
 */
package com.garlafen.module.account.login

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.android.base.utils.android.views.Resources
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.vb.FragmentBindingDelegate
import com.app.base.AppContext
import com.app.base.app.ErrorHandler
import com.app.base.widget.dialog.TipsManager
import com.app.base.widget.form.validateCellphone
import com.blankj.utilcode.util.KeyboardUtils
import com.garlafen.module.account.AccountNavigator
import com.garlafen.module.account.R
import com.garlafen.module.account.databinding.AccountFragmentWechatLoginBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment(R.layout.account_fragment_wechat_login) {

    @Inject
    lateinit var accountNavigator: AccountNavigator

    @Inject
    lateinit var errorHandler: ErrorHandler

    /**
     * Scoped to this fragment by viewModels, so the same instance is shared by the view-level and
     * fragment-level observers below.
     */
    private val viewModel by viewModels<LoginViewModel>()
    private val binding by FragmentBindingDelegate(AccountFragmentWechatLoginBinding::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment rather than per view, so recreating the view does not add
        // duplicate login observers.
        subscribeViewModel()
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        setClickListener()
        subscribeLiveData()
        binding.tvAgree.setProtocolStyle(::getString)

        viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroyView() {
            }
        })
    }

    private fun setClickListener() {
        binding.ivWxLogin.onDebouncedClick {
            doWeChatLoginChecked()
        }
        binding.tvGetCode.onDebouncedClick {
            // The trimmed number is what gets sent, but validation runs on the EditText itself,
            // and nothing is requested when validation fails.
            val phoneNum = binding.etPhoneNum.text.toString().trim()
            if (binding.etPhoneNum.validateCellphone()) {
                viewModel.getVerificationCode(phoneNum)
            }
        }
        binding.tvLogin.onDebouncedClick {
            val phoneNum = binding.etPhoneNum.text.toString().trim()
            val captcha = binding.etPassword.text.toString().trim()
            // Emptiness is checked before the agreement box, so empty input reports
            // account_input_empty even when the box is unchecked.
            if (phoneNum.isNotEmpty() && captcha.isNotEmpty()) {
                if (!binding.cbAgree.isChecked) {
                    TipsManager.showMessage(R.string.account_need_agree)
                } else {
                    viewModel.verificationCodeLogin(captcha, phoneNum)
                }
            } else {
                TipsManager.showMessage(R.string.account_input_empty)
            }
        }
        binding.clRootView.onDebouncedClick {
            KeyboardUtils.hideSoftInput(requireActivity())
        }
    }


    private fun subscribeLiveData() {
        viewModel.verificationCode.observe(viewLifecycleOwner) {

        }

        // Read once here, so each update can rebuild the label from the same base text.
        val code = getString(R.string.obtain_validate_code)
        viewModel.captchaLiveData.observe(viewLifecycleOwner) {
            // Only "0" restores the plain label, clickability and accent color. Any other value,
            // such as "45", shows "<label>(45)", blocks clicks and greys the text.
            if (TextUtils.equals(it, "0")) {
                binding.tvGetCode.text = code
                binding.tvGetCode.isClickable = true
                binding.tvGetCode.setTextColor(Resources.getColorCompat(this, R.color.colorAccent))
            } else {
                binding.tvGetCode.text = "${code}(${it})"
                binding.tvGetCode.isClickable = false
                binding.tvGetCode.setTextColor(Resources.getColorCompat(this, R.color.app_gray_level3))
            }
        }
    }

    private fun subscribeViewModel() {
        viewModel.loginData.observe(this) {
            // Both login observers dismiss the loading dialog, so it closes on success and on any
            // reported state.
            dismissLoadingDialog()
            // Resets the is_audit flag before the user is saved and the main page is opened.
            AppContext.storageManager().userStorage().putBoolean("is_audit", false)
            AppContext.appDataSource().saveUser(it)
            accountNavigator.showMainPage()
        }
        viewModel.loginState.observe(this) {
            dismissLoadingDialog()
            // Non-error states only close the dialog.
            if (it.isError()) {
                errorHandler.handleError(it.error())
            }
        }
    }

    private fun doWeChatLoginChecked() {
    }

}
