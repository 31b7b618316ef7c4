/*
 * Runs the account cancellation screen, which shows the stored phone number for a Chinese locale
 * or the email otherwise, lets the user request a captcha, and enables confirm once six or more
 * characters are typed. Confirm sends the shown identifier, the code and the locale flag to
 * DestroyViewModel. Two LiveData streams come back from the view model: a countdown that drives
 * the captcha button, and a result whose "success" value triggers logout and opens the login page.
 * If the language has changed when the screen resumes, the screen closes itself.
 */
package com.garlafen.module.home.main.presentation.me.settings

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.android.base.app.fragment.tools.exitFragment
import com.android.base.utils.android.views.Resources
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.AppContext
import com.app.base.data.app.AppDataSource
import com.app.base.data.app.StorageManager
import com.app.base.data.models.UserInfo
import com.app.base.ext.isZh
import com.app.base.widget.AppTitleLayout
import com.app.base.widget.form.EmailValidator
import com.pelredex.common.ui.round.RoundTextView
import com.garlafen.module.home.R
import com.garlafen.module.home.main.MainNavigator
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 注销账号
 */
@AndroidEntryPoint
class DestroyFragment : Hilt_DestroyFragment() {

    override fun provideLayout() = R.layout.main_fragment_destroy

    /**
     * Captured once in onViewPrepared, then compared in onResume and passed as the isZh flag to
     * destroyNumber.
     */
    private lateinit var locale: Locale

    @Inject
    lateinit var storageManager: StorageManager

    @Inject
    lateinit var appDataSource: AppDataSource

    @Inject
    lateinit var mainNavigator: MainNavigator

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        locale = AppContext.get().currLocale
        findViewById<AppTitleLayout>(R.id.altDestroy).apply {
            centerTitleText()
        }
        val userStorage = storageManager.userStorage()
        val userInfo = userStorage.getEntity("user_info", UserInfo::class.java)
        // The identifier shown here is the one confirm sends, so the phone and email choice must
        // match the captcha type picked on click.
        if (locale.isZh()) {
            findViewById<RoundTextView>(R.id.userNumber).text = userInfo!!.phoneNumber
        } else {
            findViewById<RoundTextView>(R.id.userNumber).text = userInfo!!.email
        }
        // 获取验证码
        findViewById<TextView>(R.id.getCaptcha).onDebouncedClick {
            // Reads the live locale, not the captured field, to pick "logoff" for Chinese and
            // "emailoff" otherwise.
            if (AppContext.get().currLocale.isZh())
                viewModel.getCaptcha("logoff")
            else
                viewModel.getCaptcha("emailoff")
        }
        // Starts disabled because the watcher only reacts to later edits.
        findViewById<RoundTextView>(R.id.confirm_button).setEnable(false)
        findViewById<AppCompatEditText>(R.id.captcha).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    if (s != null) {
                        // For example, "12345" keeps the button grey and disabled, and a sixth
                        // character turns it white and enabled. A null Editable leaves the button
                        // unchanged.
                        if (s.length < 6) {
                            findViewById<RoundTextView>(R.id.confirm_button).setTextColor(
                                Resources.getColorCompat(this@DestroyFragment, R.color.app_gray_level3)
                            )
                            findViewById<RoundTextView>(R.id.confirm_button).setEnable(false)
                        } else {
                            findViewById<RoundTextView>(R.id.confirm_button).setTextColor(
                                Resources.getColorCompat(this@DestroyFragment, R.color.white)
                            )
                            findViewById<RoundTextView>(R.id.confirm_button).setEnable(true)
                        }
                    }
                }
            })
        // Clearing the field after the watcher is attached runs afterTextChanged on empty text,
        // which applies the grey disabled look too.
        findViewById<AppCompatEditText>(R.id.captcha).setText("")

        findViewById<RoundTextView>(R.id.confirm_button).onDebouncedClick {
            // Sends the displayed identifier, trimmed, rather than reading the stored UserInfo
            // again.
            findViewById<AppCompatEditText>(R.id.captcha).text?.let {
                viewModel.destroyNumber(
                    findViewById<RoundTextView>(R.id.userNumber).text.toString()
                        .trim(), it.toString(), locale.isZh()
                )
            }
        }
        initSub()
    }

    override fun onResume() {
        super.onResume()
        // Only the language is compared, so a change of country alone keeps the screen open.
        if (locale.language != AppContext.get().currLocale.language) {
            exitFragment()
        }
    }

    private fun initSub() {
        viewModel.buttonLiveData().observe(this) {
            if (TextUtils.equals("success", it)) {
                doLogout()
            }
        }
        val str_send = getString(R.string.main_captcha)
        viewModel.textLiveData().observe(this) {
            // "0" means the countdown has ended, so the label is restored and made clickable. Any
            // other value is shown as the remaining count, for example "42" gives the label
            // followed by (42), and clicks are blocked.
            if (it == "0") {
                findViewById<TextView>(R.id.getCaptcha).text = str_send
                findViewById<TextView>(R.id.getCaptcha).isClickable = true
                findViewById<TextView>(R.id.getCaptcha).setTextColor(
                    Resources.getColorCompat(
                        this,
                        R.color.colorAccent
                    )
                )
            } else {
                findViewById<TextView>(R.id.getCaptcha).text = "$str_send($it)"
                findViewById<TextView>(R.id.getCaptcha).isClickable = false
                findViewById<TextView>(R.id.getCaptcha).setTextColor(
                    Resources.getColorCompat(
                        this,
                        R.color.app_gray_level3
                    )
                )
            }
        }
    }

    /**
     * Logout runs on the IO dispatcher. The dialog is dismissed and navigation happens back on the
     * lifecycleScope dispatcher once it returns, and neither happens if the scope is cancelled
     * first.
     */
    private fun doLogout() {
        showLoadingDialog()
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                appDataSource.logout()
            }
            dismissLoadingDialog()
            mainNavigator.exitAndOpenLoginPage()
        }
    }

    private val validator: EmailValidator by lazy {
        EmailValidator(findViewById<RoundTextView>(R.id.userNumber))
    }

    /**
     * Scoped to this fragment through viewModels(), so it survives configuration changes.
     */
    private val viewModel: DestroyViewModel by viewModels()

}
