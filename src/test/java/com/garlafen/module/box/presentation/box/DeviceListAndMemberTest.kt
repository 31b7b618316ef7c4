/*
 * Robolectric tests for the device list and member pages. A test server is started once per class,
 * and each test checks both the screen and the server's own records. Boxes are bound under
 * different accounts through BoxFixtures so that one account manages a box and another joins it.
 * The device list test checks which tab shows which box and which row-menu entries each role gets.
 * The member tests build a managed box with a member and mutual follows, then check that only the
 * manager can remove or add members. Taps wait on TestSupport.waitUntil or on later(), so lists,
 * menus and dialogs have settled first.
 */
package com.garlafen.module.box.presentation.box

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.app.base.AppContext
import com.garlafen.app.realplay.TestSupport
import com.garlafen.module.box.BoxFixtures
import com.garlafen.module.box.BoxFixtures.shown
import com.garlafen.module.box.BoxFixtures.tap
import com.garlafen.module.box.R
import com.garlafen.module.box.data.BoxDevice
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DeviceListAndMemberTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            BoxFixtures.server = TestSupport.startServer()
        }
    }

    /**
     * Runs the main looper tasks due within one second of simulated time, so posted menus and
     * dialogs appear before the next tap.
     */
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Reads the server's member list directly, first page of up to 20, so assertions do not depend
     * on what the screen shows.
     */
    private fun memberNames(box: BoxDevice): List<String> =
        runBlocking { BoxFixtures.api.getMembersOfBox(box.deviceId, 1, 20) }.data!!.records.map { it.nickName }

    /** The row of a user list (members, people to add) that shows [name]. */
    private fun userRow(activity: FragmentActivity, name: String): View {
        // The list loads asynchronously, so this waits before reading; if the name shows more than
        // once, the first match is used.
        TestSupport.waitUntil { shown(name).isNotEmpty() }
        return shown(name).first().parent as View
    }

    /** Renames the box through the open row menu; the server and the row keep the new name. */
    private fun rename(box: BoxDevice, name: String) {
        // Precondition: the row menu is already open. The edit field is found because it is
        // prefilled with the current name, and single() fails unless exactly one such field shows.
        tap("Rename box")
        later()
        shown(box.deviceName).filterIsInstance<EditText>().single().setText(name)
        tap("OK")
        // Waits on both the server record and the screen, since the row updates only after the
        // edit call answers.
        TestSupport.waitUntil { BoxFixtures.boxes().single { it.deviceId == box.deviceId }.deviceName == name && shown(name).isNotEmpty() }
    }

    /** B4: the device list's "Mine" tab shows managed boxes, "Joined" the others; a row renames its box through its menu, a member's too. */
    @Test
    fun deviceListTabsAndRename() {
        // The second account binds this number first, so the default account binding it next joins
        // it rather than manages it.
        val joined = BoxFixtures.bind("BX-LIST-0112", "marco@example.com", "secret2")
        BoxFixtures.bind("BX-LIST-0112")
        val mine = BoxFixtures.bind("BX-LIST-0111")
        val activity = BoxFixtures.open("page_device_list").get()
        TestSupport.waitUntil { shown(mine.deviceName).isNotEmpty() }
        assertTrue(shown("Mine").isNotEmpty() && shown("Members").isNotEmpty())
        // A box the user only joined must not appear on the first tab.
        assertTrue(shown(joined.deviceName).isEmpty())
        val row = shown(mine.deviceName).single().parent as View
        row.findViewById<View>(R.id.boxButton).performClick()
        later()
        assertTrue(shown("Remove box").isNotEmpty())
        rename(mine, "Study")

        // Page 1 of the list's pager is the tab for boxes the user joined.
        activity.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        TestSupport.waitUntil { shown(joined.deviceName).isNotEmpty() }
        assertTrue(shown("View members").isNotEmpty())
        (shown(joined.deviceName).single().parent as View).findViewById<View>(R.id.boxButton).performClick()
        later()
        // A member's menu lacks remove, yet rename still works through it.
        assertTrue(shown("Remove box").isEmpty())
        rename(joined, "Lounge")
    }

    /** Lena, Marco and Yuki follow each other; Lena manages the box [number] and Marco is its member. */
    private fun managedBoxWithMember(number: String): BoxDevice {
        // Signs in each account only to learn its userId; the follows below need the ids of both
        // sides.
        val ids = listOf("marco@example.com" to "secret2", "yuki@example.com" to "secret3", "lena@example.com" to "secret1")
            .associate { (email, password) -> email to TestSupport.signIn(email, password).userId }
        for ((email, password) in listOf("marco@example.com" to "secret2", "yuki@example.com" to "secret3")) {
            TestSupport.signIn(email, password)
            // Each follow is posted while signed in as its owner, one in each direction, which
            // makes the two users mutual follows.
            BoxFixtures.post("home/insertOrUpdateInterestUser", mapOf("sourceUserId" to ids["lena@example.com"]!!, "interestUserState" to "interest", "userId" to ids[email]!!))
            TestSupport.signIn()
            BoxFixtures.post("home/insertOrUpdateInterestUser", mapOf("sourceUserId" to ids[email]!!, "interestUserState" to "interest", "userId" to ids["lena@example.com"]!!))
        }
        // The default account binds first and so manages the box; the second bind makes the other
        // account its member. Callers sign in explicitly afterwards rather than rely on whichever
        // account the binds leave signed in.
        val box = BoxFixtures.bind(number)
        BoxFixtures.bind(number, "marco@example.com", "secret2")
        return box
    }

    /** The user row that shows [name], and its button. */
    private fun userButton(name: String): View {
        TestSupport.waitUntil { shown(name).isNotEmpty() }
        var row = shown(name).first()
        // Climbs from the name's text view through its parents until one holds the row button.
        while (row.findViewById<View>(R.id.userButton) == null) row = row.parent as View
        return row.findViewById(R.id.userButton)
    }

    /** B5: the manager sees the members, removes one through its menu, and adds one among mutual follows. */
    @Test
    fun managerRemovesAndAddsMembers() {
        val box = managedBoxWithMember("BX-MEM-0121")
        TestSupport.signIn()
        val activity = BoxFixtures.open("page_box_member", box).get()
        // The manager's name appears only once the page has loaded, so taps wait for it.
        TestSupport.waitUntil { activity.findViewById<TextView>(R.id.nameManager)?.text == "Lena" }
        userButton("Marco").performClick()
        later()
        tap("Remove member")
        // The box had one member, so the list is empty once the removal reaches the server.
        TestSupport.waitUntil { memberNames(box).isEmpty() }

        activity.findViewById<View>(R.id.btnAdd).performClick()
        // The add page opens as a fragment in the same activity.
        TestSupport.waitUntil { activity.supportFragmentManager.fragments.any { it is AddBoxMemberFragment } }
        later()
        userButton("Yuki").performClick()
        // The member list now holds only the account just added.
        TestSupport.waitUntil { memberNames(box) == listOf("Yuki") }
        // Going back returns to the member page, which must show the new member.
        activity.onBackPressed()
        TestSupport.waitUntil { shown("Yuki").isNotEmpty() }
    }

    /** B5: a member sees the members but no add button and no menu on a row. */
    @Test
    fun memberCannotManageMembers() {
        val box = managedBoxWithMember("BX-MEM-0122")
        TestSupport.signIn("marco@example.com", "secret2")
        val activity = BoxFixtures.open("page_box_member", box).get()
        TestSupport.waitUntil { activity.findViewById<TextView>(R.id.nameManager)?.text == "Lena" && shown("Marco").isNotEmpty() }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btnAdd).visibility)
        // GONE rather than disabled: the member's row shows no button at all.
        assertEquals(View.GONE, userButton("Marco").visibility)
    }
}
