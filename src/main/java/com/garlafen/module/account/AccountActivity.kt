/*
 * Hosts the account login screens and picks one of two login fragments for flContainer from the
 * application-wide locale language: the phone-code LoginFragment for "zh" and AccountLoginFragment
 * for anything else. The status bar is made transparent with dark icons, while push receiver
 * registration and status bar tinting are switched off. loginType is filled from the launching
 * intent by AccountActivity$$ARouter$$Autowired.
 */
package com.garlafen.module.account

import android.os.Bundle
import com.android.base.utils.android.compat.SystemBarCompat
import com.android.base.utils.common.Lang
import com.app.base.AppContext
import com.app.base.app.CannotShowExpiredDialogOnIt
import com.app.base.data.app.AppDataSource
import com.garlafen.module.account.login.AccountLoginFragment
import com.garlafen.module.account.login.LoginFragment
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class AccountActivity : Hilt_AccountActivity(), CannotShowExpiredDialogOnIt {
    /**
     * Must stay non-null, because the injector unwraps it with !! and uses it as the fallback when
     * the extra is absent.
     */
    @JvmField
    var loginType: Int? = 0   //登录页面类型
    /**
     * Both fragments are lazy, so only the one chosen in setUpLayout is ever constructed.
     */
    private val accountLoginFragment: AccountLoginFragment by lazy {
        AccountLoginFragment()
    }
    private val phoneLoginFragment: LoginFragment by lazy {
        LoginFragment()
    }
    private lateinit var locale: Locale

    @Inject
    lateinit var appDataSource: AppDataSource

    override fun needRegisterPushReceiver(): Boolean {
        return false
    }

    override fun tintStatusBar(): Boolean {
        return false
    }

    override fun hasRouterParams() = true

    override fun provideLayout(): Int? {
        return R.layout.account_activity_main
    }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        SystemBarCompat.setTransparentStatusViaViewFlags(this)
        Timber.e("initialize...............")
    }

    override fun setUpLayout(savedInstanceState: Bundle?) {
        super.setUpLayout(savedInstanceState)
        //添加状态栏图标颜色兼容代码
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
        Timber.e("setUpLayout...............111")
        // The activity locale read here is only logged; the branch below reads the
        // application-wide locale instead.
        locale = this.currLocale
        val country = locale.country
        val displayName = locale.displayName
        val language = locale.language
        Timber.e("locale:" + locale + ",country:" + country + ",displayName:" + displayName + ",language:" + language)

        val language1 = AppContext.get().currLocale.language
        Timber.e("setUpLayout:new:" + language1)

        // Example: language "zh" shows LoginFragment and "en" shows AccountLoginFragment; the
        // comparison is exact and case-sensitive.
        if (language1 == "zh") {
            // replace rather than add, so running setUpLayout again leaves a single login fragment
            // in the container, tagged with its class name.
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.flContainer,
                    phoneLoginFragment,
                    Lang.javaClassName(phoneLoginFragment)
                )
                .commit()
        } else {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.flContainer,
                    accountLoginFragment,
                    Lang.javaClassName(accountLoginFragment)
                )
                .commit()
        }
    }
}
