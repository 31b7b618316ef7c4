/*
 * Hosts the home screen: it attaches a single MainFragment, registers an EMClient connection
 * listener and routes incoming intents from launches, onNewIntent and pushes to tabs, the IM
 * module, a folder detail page or the login page. Intent handling is posted to the decor view
 * after initViews, so the lateinit mainFragment is assigned before processIntent uses it. Push and
 * view model LiveData observers are tied to this activity's lifecycle. Logout runs
 * appDataSource.logout(false) off the main thread and then hands control to mainNavigator. Back
 * presses on the visible main fragment need two presses within one second to exit.
 */
package com.garlafen.module.home.main

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.android.base.app.activity.BaseActivity
import com.android.base.app.fragment.tools.EnhanceFragmentTransaction
import com.android.base.app.fragment.tools.clearBackStack
import com.android.base.app.fragment.tools.findFragmentByTag
import com.android.base.utils.android.compat.SystemBarCompat
import com.android.base.utils.common.ifNonNull
import com.android.base.utils.common.otherwise
import com.app.base.AppContext
import com.app.base.app.setStatusBarLightMode
import com.app.base.data.CHECK_NOTIFICATION_SHOW
import com.app.base.data.app.AppDataSource
import com.app.base.data.app.StorageManager
import com.app.base.data.models.UserInfo
import com.app.base.debug.flushXLog
import com.app.base.push.PushEventCenter
import com.app.base.router.RouterManager
import com.app.base.router.RouterPath
import com.app.base.utils.NotificationsUtils
import com.app.base.widget.dialog.DialogManager
import com.app.base.widget.dialog.TipsManager
import com.blankj.utilcode.util.KeyboardUtils
import com.garlafen.module.home.R
import com.garlafen.module.home.main.common.MainEventCenter
import com.hyphenate.EMConnectionListener
import com.hyphenate.chat.EMClient
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.analytics.MobclickAgent
import com.vivo.push.PushClient
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Runs block after mills milliseconds inside lifecycleScope, so the coroutine is cancelled and
 * block is skipped if the activity is destroyed first; a null block just waits.
 */
