/*
 * Tests the fans, following, mutual and add-user list pages. Follows are seeded through MainApi
 * before the main screen opens. follow() signs in as the given account and makes it follow the
 * listed ids, so each setup line switches accounts, and the last sign-in decides whose lists the
 * page shows. Pages open through the activity's mainNavigator with a tab index, are found with
 * Pages.page and are then driven by visible text. Server state is polled through groupOf or the
 * interest APIs until it matches.
 */
package com.garlafen.module.home.main.presentation.me.list

import android.os.Looper
import android.widget.RadioButton
import com.app.base.AppContext
import com.garlafen.app.realplay.TestSupport
import com.garlafen.module.home.R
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

    /** The user follows the others, in the group (the default one), with no note; answers the user's id. */
    private fun follow(email: String, password: String, vararg others: Int, group: String = "1"): Int {
        // The signed-in user's id is parsed to Int; a non-numeric id would throw here.
        val me = TestSupport.signIn(email, password).userId.toInt()
        // The base map shared by every follow; each call adds its own sourceUserId.
        val follow = mapOf("interestUserState" to "interest", "userId" to me, "interestGroupId" to group, "notes" to "")
        // runBlocking inside forEach sends the follows one after another, in argument order.
        others.forEach { runBlocking { Pages.api.insertOrUpdateInterestUser(follow + ("sourceUserId" to it)) } }
        return me
    }

    @Test
    fun fansTabFollowsBackAndMarksSpecial() {
        // Two accounts follow the first one. The first account then signs back in and follows one
        // of them back. That leaves one mutual fan and one one-way fan, with the first account as
        // the viewer.
        val lena = TestSupport.signIn().userId.toInt()
        val marco = follow("marco@example.com", "secret2", lena)
        val yuki = follow("yuki@example.com", "secret3", lena)
        follow("lena@example.com", "secret1", marco)
        val activity = Pages.main()
        // Index 2 opens the fans tab.
        activity.mainNavigator.showFansListPage(2)
        Pages.page<FansListFragment>(activity)
        // Waits for both the count header and the second fan's row, so the list has fully loaded.
        TestSupport.waitUntil { "2 fans in total" in Pages.texts() && "Yuki" in Pages.texts() }
        assertTrue(Pages.texts().containsAll(listOf("Marco", "Following", "Follow back")))

        // Only the one-way fan's row shows Follow back; the tap makes that follow mutual on the
        // server.
        Pages.click("Follow back")
        TestSupport.waitUntil { runBlocking { Pages.api.getUserIsInterest(yuki.toString()) }.data == "mutual" }

        // A mutual fan's menu: special follow puts the follow in group 2.
        Pages.clickInRow("Marco", R.id.fansButton)
        Pages.click("Special follow")
        // single { isActive } fails if the follow is active in more than one group.
        TestSupport.waitUntil { runBlocking { Pages.api.getInterestGroup(lena, marco) }.data!!.single { it.isActive }.id == 2 }
    }

    /** A refused answer leaves each tab empty: the page stays and nothing is listed. */
    @Test
    fun refusedAnswersLeaveTabsEmpty() {
        val lena = TestSupport.signIn()
        follow("marco@example.com", "secret2", lena.userId.toInt())
        // The saved user gets a changed token after seeding, so the page's requests are refused
        // while the seeded follow stays on the server.
        AppContext.appDataSource().saveUser(lena.copy(token = "expired"))
        val activity = Pages.main()
        activity.mainNavigator.showFansListPage(2)
        val fans = Pages.page<FansListFragment>(activity)
        // Index 1 opens the following tab on top, while the fans page stays added; both are
        // checked after the refusal message.
        activity.mainNavigator.showFansListPage(1)
        val interest = Pages.page<InterestListFragment>(activity)
        TestSupport.waitUntil { Pages.texts().any { it.contains("log in again") } }
        // Idles a further second so any delayed reaction to the refusal runs before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(fans.isAdded && interest.isAdded)
        assertEquals(false, "Marco" in Pages.texts())
    }

    /** The follow's group as the server holds it. */
    private fun groupOf(me: Int, other: Int) = runBlocking { Pages.api.getInterestGroup(me, other) }.data!!.filter { it.isActive }.map { it.name }

    /**
     * Every shown radio button across all windows; the dialog's group choices are read from these.
     */
    private fun groups() = Pages.views().filterIsInstance<RadioButton>()

    /**
     * Set group → new group: the group list comes back for the same user, with the follow's group
     * checked; then the follow moves to the new group alone.
     */
    private fun moveToNewGroup(name: String) {
        Pages.click("Set group")
        // Waits for the dialog to show the follow's current group as checked before anything
        // changes.
        TestSupport.waitUntil { groups().any { it.isChecked } }
        Pages.click("New group")
        Pages.type(name)
        Pages.click("OK")
        // Waits until the new group appears and the old choice is checked again, so the taps below
        // act on the reloaded list.
        TestSupport.waitUntil { groups().any { it.text == name } && groups().any { it.isChecked } }
        // Unticks each checked group so the follow ends up in the new group alone; every tap goes
        // through Pages.tap, which idles half a second first.
        groups().filter { it.isChecked }.forEach { Pages.tap(it) }
        // last picks the topmost copy if the name is shown in more than one place.
        Pages.tap(groups().last { it.text == name })
        Pages.click("OK")
    }

    @Test
    fun interestTabMovesAFollowToANewGroup() {
        val lena = TestSupport.signIn().userId.toInt()
        val marco = follow("marco@example.com", "secret2", lena)
        // The first group shown (the special one) starts open.
        follow("lena@example.com", "secret1", marco, group = "2")
        val activity = Pages.main()
        activity.mainNavigator.showFansListPage(1)
        Pages.page<InterestListFragment>(activity)
        TestSupport.waitUntil { "Special(1)" in Pages.texts() }
        // Exactly one row for the user, so the follow is listed under one group only.
        assertEquals(1, Pages.texts().count { it == "Marco" })
        Pages.clickInRow("Marco", R.id.fansButton)
        moveToNewGroup("Hiking")
        TestSupport.waitUntil { groupOf(lena, marco) == listOf("Hiking") }
        Pages.textView("Hiking(1)")
    }

    @Test
    fun mutualTabMovesAFollowAndSetsANote() {
        val lena = TestSupport.signIn().userId.toInt()
        val marco = follow("marco@example.com", "secret2", lena)
        follow("lena@example.com", "secret1", marco)
        val activity = Pages.main()
        // Index 0 opens the mutual tab.
        activity.mainNavigator.showFansListPage(0)
        Pages.page<MutualListFragment>(activity)
        Pages.clickInRow("Marco", R.id.fansButton)
        moveToNewGroup("Climbing")
        TestSupport.waitUntil { groupOf(lena, marco) == listOf("Climbing") }
        // A second group ticked: the follow is in both.
        Pages.clickInRow("Marco", R.id.fansButton)
        Pages.click("Set group")
        TestSupport.waitUntil { groups().any { it.isChecked } }
        // Ticks Special while Climbing stays checked; the expected server list puts Special first.
        Pages.tap(groups().last { it.text == "Special" })
        Pages.click("OK")
        TestSupport.waitUntil { groupOf(lena, marco) == listOf("Special", "Climbing") }

        Pages.clickInRow("Marco", R.id.fansButton)
        Pages.click("Set note name")
        Pages.type("Marc")
        Pages.click("OK")
        TestSupport.waitUntil { "Marc" in Pages.texts() }
        // The note is confirmed on the server as well as on screen; single fails if the user is
        // missing from the records or appears twice.
        TestSupport.waitUntil { runBlocking { Pages.api.getInterestNodeList(lena, 0, 1, 10) }.data!!.records.single { it.sourceUserId == marco }.notes == "Marc" }
    }

    @Test
    fun addUserPutsAMutualFollowInTheGroup() {
        val lena = TestSupport.signIn().userId.toInt()
        val marco = follow("marco@example.com", "secret2", lena)
        follow("lena@example.com", "secret1", marco)
        // The new group's id comes back as untyped data and goes through its string form and
        // Double, so a value such as 5.0 becomes 5.
        val group = runBlocking { Pages.api.updateGroupInfo(mapOf("name" to "Family", "userId" to lena)) }.data.toString().toDouble().toInt()
        val activity = Pages.main()
        // The add-user page is opened for that group, so tapping the row's button puts the follow
        // into it.
        activity.mainNavigator.showAddUserPage(group)
        Pages.page<AddUserFragment>(activity)
        Pages.clickInRow("Marco", R.id.fansButton)
        TestSupport.waitUntil { groupOf(lena, marco) == listOf("Family") }
        assertTrue("Added" in Pages.texts())
    }
}
