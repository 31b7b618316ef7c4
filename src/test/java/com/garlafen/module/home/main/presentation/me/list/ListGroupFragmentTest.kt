package com.garlafen.module.home.main.presentation.me.list

import android.os.Looper
import com.app.base.AppContext
import com.garlafen.app.realplay.TestSupport
import com.garlafen.module.home.main.presentation.me.Pages
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ListGroupFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestSupport.startServer()
        }
    }

    /** The signed-in user follows the others; answers the user ids by email. */
    private fun follow(email: String, password: String, vararg others: Int): Int {
        val me = TestSupport.signIn(email, password).userId.toInt()
        others.forEach { runBlocking { Pages.api.insertOrUpdateInterestUser(mapOf("sourceUserId" to it, "interestUserState" to "interest", "userId" to me)) } }
        return me
    }

    @Test
    fun fansTabFollowsBackAndMarksSpecial() {
        val lena = TestSupport.signIn().userId.toInt()
        val marco = follow("marco@example.com", "secret2", lena)
        val yuki = follow("yuki@example.com", "secret3", lena)
        follow("lena@example.com", "secret1", marco)
        val activity = Pages.main()
        activity.mainNavigator.showFansListPage(2)
        Pages.page<FansListFragment>(activity)
        TestSupport.waitUntil { "2 fans in total" in Pages.texts() && "Yuki" in Pages.texts() }
        assertTrue(Pages.texts().containsAll(listOf("Marco", "Following", "Follow back")))

        Pages.click("Follow back")
        TestSupport.waitUntil { runBlocking { Pages.api.getUserIsInterest(yuki.toString()) }.data == "mutual" }

        // A mutual fan's menu: special follow puts the follow in group 2.
        Pages.click("Following", 0)
        Pages.click("Special follow")
        TestSupport.waitUntil { runBlocking { Pages.api.getInterestGroup(lena, marco) }.data!!.single { it.isActive }.id == 2 }
    }

    /** A refused answer leaves each tab empty: the page stays and nothing is listed. */
    @Test
    fun refusedAnswersLeaveTabsEmpty() {
        val lena = TestSupport.signIn()
        follow("marco@example.com", "secret2", lena.userId.toInt())
        AppContext.appDataSource().saveUser(lena.copy(token = "expired"))
        val activity = Pages.main()
        activity.mainNavigator.showFansListPage(2)
        val fans = Pages.page<FansListFragment>(activity)
        activity.mainNavigator.showFansListPage(1)
        val interest = Pages.page<InterestListFragment>(activity)
        TestSupport.waitUntil { Pages.texts().any { it.contains("log in again") } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(fans.isAdded && interest.isAdded)
        assertEquals(false, "Marco" in Pages.texts())
    }
}
