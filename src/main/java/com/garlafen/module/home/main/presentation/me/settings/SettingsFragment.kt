/*
 * Builds the settings screen: preparing the view wires each row to a navigator action, restores
 * the personal-recommendation switch from the stored user_info entity, and starts an upgrade check
 * that keeps the version row current. Toggling the switch posts a map through InfoViewModel. Only
 * when its liveData reports "success" is the stored entity rewritten, so the local copy changes
 * after the post is confirmed. Logout runs confirm dialog, then doLogout, which signs out of the
 * data source on IO, then the chat client, then opens the login page.
 */
package com.garlafen.module.home.main.presentation.me.settings

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.android.base.concurrent.DispatcherProvider
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.visible
import com.android.sdk.upgrade.AppUpgradeChecker
import com.app.base.AppContext
import com.app.base.app.ErrorHandler
import com.app.base.data.getPrivacyPolicyUrl
import com.app.base.data.getUserAgreementUrl
import com.app.base.data.app.AppDataSource
import com.app.base.data.app.StorageManager
import com.app.base.data.models.UserInfo
import com.app.base.debug.Debug
import com.app.base.ext.isZh
import com.app.base.widget.dialog.showConfirmDialog
import com.blankj.utilcode.util.AppUtils
import com.garlafen.module.home.R
import com.garlafen.module.home.main.MainNavigator
import com.garlafen.module.home.main.common.MainEventCenter
import com.garlafen.module.home.main.presentation.me.user.InfoViewModel
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.android.synthetic.main.main_fragment_settings.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@AndroidEntryPoint
internal class SettingsFragment : Hilt_SettingsFragment() {

    private var clickCount: Int = 0

    private var lastClickTime: Long = 0

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var mainNavigator: MainNavigator

    @Inject
    lateinit var mainEventCenter: MainEventCenter

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var appDataSource: AppDataSource

    @Inject
    lateinit var client: EMClient

    @Inject
    lateinit var storageManager: StorageManager

    private val viewModel: InfoViewModel by viewModels()

    override fun provideLayout() = R.layout.main_fragment_settings

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        subscribeLiveData()

        altSettings.centerTitleText()
        // The version row is first set from the stored "is_update" flag, which defaults to false.
        // The doCheckUpdate observer later overwrites it with the live result. The row is
        // clickable only when a new version is known, so a tap can start doUpdate.
        val isUpdate = AppContext.storageManager().userStorage().getBoolean("is_update",false)
        if (isUpdate){
            tilVersion.setSubtitle(AppUtils.getAppVersionName() + getString(R.string.main_fanstown_new_version))
            tilVersion.isClickable = true
        }else{
            tilVersion.setSubtitle(AppUtils.getAppVersionName()+ getString(R.string.main_no_upgrade))
            tilVersion.isClickable = false
        }
        tilAbout.onDebouncedClick {
            mainNavigator.showAboutUsPage()
        }
        tilVersion.onDebouncedClick {
            AppUpgradeChecker.doUpdate()
        }
        userAgreement.onDebouncedClick {
            val title = getString(R.string.main_agreement)
            mainNavigator.showProtocolPage(getUserAgreementUrl(), title)
        }
        userPrivacy.onDebouncedClick {
            val title = getString(R.string.main_privacy)
            mainNavigator.showProtocolPage(getPrivacyPolicyUrl(), title)
        }
        problem.onDebouncedClick {
            val title = getString(R.string.main_problem)
            mainNavigator.showProtocolPage("FAQ.html", title)
        }
        issues.onDebouncedClick {
            mainNavigator.showIssuesPage()
        }
        youngSettings.onDebouncedClick {
           mainNavigator.showYoungPage()
        }
        destroySettings.onDebouncedClick {
            mainNavigator.showDestroyTerm()
        }
        tilLogout.onDebouncedClick {
            askLogout()
        }
        // A missing entity leaves the switch unchecked. The same captured userInfo supplies
        // nickName to later posts, which becomes null if no entity is stored.
        val userInfo = AppContext.storageManager().userStorage().getEntity("user_info", UserInfo::class.java)
        switchPersonal.isChecked = userInfo != null && userInfo.isRecommend
        // The listener is attached after isChecked is assigned, so restoring the initial state
        // does not post anything.
        switchPersonal.setOnCheckedChangeListener { _, isChecked ->
            val map = hashMapOf<String, Any?>(
                Pair("id", AppContext.appDataSource().user().userId),
                Pair("nickName", userInfo?.nickName),
                Pair("isRecommend", isChecked))
            viewModel.postUserInfo(map)
        }
        llDebugTools.onDebouncedClick {
            Debug.openAppDebugActivity(requireContext())
        }
        doCheckUpdate()
        // The debug row is hidden unless debug mode is on.
        if (!Debug.isOpenDebug()) {
            llDebugTools.gone()
        }

