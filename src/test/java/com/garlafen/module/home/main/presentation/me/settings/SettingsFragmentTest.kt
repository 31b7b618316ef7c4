/*
 * Drives the settings page of the main screen under Robolectric, against a stub server started
 * once for the class. Every test signs in, opens the main activity and waits for the profile under
 * the user_info entry before going to settings. It then acts through the shared Pages helpers and
 * checks server answers, stored preferences, started intents or toasts. Youth mode is checked
 * through the stored opened_young_mode and young_password values. Its password steps must run in
 * order: the first entry is confirmed with next and the second with sure.
 */
package com.garlafen.module.home.main.presentation.me.settings

import android.widget.CompoundButton
import com.app.base.AppContext
import com.app.base.data.getUserAgreementUrl
import com.app.base.data.models.User
import com.garlafen.app.realplay.TestSupport
import com.garlafen.module.account.AccountActivity
import com.garlafen.module.home.R
import com.garlafen.module.home.main.MainActivity
import com.garlafen.module.home.main.presentation.me.Pages
import com.garlafen.module.home.main.widget.VerifyEditText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

    companion object {
        /**
         * JUnit calls a BeforeClass method only if it is static, which JvmStatic gives this
         * companion function, so the server starts once, before any test of the class.
         */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestSupport.startServer()
        }
    }

    private fun settings(): MainActivity {
        TestSupport.signIn()
        val activity = Pages.main()
        // Navigation waits until the signed-in profile is stored, so the later checks that read
        // the user_info entry start from a stored profile.
        TestSupport.waitUntil { activity.storageManager.userStorage().getString("user_info") != null }
        activity.mainNavigator.showSettingsPage()
        Pages.page<SettingsFragment>(activity)
        return activity
    }

    /** Each row opens its page: about, the agreement in the browser, feedback, account deletion; the version row says it is up to date. */
    @Test
    fun rowsOpenTheirPages() {
        val activity = settings()
        // The version row's text is matched by its ending, so a prefix before the no-upgrade
        // string still matches.
        assertTrue(Pages.texts().any { it.endsWith(activity.getString(R.string.main_no_upgrade)) })
        Pages.click(activity.getString(R.string.main_about))
        Pages.page<AboutFragment>(activity)
        // Each sub-page is left through backSettings so that the next row can be clicked on
        // settings.
        activity.mainNavigator.backSettings()
        Pages.click(activity.getString(R.string.main_agreement))
        // The agreement opens no fragment; the test reads the started intent and compares its
        // url_key extra with the agreement URL.
        assertEquals(getUserAgreementUrl(), Pages.started(activity).getStringExtra("url_key"))
        Pages.click(activity.getString(R.string.main_feedback))
        Pages.page<IssuesFragment>(activity)
        activity.mainNavigator.backSettings()
        Pages.click(activity.getString(R.string.main_destroy_account))
        Pages.page<DestroyTermFragment>(activity)
    }

    /** The recommendation switch is saved on the server and in the stored profile; logging out forgets the user and opens the login page. */
    @Test
    fun recommendationSwitchAndLogout() {
        val activity = settings()
        val user = AppContext.appDataSource().user()
        val switch = Pages.view<CompoundButton>(R.id.switchPersonal)
        // Asking for the opposite of the shown state makes sure the switch changes whatever the
        // seeded value is. If it is shown on, it is set off, and both waits look for false.
        val wanted = !switch.isChecked
        switch.isChecked = wanted
        // The server's profile is fetched inside the wait; data!! fails the test if the server
        // answers without data.
        TestSupport.waitUntil { runBlocking { Pages.api.getCurrentUserInfo(user.userId) }.data!!.isRecommend == wanted }
        // The stored profile is JSON text, so the check matches the exact fragment with no spaces,
        // for example "isRecommend":false.
        TestSupport.waitUntil { activity.storageManager.userStorage().getString("user_info")!!.contains("\"isRecommend\":$wanted") }

        Pages.click(activity.getString(R.string.main_logout))
        // Log-out takes the confirm button; only after it does the login activity start.
        Pages.click(activity.getString(R.string.sure))
        assertEquals(AccountActivity::class.java.name, Pages.started(activity).component!!.className)
        // Once logged out, the app's user equals the NOT_LOGIN value.
        assertEquals(User.NOT_LOGIN, AppContext.appDataSource().user())
    }

    /** Youth mode (a row shown in Chinese): a password entered twice turns it on; only that password turns it off. */
    @Test
    @Config(qualifiers = "zh-rCN")
    fun youthModePasswordTurnsItOnAndOff() {
        val activity = settings()
        val storage = activity.storageManager.userStorage()
        Pages.tap(Pages.view(R.id.youngSettings))
        Pages.click(activity.getString(R.string.main_open_young))
        enterPassword("1234", activity.getString(R.string.main_next))
        enterPassword("1234", activity.getString(R.string.sure))
        TestSupport.waitUntil { storage.getBoolean("opened_young_mode", false) }
        assertEquals("1234", storage.getString("young_password"))
        // After the second entry matches, the flow is back on settings.
        Pages.page<SettingsFragment>(activity)

        Pages.tap(Pages.view(R.id.youngSettings))
        Pages.click(activity.getString(R.string.main_close_young))
        // A wrong password shows the error toast and leaves the mode on, as the next two lines
        // check.
        enterPassword("9999", activity.getString(R.string.sure))
        TestSupport.waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.main_password_error) }
        assertTrue(storage.getBoolean("opened_young_mode", false))
        enterPassword("1234", activity.getString(R.string.sure))
        // The default of true means a missing key keeps the wait going; only a stored false ends
        // it.
        TestSupport.waitUntil { !storage.getBoolean("opened_young_mode", true) }
    }

    /** Two different entries turn nothing on and start over. */
    @Test
    fun youthModeRefusesTwoDifferentPasswords() {
        val activity = settings()
        // The password page is opened directly, so this test needs no Chinese locale.
        activity.mainNavigator.showPasswordPage()
        Pages.page<PassWordFragment>(activity)
        enterPassword("1234", activity.getString(R.string.main_next))
        enterPassword("4321", activity.getString(R.string.sure))
        TestSupport.waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.enter_the_password_twice_inconsistent) }
        assertEquals(false, activity.storageManager.userStorage().getBoolean("opened_young_mode", false))
        // Finding the next button again shows the flow is back at the first entry.
        Pages.textView(activity.getString(R.string.main_next))
    }

    /**
     * The whole code is typed into the verify field at once before the given button is pressed.
     */
    private fun enterPassword(password: String, button: String) {
        Pages.view<VerifyEditText>(R.id.verifyEditText).setText(password)
        Pages.click(button)
    }
}
