/*
 * Robolectric tests for the launcher's consent dialog, found by its "agreement" fragment tag.
 * Agreeing starts the account page after a timed delay, and a later signed-in launch skips the
 * dialog and opens the main page. Disagreeing finishes the launcher without starting anything. The
 * dialog text's two links each start the browser with a URL.
 */
package com.garlafen.module.home.launcher

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.android.common.web.BrowserActivity
import com.app.base.data.getPrivacyPolicyUrl
import com.app.base.data.getUserAgreementUrl
import com.garlafen.app.realplay.TestSupport
import com.garlafen.module.account.AccountActivity
import com.garlafen.module.home.R
import com.garlafen.module.home.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppLauncherActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // The server is started but not stored here; these tests read only what the activities
            // start.
            TestSupport.startServer()
        }
    }

    @Before
    fun routeFromThisApp() = TestSupport.routeFromThisApplication()

    /**
     * The nullable cast yields null when no consent dialog was added.
     */
    private fun agreement(activity: AppLauncherActivity) =
        activity.supportFragmentManager.findFragmentByTag("agreement") as DialogFragment?

    /** A new user agrees: consent is stored and the account page opens after the splash; the next launch asks no more. */
    @Test
    fun agreeingOpensTheAccountPageAndIsRemembered() {
        val app = RuntimeEnvironment.getApplication()
        val first = Robolectric.buildActivity(AppLauncherActivity::class.java).setup()
        val dialog = agreement(first.get())!!
        // Lets the dialog's pending show run before its state is checked.
        ShadowLooper.idleMainLooper()
        assertTrue(dialog.dialog!!.isShowing)
        dialog.dialog!!.findViewById<View>(R.id.dialogDesTvOk).performClick()
        // Worked timing: after OK, 999 ms of idling starts nothing, and one more millisecond
        // starts the account page. The delay is therefore exactly 1000 ms.
        ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS)
        assertNull(shadowOf(app).peekNextStartedActivity())
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS)
        assertEquals(AccountActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(first.get().isFinishing)
        // Destroys the first launcher so it does not linger into the second launch.
        first.destroy()

        // Signed in since, the next launch asks nothing and opens the main page.
        TestSupport.signIn()
        val second = Robolectric.buildActivity(AppLauncherActivity::class.java).setup()
        assertNull(agreement(second.get()))
        // One second covers the second launch's delay before it starts the main page.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val main = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(main.getBooleanExtra("show_active", false))
    }

    /** Disagreeing closes the launcher and stores nothing. */
    @Test
    fun disagreeingFinishesTheLauncher() {
        val launcher = Robolectric.buildActivity(AppLauncherActivity::class.java).setup().get()
        agreement(launcher)!!.dialog!!.findViewById<View>(R.id.dialogDesTvCancel).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(launcher.isFinishing)
        // Null means the launcher started no activity at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    /** The consent's two links open the user agreement and the privacy policy in the browser. */
    @Test
    fun consentLinksOpenTheBrowser() {
        val launcher = Robolectric.buildActivity(AppLauncherActivity::class.java).setup().get()
        val text = agreement(launcher)!!.dialog!!.findViewById<TextView>(R.id.dialogDesTvDes)
        // Spans come back in text order, so the expected list puts the agreement before the
        // privacy policy.
        val links = (text.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        assertEquals(listOf(getUserAgreementUrl(), getPrivacyPolicyUrl()), links.map {
            it.onClick(text)
            // Each click starts one activity, and nextStartedActivity removes it from the queue,
            // so each link's read sees only its own start.
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.also {
                assertEquals(BrowserActivity::class.java.name, it.component!!.className)
            }.getStringExtra("url_key")
        })
    }
}
