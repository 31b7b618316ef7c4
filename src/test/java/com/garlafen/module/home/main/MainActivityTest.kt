package com.garlafen.module.home.main

import android.app.Dialog
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import com.app.base.AppContext
import com.app.base.data.models.UserInfo
import com.app.base.router.RouterPath
import com.garlafen.app.realplay.TestSupport
import com.garlafen.module.account.AccountActivity
import com.garlafen.module.home.R
import com.garlafen.module.home.main.presentation.activity.SplashActivityFragment
import com.garlafen.module.im.IMActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.hyphenate.chat.EMClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestSupport.startServer()
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var userId: String

    /** A signed-in user who agreed to the consent earlier: the launcher has started the SDKs. */
    @Before
    fun signIn() {
        TestSupport.routeFromThisApplication()
        userId = TestSupport.signIn().userId
        AppContext.get().initSDKAfterProtocolAgreed()
    }

    /** MainActivity as the launcher and the log-in open it (route /module_home/main). */
    private fun open(showActive: Boolean = false, action: String? = null): ActivityController<MainActivity> {
        val intent = Intent(app, MainActivity::class.java).setAction(action).putExtra(RouterPath.Main.SHOW_ACTIVE, showActive)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { opened.add(it) }
    }

    private val opened = mutableListOf<ActivityController<MainActivity>>()

    /** Screens left open would hear the next test's app-wide events. */
    @After
    fun close() = opened.forEach { it.pause().stop().destroy() }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun selectedTab(activity: MainActivity) =
        activity.findViewById<BottomNavigationView>(R.id.mainBottomBar).selectedItemId

    /** Job 4: the profile is stored, the IM account logs in with the server's token. */
    @Test
    fun sessionBootstrapStoresProfileAndLogsIntoIm() {
        open()
        TestSupport.waitUntil {
            AppContext.storageManager().userStorage().getEntity<UserInfo>("user_info") != null && EMClient.getInstance().isLoggedIn
        }
        val info = AppContext.storageManager().userStorage().getEntity<UserInfo>("user_info")!!
        assertEquals("Lena", info.nickName)
        assertEquals(info.id.toString(), EMClient.getInstance().currentUser)
    }

    private fun storeYoungUse(day: String, usedMillis: Long) {
        val storage = AppContext.storageManager().userStorage()
        storage.putBoolean("opened_young_mode", true)
        storage.putLong("young_use_time", usedMillis)
        storage.putEntity("EqualsTime", EqualsTime(day, userId))
    }

    private fun today() = SimpleDateFormat("yyyy-MM-dd").format(Date())

    /** Job 5: past 40 minutes today in youth mode, the user is logged out to the log-in page. */
    @Test
    fun youthModeLimitLogsOut() {
        storeYoungUse(today(), 40 * 60 * 1000L + 1)
        val screen = open()
        TestSupport.waitUntil { screen.get().isFinishing }
        assertEquals(AccountActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertFalse(AppContext.appDataSource().user().logined())
    }

    /** On a new day the allowance starts again: the count restarts and the user stays. */
    @Test
    fun youthModeAllowanceRestartsOnNewDay() {
        storeYoungUse("2000-01-01", 40 * 60 * 1000L + 1)
        val screen = open()
        // The timer's delay runs on the clock, not on the looper: one 5 s tick.
        TestSupport.waitUntil { AppContext.storageManager().userStorage().getLong("young_use_time", 0) == 5000L }
        assertFalse(screen.get().isFinishing)
    }

    /** Job 6: a launch with show_active shows the running promotion; skipping it closes it. */
    @Test
    fun promotionSplashShowsAndSkips() {
        val screen = open(showActive = true)
        val manager = screen.get().supportFragmentManager
        TestSupport.waitUntil { manager.fragments.any { it is SplashActivityFragment } }
        val splash = manager.fragments.first { it is SplashActivityFragment }
        splash.requireView().findViewById<android.view.View>(R.id.btnJump).performClick()
        idle(100)
        assertFalse(manager.fragments.any { it is SplashActivityFragment })
    }

    /** No promotion without show_active, nor on a push or deep-link launch (an action). */
    @Test
    fun promotionOnlyOnPlainLaunchWithShowActive() {
        val plain = open()
        val pushed = open(showActive = true, action = "push")
        TestSupport.waitUntil { EMClient.getInstance().isLoggedIn }
        idle(1000)
        listOf(plain, pushed).forEach { screen ->
            assertFalse(screen.get().supportFragmentManager.fragments.any { it is SplashActivityFragment })
        }
    }

    /** A launch past the promotion, with the screens opened before closed: the dialog shown last. */
    private fun launchPastPromotion(): Pair<ActivityController<MainActivity>, Dialog> {
        close()
        opened.clear()
        val screen = open(showActive = true)
        val manager = screen.get().supportFragmentManager
        TestSupport.waitUntil { manager.fragments.any { it is SplashActivityFragment } }
        manager.fragments.first { it is SplashActivityFragment }.requireView().findViewById<android.view.View>(R.id.btnJump).performClick()
        idle(600)
        return screen to ShadowDialog.getLatestDialog()
    }

    /**
     * Job 7: with notifications off, leaving the promotion prompts with its title and text; turning them on
     * closes it, OK opens the notification settings, and after Cancel the next launch asks no more.
     */
    @Test
    fun notificationPromptAfterPromotionUntilEnabled() {
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        notifications.setNotificationsEnabled(false)
        val (screen, dialog) = launchPastPromotion()
        assertTrue(dialog.isShowing)
        val texts = TestSupport.shownViews(dialog.window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(texts.containsAll(listOf(app.getString(R.string.app_base_notification_title), app.getString(R.string.app_base_open_notification))))
        notifications.setNotificationsEnabled(true)
        screen.pause().resume()
        assertFalse(dialog.isShowing)

        notifications.setNotificationsEnabled(false)
        launchPastPromotion().second.findViewById<android.view.View>(com.app.base.R.id.tvDialogPositive).performClick()
        // The app's notification settings, or its details page where a phone has no such screen.
        assertTrue(shadowOf(app).nextStartedActivity.action in listOf(Settings.ACTION_APP_NOTIFICATION_SETTINGS, Settings.ACTION_APPLICATION_DETAILS_SETTINGS))
        val cancelled = launchPastPromotion().second
        cancelled.findViewById<android.view.View>(com.app.base.R.id.tvDialogNegative).performClick()
        assertSame(cancelled, launchPastPromotion().second)
    }

    /** Job 8: a push naming a tab opens that tab, also when the app is already open. */
    @Test
    fun pushWithPageKeyOpensTab() {
        val screen = open()
        idle(100)
        screen.newIntent(Intent(app, MainActivity::class.java).putExtra("page_key", 3))
        idle(100)
        assertEquals(R.id.main_message, selectedTab(screen.get()))
    }

    /** Notices open their IM page, conversations the message tab, action -100 logs out. */
    @Test
    fun pushRoutingByTypeAndAction() {
        val screen = open()
        idle(100)
        screen.newIntent(Intent(app, MainActivity::class.java).putExtra("notifyType", "follow"))
        idle(100)
        val im = shadowOf(app).nextStartedActivity
        assertEquals(IMActivity::class.java.name, im.component!!.className)
        assertEquals(RouterPath.IM.PAGE_TYPE_MSG_FOLLOW, im.getIntExtra("page_type", 0))

        screen.newIntent(Intent("com.garlafen.app.realplay.ACTION_CONVERSATION"))
        idle(600)
        assertEquals(R.id.main_message, selectedTab(screen.get()))

        screen.newIntent(Intent(app, MainActivity::class.java).putExtra("action_key", -100))
        idle(100)
        assertEquals(AccountActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(screen.get().isFinishing)
    }
}
