package com.garlafen.module.account

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.android.common.web.BrowserActivity
import com.app.base.AppContext
import com.app.base.data.getPrivacyPolicyUrl
import com.app.base.data.getUserAgreementUrl
import com.garlafen.app.realplay.TestSupport
import com.garlafen.module.account.login.AccountForgotPwdStep2Fragment
import com.garlafen.module.account.login.AccountLoginFragment
import com.garlafen.module.account.login.AccountSignUpFragment
import com.garlafen.module.account.login.LoginFragment
import com.garlafen.module.home.main.MainActivity
import com.garlafen.stub.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AccountActivityTest {

    companion object {
        private lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = TestSupport.startServer()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun routeFromThisApp() = TestSupport.routeFromThisApplication()

    /** The account page as the launcher's route opens it. */
    private val activity by lazy {
        val intent = Intent(app, AccountActivity::class.java).putExtra("account_login_type", 2)
        Robolectric.buildActivity(AccountActivity::class.java, intent).setup().get()
    }

    private fun page(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.flContainer)!!

    private fun type(id: Int, text: String) = page().requireView().findViewById<EditText>(id).setText(text)

    /** Clicks a view of the page shown; a wait first, as a user's taps are apart (debounced clicks). */
    private fun click(id: Int) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        page().requireView().findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun logIn(email: String, password: String) {
        assertTrue(page() is AccountLoginFragment)
        type(R.id.etUserAccount, email)
        type(R.id.etPassword, password)
        agree()
        click(R.id.tvLogin)
    }

    private fun agree(ticked: Boolean = true) {
        page().requireView().findViewById<CheckBox>(R.id.cbAgree).isChecked = ticked
    }

    /** Asks the server for a code sent to the target, and types the code it made. */
    private fun askCode(targetField: Int, target: String, type: String, codeField: Int) {
        type(targetField, target)
        click(R.id.tvGetCode)
        TestSupport.waitUntil { server.code(target, type) != null }
        type(codeField, server.code(target, type))
    }

    private fun waitForToast(text: String) = TestSupport.waitUntil { ShadowToast.getTextOfLatestToast() == text }

    private fun assertMainStarted() {
        TestSupport.waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        TestSupport.waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(AppContext.appDataSource().user().logined())
        assertTrue(activity.isFinishing)
    }

    /** Once the server's answer is told, the log-in page is back, and the account logs in. */
    private fun logInAfter(tip: Int, email: String, password: String) {
        waitForToast(app.getString(tip))
        ShadowLooper.idleMainLooper()
        logIn(email, password)
        assertMainStarted()
    }

    /** The email log-in: a wrong password shows the server's reason and stays; the right one opens the main page. */
    @Test
    fun logInWithEmailAndPassword() {
        logIn("lena@example.com", "wrong")
        waitForToast("Wrong account or password")
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(AppContext.appDataSource().user().logined())

        type(R.id.etPassword, "secret1")
        click(R.id.tvLogin)
        assertMainStarted()
        assertEquals("lena@example.com", AppContext.storageManager().userStorage().getString("user_number"))
    }

    /** The form refuses, before asking the server, a malformed email, a blank password and an unticked agreement. */
    @Test
    fun logInFormRefusesIncompleteInput() {
        logIn("lena.example.com", "secret1")
        assertEquals(app.getString(com.app.base.R.string.app_base_email_no_match), ShadowToast.getTextOfLatestToast())
        type(R.id.etUserAccount, "lena@example.com")
        type(R.id.etPassword, " ")
        click(R.id.tvLogin)
        assertEquals(app.getString(R.string.account_username_or_pwd_is_blank), ShadowToast.getTextOfLatestToast())
        type(R.id.etPassword, "secret1")
        agree(false)
        click(R.id.tvLogin)
        assertEquals(app.getString(R.string.account_need_agree), ShadowToast.getTextOfLatestToast())
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** Sign up with an emailed code, back on the log-in page, then log in as the new user; a taken email is refused first. */
    @Test
    fun signUpWithEmailCodeThenLogIn() {
        click(R.id.tvRegister)
        assertTrue(page() is AccountSignUpFragment)
        type(R.id.etUserAccount, "lena@example.com")
        type(R.id.etVerificationCode, "1234")
        type(R.id.etPassword, "secret4")
        agree()
        click(R.id.tvRegister)
        waitForToast("This email is already registered")
        assertTrue(page() is AccountSignUpFragment)
        askCode(R.id.etUserAccount, "nina@example.com", "email", R.id.etVerificationCode)
        type(R.id.etPassword, "secret4")
        agree()
        click(R.id.tvRegister)
        logInAfter(R.string.account_register_succeed, "nina@example.com", "secret4")
    }

    /** A forgotten password: the emailed code, then the new password twice; the new one logs in. */
    @Test
    fun resetForgottenPasswordThenLogIn() {
        click(R.id.tvForgotPwd)
        askCode(R.id.etUserAccount, "marco@example.com", "email", R.id.etVerificationCode)
        click(R.id.tvNext)
        TestSupport.waitUntil { page() is AccountForgotPwdStep2Fragment }
        type(R.id.etPassword1, "secret5")
        type(R.id.etPassword2, "secret6")
        click(R.id.tvSubmit)
        assertEquals(app.getString(R.string.account_password_differ), ShadowToast.getTextOfLatestToast())
        type(R.id.etPassword2, "secret5")
        click(R.id.tvSubmit)
        logInAfter(R.string.account_pwd_modified, "marco@example.com", "secret5")
    }

    /** In Chinese the page logs in with a phone number and the SMS code. */
    @Test
    @Config(qualifiers = "zh")
    fun logInWithPhoneAndSmsCode() {
        assertTrue(page() is LoginFragment)
        askCode(R.id.etPhoneNum, "13800138000", "login", R.id.etPassword)
        agree()
        click(R.id.tvLogin)
        assertMainStarted()
        assertTrue(AppContext.storageManager().userStorage().getBoolean("user_number_type", false))
    }

    /** The agreement line's two links open the user agreement and the privacy policy in the browser. */
    @Test
    fun agreementLinksOpenTheBrowser() {
        val line = page().requireView().findViewById<TextView>(R.id.tvAgree)
        val links = (line.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        assertEquals(listOf(getUserAgreementUrl(), getPrivacyPolicyUrl()), links.map {
            it.onClick(line)
            shadowOf(app).nextStartedActivity.also {
                assertEquals(BrowserActivity::class.java.name, it.component!!.className)
            }.getStringExtra("url_key")
        })
    }
}
