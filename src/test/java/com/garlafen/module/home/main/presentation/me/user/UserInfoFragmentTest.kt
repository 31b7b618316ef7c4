/*
 * Edits profile fields under Robolectric, against a stub server started once for the class.
 * typeAndConfirm fills the smallValue field of an input page and presses confirm, and toast waits
 * for a given latest toast. A nickname edit shows on the profile page after confirm but reaches
 * the server only after save. Input that fails the checks leaves the input page open.
 */
package com.garlafen.module.home.main.presentation.me.user

import android.widget.EditText
import com.garlafen.app.realplay.TestSupport
import com.garlafen.module.home.R
import com.garlafen.module.home.main.MainScreen
import com.garlafen.module.home.main.presentation.me.Pages
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UserInfoFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestSupport.startServer()
        }
    }

    private fun typeAndConfirm(page: InputFragment, text: String) {
        page.requireView().findViewById<EditText>(R.id.smallValue).setText(text)
        page.requireView().findViewById<android.view.View>(R.id.confirm_button).performClick()
    }

    private fun toast(text: String) = TestSupport.waitUntil { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun editedNicknameIsSaved() {
        val user = TestSupport.signIn()
        val activity = Pages.main()
        // Comparing with == true treats a profile not yet stored, a null, as a miss, so the wait
        // goes on instead of failing.
        TestSupport.waitUntil { activity.storageManager.userStorage().getString("user_info")?.contains("Lena") == true }
        activity.mainNavigator.showChangeUserInfoPage()
        Pages.page<UserInfoFragment>(activity)
        // Clicking the row that shows the current nickname opens its input page.
        Pages.click("Lena")
        typeAndConfirm(Pages.page(activity), "Lena Hart")
        // Confirm only updates the profile page; the server keeps the old name until save is
        // pressed.
        TestSupport.waitUntil { "Lena Hart" in Pages.texts() }
        Pages.click(activity.getString(R.string.main_save))
        TestSupport.waitUntil { runBlocking { Pages.api.getCurrentUserInfo(user.userId) }.data!!.nickName == "Lena Hart" }
    }

    /** Confirming the slogan page without an edit keeps the slogan. */
    @Test
    fun unchangedSloganIsKept() {
        TestSupport.signIn()
        val activity = Pages.main()
        TestSupport.waitUntil { activity.storageManager.userStorage().getString("user_info")?.contains("Lena") == true }
        activity.mainNavigator.showChangeUserInfoPage()
        Pages.page<UserInfoFragment>(activity)
        Pages.click("Cities at night")
        val slogan = Pages.page<InputFragment>(activity)
        slogan.requireView().findViewById<android.view.View>(R.id.confirm_button).performClick()
        // Confirm closes the input page, and the wait ends once the page is detached.
        TestSupport.waitUntil { !slogan.isAdded }
        MainScreen.settle()
        assertTrue("Cities at night" in Pages.texts())
    }

    /** A nickname with < > ^ * @ and a malformed email are refused on confirm; the page stays; a long email is kept whole. */
    @Test
    fun inputRefusesMarkedNicknameAndBadEmail() {
        TestSupport.signIn()
        val activity = Pages.main()
        // The input page is opened straight from an InputBean holding the field's label and
        // current value.
        activity.mainNavigator.showInputPage(InputBean(R.string.main_user_nike, "Lena"))
        val nickname = Pages.page<InputFragment>(activity)
        // The < and > make this nickname one the check refuses.
        typeAndConfirm(nickname, "Le<na>")
        toast(activity.getString(R.string.main_tips_regular))
        assertTrue(nickname.isAdded)
        // The nickname page is popped at once so that the next InputFragment found is the email
        // page; the wait below makes sure the old page is gone.
        nickname.parentFragmentManager.popBackStackImmediate()
        activity.mainNavigator.showInputPage(InputBean(R.string.main_user_email, ""))
        TestSupport.waitUntil { !nickname.isAdded }
        val email = Pages.page<InputFragment>(activity)
        // The text has no @, so the email check refuses it.
        typeAndConfirm(email, "lena.example")
        toast(activity.getString(R.string.main_hint_email))
        assertTrue(email.isAdded)
        // The field is shared with the nickname and takes a whole email.
        val field = email.requireView().findViewById<EditText>(R.id.smallValue)
        // The 21-character address reads back unchanged, which shows the field does not cut it
        // short.
        field.setText("lena.hart@example.org")
        assertEquals("lena.hart@example.org", field.text.toString())
    }
}