        // The youth-mode and FAQ rows are shown only when the current locale is Chinese.
        if (isZh(AppContext.get().getCurrLocale())) {
            llYouthMode.visible()
            problem.visible()
        } else {
            llYouthMode.gone()
            problem.gone()
        }
    }

    private fun doCheckUpdate() {
        // Dates are compared as "yyyy-MM-dd" strings in the default time zone. For example, a
        // first visit on some day stores that day's string. A second visit the same day then finds
        // it equal, and needCheck is false.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val currentDate = dateFormat.format(Date(System.currentTimeMillis()))
        // A full check runs at most once per day; the date of the last one is stored.
        val needCheck = !TextUtils.equals(storageManager.userStorage().getString("save_check_update"), currentDate)
        val checkState = AppUpgradeChecker.checkAppUpgrade(false, needCheck)
        // Loading and downloading states are skipped, so the subtitle only changes once a settled
        // state arrives. A null upgradeInfo counts as no new version.
        checkState.observe(this) { state ->
            if (state.isLoading() || state.isDownloading()) {
                return@observe
            }
            val upgradeInfo = state.getUpgradeInfo()
            if (upgradeInfo != null && upgradeInfo.isNewVersion()) {
                tilVersion.setSubtitle(AppUtils.getAppVersionName() + getString(R.string.main_fanstown_new_version))
                tilVersion.isClickable = true
            }else{
                tilVersion.setSubtitle(AppUtils.getAppVersionName()+ getString(R.string.main_no_upgrade))
                tilVersion.isClickable = false
            }
        }
        // The date is saved right after the check is started, not when it finishes. A check that
        // fails still uses up that day's full check.
        if (needCheck) {
            storageManager.userStorage().putString("save_check_update", currentDate)
        }
    }

    private fun askLogout() {
        // Logout starts only from the positive button. Dismissing the dialog does nothing.
        showConfirmDialog {
            setMessage(getString(R.string.main_logout_sure))
            setPositiveListener {
                doLogout()
            }
        }
    }

    private fun doLogout() {
        showLoadingDialog()
        // The coroutine is bound to the fragment's lifecycle. The data-source logout runs on the
        // IO dispatcher, and the remaining steps resume on the main thread, where the dialog and
        // navigation must be touched.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                appDataSource.logout()
            }
            dismissLoadingDialog()
            // The chat logout reports through a callback, so navigation to the login page does not
            // wait for its result.
            logoutIM()
            mainNavigator.exitAndOpenLoginPage()
        }
    }

    private fun logoutIM() {
        val callback: EMCallBack = object : EMCallBack {
            override fun onSuccess() {
                Timber.e("Huanxin logout Success")
            }

            // Errors are only logged. The app has already moved on to the login page and does not
            // retry.
            override fun onError(code: Int, message: String) {
                Timber.e("Huanxin logout Error,code:$code,message:$message")
            }
        }
        client.logout(true, callback)
    }

    private fun subscribeLiveData() {
        // Any value other than "success" is ignored, leaving the stored entity unchanged.
        viewModel.liveData.observe(this) {
            if (it == "success") {
                val userInfo = AppContext.storageManager().userStorage().
                getEntity("user_info", UserInfo::class.java)
                // Skipped if no user_info entity is stored at this point.
                if (userInfo != null) {
                    // The entity is re-read rather than reused from onViewPrepared. It takes the
                    // switch's state at the moment the result arrives, which can differ from the
                    // posted value if the user toggled again in between.
                    userInfo.isRecommend = switchPersonal.isChecked
                    AppContext.storageManager().userStorage().
                    putEntity("user_info", userInfo)
                }
            }
        }
    }
}