fun BaseActivity.delayByLifecycle(mills: Long, block: (() -> Unit)? = null) {
    lifecycleScope.launch {
        delay(mills)
        block?.invoke()
    }
}

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    /**
     * Resolved lazily, so EMClient.getInstance() is first called when the listener is added in
     * initialize.
     */
    private val client: EMClient by lazy { EMClient.getInstance() }
    private val viewModel: SharedViewModel by viewModels()
    @Inject
    lateinit var mainEventCenter: MainEventCenter

    private lateinit var mainFragment: MainFragment
    /**
     * True only during the one-second window after the first back press on the main fragment; a
     * second press inside it finishes the activity.
     */
    private var clickToExit = false
    /**
     * Kept so onResume can dismiss the notification prompt once the user has enabled notifications
     * in settings.
     */
    private var notifyDialog: Dialog? = null

    @Inject
    lateinit var mainNavigator: MainNavigator

    @Inject
    lateinit var storageManager: StorageManager

    @Inject
    lateinit var appDataSource: AppDataSource

    /**
     * Added in initialize and removed in onDestroy; both callbacks ignore the event.
     */
    private val connectionListener: EMConnectionListener = object : EMConnectionListener {
        override fun onConnected() {
        }

        override fun onDisconnected(errorCode: Int) {
        }
    }

    override fun provideLayout(): Int? = R.layout.main_activity

    override fun hasRouterParams() = true

    override fun tintStatusBar(): Boolean = false

    @JvmField
    var isShowActive = false

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        SystemBarCompat.setTransparentStatusViaViewFlags(this)
        setStatusBarLightMode(this)
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
        try {
            // When AppContext reports the SDK not yet initialised, registration waits one second
            // in lifecycleScope; otherwise it happens at once, and any exception is reported to
            // CrashReport instead of crashing.
            if (!AppContext.get().isInitSDK()) {
                lifecycleScope.launch {
                    //延迟注册环信监听事件
                    delay(1000)
                    client.addConnectionListener(connectionListener)
                }
            } else {
                client.addConnectionListener(connectionListener)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(RuntimeException("环信添加链接监听异常", e))
        }

        Timber.e("BRAND:${Build.BRAND}")
        // The brand is lower-cased before comparing, so "VIVO" or "Vivo" also logs the push
        // registration id.
        if (Build.BRAND.toLowerCase(Locale.CHINESE) == "vivo") {
            Timber.e("regId:${PushClient.getInstance(this).regId}")
        }

    }

    override fun setUpLayout(savedInstanceState: Bundle?) {
        super.setUpLayout(savedInstanceState)
        isShowActive = intent.getBooleanExtra("show_active", false)
        Timber.e("setUpLayout.isShowActive :%s", isShowActive)
        // Observers are registered before the sales activity request and before initViews.
        subscribeLiveData()
        if (intent != null) {
            Timber.e("action:${intent.action}")
            intent.extras?.keySet()?.forEach {
                Timber.e("key:$it,value:${intent.extras?.get(it)}")
            }
        }
        // 首页活动页面
        if (isShowActive) {
            // The sales activity is only requested for a launch without an action; intents with an
            // action come from pushes and go through processIntent instead.
            if (TextUtils.isEmpty(intent?.action)) {
                viewModel.getSalesActivity { result, error ->
                    if (error != null || result == null) {
                        // A failed request or an empty result falls back to the notification
                        // permission prompt; a successful result never triggers it.
                        checkNotificationEnabled()
                    } else {
                        val currentTimeMillis = System.currentTimeMillis()
                        // Null start or end counts as 0, so a null end means the page is never
                        // shown. For example, with start 1000, end 5000 and a non-null url, the
                        // page opens for times 1000 to 4999 ms and not at 5000.
                        if (currentTimeMillis >= (result.start ?: 0)
                            && currentTimeMillis < (result.end ?: 0)
                            && result.url != null
                        ) {
                            mainNavigator.showActivityPage(result)
                        }
                    }
                }
            }
        }
        initViews()
        // Posting defers intent routing until the decor view processes its queue, after initViews
        // has assigned mainFragment; exceptions are printed and swallowed so a malformed push
        // cannot crash startup.
        window.decorView.post {
            try {
                processIntent(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun initViews() {
        val fm = supportFragmentManager
        // After recreation the fragment manager still holds the previous MainFragment, so it is
        // reused by tag instead of adding a second copy.
        fm.findFragmentByTag(MainFragment::class)
            .ifNonNull {
                mainFragment = this
            }
            .otherwise {
                mainFragment = MainFragment()
                val transaction = fm.beginTransaction()
                val ft = EnhanceFragmentTransaction(fm, transaction)
                ft.addFragment(mainFragment)
                transaction.commit()
                KeyboardUtils.hideSoftInput(this)
            }
    }

    private fun subscribeLiveData() {
        viewModel.activityInfo.observe(this) { activityInfo ->
            Timber.d("@Deprecated activity info:$activityInfo")
        }
        // A push message on this channel opens the fans list page with argument 0, and one on
        // "checkNotification" re-runs the notification prompt check.
        PushEventCenter.receiverMessage<Any>("open_friends_list").observe(this) {
            mainNavigator.showFansListPage(0)
        }
        PushEventCenter.receiverMessage<Any>("checkNotification").observe(this) {
            checkNotificationEnabled()
        }
        viewModel.queryUserInfo()
        viewModel.youngModeTimer(lifecycleScope)
        // Any emission on logoutLiveData triggers doLogout, whatever its value.
        viewModel.logoutLiveData.observe(this) {
            doLogout()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Timber.e("onNewIntent")
        // setIntent keeps getIntent in step with the latest intent, so later reads of intent see
        // the new extras.
        setIntent(intent)
        window.decorView.post {
            try {
                processIntent(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 这里根据通知栏是否可用来收起通知栏打开的dialog
        if (NotificationsUtils.isNotifyEnabled(this)) {
            notifyDialog?.dismiss()
        }
    }

    /**
     * Shows the prompt only while notifications are disabled and the stored
     * "check_notification_show" flag (default true) is set. The dialog appears after a 500 ms
     * delay and cannot be cancelled by back or outside taps. Positive opens the system settings;
     * negative stores false under CHECK_NOTIFICATION_SHOW.
     */
    private fun checkNotificationEnabled() {
        val checkNotificationShow =
            storageManager.stableStorage().getBoolean("check_notification_show", true)
        if (!NotificationsUtils.isNotifyEnabled(this) && checkNotificationShow) {
            lifecycleScope.launch {
                delay(500)
                notifyDialog = DialogManager.showConfirmDialog(this@MainActivity) {
                    title = getString(R.string.app_base_notification_title)
                    message = getString(R.string.app_base_open_notification)
                    setPositiveListener { NotificationsUtils.openSetScreen(this@MainActivity) }
                    setNegativeListener { storageManager.stableStorage().putBoolean(CHECK_NOTIFICATION_SHOW, false) }
                }.apply {
                    setCancelable(false)
                }
            }
        }
    }

    private fun processIntent(intent: Intent) {
        Timber.e("processIntent:${intent.action}")

        intent.extras?.keySet()?.forEach { key ->
            intent.extras?.get(key).let {
                Timber.e("parse push, key : $key, value : $it")
            }
        }
        // Conversation intents either open a finished static creation folder or switch to the
        // message tab; every other intent goes through parseOtherIntent and then the
        // page_key/action_key checks.
        if (intent.action == "com.garlafen.app.realplay.ACTION_CONVERSATION") {
            if (intent.extras != null && intent.extras!!.getString("notifyType") == "createStaticFinished") {
                // If any of the stored user info, businessId or businessName is missing, the
                // method returns without navigating.
                val userInfo: UserInfo =
                    AppContext.storageManager().userStorage().getEntity("user_info") ?: return
                val businessId = intent.extras!!.getString("businessId") ?: return
                val businessName = intent.extras!!.getString("businessName") ?: return
                Timber.e("businessId:${businessId},businessName:$businessName")
                // The 500 ms delay gives the freshly attached fragments time before the folder
                // detail page is pushed.
                lifecycleScope.launch {
                    delay(500)
                    mainNavigator.showFolderDetailFragment(
                        "creation",
                        userInfo,
                        businessId,
                        businessName,
                        true,
                        "static",
                        false
                    )
                }
            } else {
                toMessageTabPage()
            }
        } else {
            parseOtherIntent(intent)
            // page_key wins over action_key. For example, page_key 1 clears the back stack and
            // selects itemIdArray[1], the idea tab; out-of-range keys are ignored by
            // selectTabAtPosition.
            val pageKey = intent.hasExtra("page_key")
            if (pageKey) {
                val key = intent.getIntExtra("page_key", 0)
                supportFragmentManager.clearBackStack()
                mainFragment.selectTabAtPosition(key)
                return
            } else if (intent.hasExtra("action_key")) {
                val key = intent.getIntExtra("action_key", 0)
                // Only action_key -100 acts: logout starts on the IO dispatcher, the login page
                // opens and this activity finishes without waiting for logout to complete. Other
                // values do nothing.
                if (key == -100) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        appDataSource.logout(false)
                    }
                    mainNavigator.openLoginPage()
                    supportFinishAfterTransition()
                }
            }
        }
    }

    /**
     * An empty or missing notifyType sends the extras to parseBundle. A type that RouterPath.IM
     * maps to a page index of 0 or more opens the IM main route with that index. Otherwise only
     * "createStaticFinished" acts, opening the folder detail page at once, with no delay; any
     * other type is ignored.
     */
    private fun parseOtherIntent(intent: Intent) {
        Timber.e("parseOtherIntent...")
        val extras = intent.extras
        if (extras != null) {
            val notifyType: String? = extras.getString("notifyType")
            Timber.e("notifyType:$notifyType")
            if (TextUtils.isEmpty(notifyType)) {
                parseBundle(extras)
            } else {
                val pageType = RouterPath.IM.mappingTypeToPage(notifyType)
                Timber.e("pageType:$pageType")
                if (pageType >= 0) {
                    AppContext.appRouter().build("/module_im/main")
                        .withInt("page_type", pageType)
                        .navigation()
                } else if (notifyType == "createStaticFinished") {
                    val userInfo: UserInfo =
                        AppContext.storageManager().userStorage().getEntity("user_info")
                            ?: return
                    val businessId = extras.getString("businessId") ?: return
                    val businessName = extras.getString("businessName") ?: return
                    Timber.e("businessId:${businessId},businessName:$businessName")
                    mainNavigator.showFolderDetailFragment(
                        "creation",
                        userInfo,
                        businessId,
                        businessName,
                        true,
                        "static",
                        false
                    )
                }
            }
        }
    }

    private fun toMessageTabPage() {
        // After 500 ms the back stack is cleared and position 3 is selected, which getItemId maps
        // to R.id.main_message.
        lifecycleScope.launch {
            delay(500)
            supportFragmentManager.clearBackStack()
            mainFragment.selectTabAtPosition(3)
        }
    }

    /**
     * Only the f and t extras decide routing: both non-empty switch to the message tab, and m, g
     * and e are logged only.
     */
    private fun parseBundle(extras: Bundle) {
        val t = extras.getString("t")
        val f = extras.getString("f")
        val m = extras.getString("m")
        val g = extras.getString("g")
        val e = extras.get("e")
        Timber.e("getIntentData:from:$f->$t,m:$m,g:$g,e:$e")
        if (!TextUtils.isEmpty(f) && !TextUtils.isEmpty(t)) {
            toMessageTabPage()
        }
    }

    override fun superOnBackPressed() {
        // When another fragment covers the main fragment, back is handled normally and the exit
        // timer is not started.
        if (!mainFragment.isVisible) {
            super.superOnBackPressed()
            return
        }
        // The two checks are independent ifs, but after a finishing press clickToExit stays true,
        // so the second block does not run again.
        if (clickToExit) {
            MobclickAgent.onKillProcess(this)
            supportFinishAfterTransition()
        }
        if (!clickToExit) {
            clickToExit = true
            TipsManager.showMessage(getString(R.string.main_exit_tips))
            // Reset after one second; for example, presses at 0 ms and 800 ms exit, while presses
            // at 0 ms and 1200 ms only show the tip twice.
            delayByLifecycle(1000) {
                clickToExit = false
            }
        }
    }

    private fun doLogout() {
        lifecycleScope.launch {
            // Logout runs on the IO dispatcher and the coroutine resumes on the main thread before
            // navigating to the login page.
            val result = withContext(Dispatchers.IO) {
                appDataSource.logout(false)
            }
            mainNavigator.exitAndOpenLoginPage()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded to RouterManager with this activity's fragment manager after the
        // base handling.
        RouterManager.dispatchActivityResult(supportFragmentManager, requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initialize; flushXLog runs last, during destruction.
        client.removeConnectionListener(connectionListener)
        flushXLog()
    }
}
