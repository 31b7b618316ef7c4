/*
 * Walks the account deletion flow, from the terms page to the code page, against a stub server
 * whose issued codes the test can read. The server handle is kept in the companion so the test can
 * look up the code sent for an email and purpose. A wrong code must leave the page in place. The
 * right code must start the account activity, clear the stored user and make logging in with the
 * old password return no data.
 */
package com.garlafen.module.home.main.presentation.me.settings

import android.widget.CheckBox
import android.widget.EditText
import com.app.base.AppContext
import com.app.base.data.models.User
import com.garlafen.app.realplay.TestSupport
import com.garlafen.module.account.AccountActivity
import com.garlafen.module.account.data.AccountApi
import com.garlafen.module.home.R
import com.garlafen.module.home.main.presentation.me.Pages
import com.garlafen.stub.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DestroyFragmentTest {

    companion object {
        private lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Kept so the test can read back the code the server issued.
            server = TestSupport.startServer()
        }
    }

    /** Terms agreed, a code sent to the email: a wrong code is refused, the right one deletes the account and logs out. */
    @Test
    fun accountIsDeletedWithTheEmailedCode() {
        TestSupport.signIn("yuki@example.com", "secret3")
        val activity = Pages.main()
        // Waits until the activity has stored user_info before moving on to the deletion pages.
        TestSupport.waitUntil { activity.storageManager.userStorage().getString("user_info") != null }
        activity.mainNavigator.showDestroyTerm()
        val term = Pages.page<DestroyTermFragment>(activity)
        // The terms must be agreed before confirm leads on to the code page.
        term.requireView().findViewById<CheckBox>(R.id.checkAgree).isChecked = true
        Pages.tap(term.requireView().findViewById(R.id.confirm_button))
        val page = Pages.page<DestroyFragment>(activity)
        Pages.textView("yuki@example.com")
        Pages.click(activity.getString(R.string.main_captcha))
        // Polls until the server has issued an emailoff code for the account.
        TestSupport.waitUntil { server.code("yuki@example.com", "emailoff") != null }
        // The send also changes the code button's label to the label followed by a suffix starting
        // with (5; the wait holds until that shows.
        TestSupport.waitUntil { Pages.texts().any { it.startsWith(activity.getString(R.string.main_captcha) + "(5") } }

        val code = page.requireView().findViewById<EditText>(R.id.captcha)
        // Uses 000000 unless that happens to be the issued code, in which case 111111, so the
        // entered code is always wrong.
        code.setText("000000".takeIf { it != server.code("yuki@example.com", "emailoff") } ?: "111111")
        Pages.tap(page.requireView().findViewById(R.id.confirm_button))
        // Any toast counts as the refusal; the page must still be added afterwards.
        TestSupport.waitUntil { org.robolectric.shadows.ShadowToast.getLatestToast() != null }
        assertTrue(page.isAdded)

        code.setText(server.code("yuki@example.com", "emailoff"))
        Pages.tap(page.requireView().findViewById(R.id.confirm_button))
        // The right code leads to the account activity, and the stored user is reset to NOT_LOGIN.
        assertEquals(AccountActivity::class.java.name, Pages.started(activity).component!!.className)
        assertEquals(User.NOT_LOGIN, AppContext.appDataSource().user())
        val login = runBlocking { AppContext.serviceFactory().create(AccountApi::class.java).accountLogin("yuki@example.com", "secret3") }
        // A login with the old password now returns no data.
        assertEquals(null, login.data)
    }
}
