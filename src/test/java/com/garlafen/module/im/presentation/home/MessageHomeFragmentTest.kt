/*
 * Tests the Messages tab of the main screen and the pages it opens, against a stub server seeded
 * once per class over HTTP. messagesTab logs the IM client out and signs the app in. It then
 * builds MainActivity and waits for its session start to log IM back in. Next it picks the
 * Messages item of the bottom bar and finds the tab's fragment among child fragments. Rows are
 * read by adapter position once bound. A tap that starts an activity is checked through the shadow
 * application's started intents: peek waits for one, and next takes it off the queue.
 */
package com.garlafen.module.im.presentation.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.base.data.models.IMConversation
import com.garlafen.app.realplay.TestSupport
import com.garlafen.module.home.main.MainActivity
import com.garlafen.module.im.IMActivity
import com.garlafen.module.im.ImTests
import com.garlafen.module.im.R
import com.garlafen.module.im.presentation.list.ReplyListFragment
import com.garlafen.module.im.presentation.push.PushSettingsFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.hyphenate.chat.EMClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** I1 the Messages tab of the main screen, with its notice menu and "more" window; I13 push settings. */
@RunWith(RobolectricTestRunner::class)
class MessageHomeFragmentTest {

    companion object {
        /**
         * The first user's token, kept for reading the push settings stored on the server.
         */
        private lateinit var lena: String
        private lateinit var marcoId: String

        /** Lena and Marco follow each other and Marco shares a box video with her; Yuki, a fan of Lena's, too. */
        @JvmStatic
        @BeforeClass
        fun seed() {
            TestSupport.startServer()
            lena = ImTests.token("lena@example.com", "secret1")
            val lenaId = ImTests.userId(lena)
            val marco = ImTests.token("marco@example.com", "secret2")
            val yuki = ImTests.token("yuki@example.com", "secret3")
            marcoId = ImTests.userId(marco)
            // The box video shared below is the first record of the first user's recommended box
            // list; indexing throws if that list is empty.
            val box = ImTests.call("GET", "cube/home/homePageList?pageNo=1&pageSize=50&userId=$lenaId&type=recommend&designedType=box", lena)
                .asJsonObject["records"].asJsonArray[0].asJsonObject["id"].asString
            // The first user follows the second. Since the loop below makes the second follow
            // back, the second is a friend and the third only a fan.
            ImTests.call("POST", "cube/home/insertOrUpdateInterestUser", lena, mapOf("sourceUserId" to marcoId, "interestUserState" to "interest"))
            for (sender in listOf(marco, yuki)) {
                ImTests.call("POST", "cube/home/insertOrUpdateInterestUser", sender, mapOf("sourceUserId" to lenaId, "interestUserState" to "interest"))
                // Each sender shares the box with the text Look, giving the first user one
                // conversation per sender.
                ImTests.call("POST", "im/message/shareBoxVideo", sender, mapOf("chatType" to 0, "id" to box, "msg" to "Look", "to" to lenaId))
            }
        }
    }

    /**
     * Set only by messagesTab, so a test must call it before reading activity.
     */
    private lateinit var activity: MainActivity

    /** Lena's main screen, the session start logging the IM client in, then the Messages tab chosen. */
    private fun messagesTab(): MessageHomeFragment {
        // Logging out first makes MainActivity's session start perform the IM login that the wait
        // below looks for.
        ImTests.imLogout()
        ImTests.signInApp()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSupport.waitUntil { EMClient.getInstance().isLoggedIn }
        activity.findViewById<BottomNavigationView>(com.garlafen.module.home.R.id.mainBottomBar).selectedItemId = com.garlafen.module.home.R.id.main_message
        var page: MessageHomeFragment? = null
        TestSupport.waitUntil {
            // The tab's page is a child of a top-level fragment, so the search looks one level
            // down.
            page = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<MessageHomeFragment>().firstOrNull()
            page?.view != null
        }
        // Waits for the second row, since both conversation rows must be bound before they are
        // read.
        TestSupport.waitUntil { conversations(page!!).findViewHolderForAdapterPosition(1) != null }
        return page!!
    }

    private fun conversations(page: MessageHomeFragment) = page.requireView().findViewById<RecyclerView>(R.id.rvConversations)

    /**
     * Throws if the row at that position is not bound.
     */
    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    private fun RecyclerView.rowText(position: Int, id: Int) = row(position).findViewById<TextView>(id).text.toString()

    /** The friend's chat stands alone, the fan's in the fans row; a tap opens the chat, or the fans' chats. */
    @Test
    fun listsChatsAndOpensOne() {
        val list = conversations(messagesTab())
        assertEquals(2, list.adapter!!.itemCount)
        // Row order is not fixed, so names are mapped to positions. For example, if fans come
        // first, Fans maps to 0 and the friend to 1.
        val rows = (0..1).associate { list.rowText(it, R.id.userName) to it }
        assertEquals(setOf("Fans", "Marco"), rows.keys)
        assertEquals("Look", list.rowText(rows["Marco"]!!, R.id.subtitle))

        list.row(rows["Marco"]!!).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // peek waits without taking the intent and next then takes it, so the later check sees
        // only what the fans row started.
        TestSupport.waitUntil { app.peekNextStartedActivity() != null }
        val chat = app.nextStartedActivity
        assertEquals(IMActivity::class.java.name to 2, chat.component!!.className to chat.getIntExtra("page_type", 0))
        assertEquals(marcoId, chat.getParcelableExtra<IMConversation>("conversation")!!.remoteUserId)

        list.row(rows["Fans"]!!).performClick()
        TestSupport.waitUntil { app.peekNextStartedActivity() != null }
        // The fans row opens IMActivity with page_type 5, where the friend's row used 2.
        assertEquals(5, app.nextStartedActivity.getIntExtra("page_type", 0))
    }

    /** The notice menu marks unread kinds and opens their list; "more" opens group creation. */
    @Test
    fun noticeMenuAndMoreWindowOpenTheirPages() {
        val page = messagesTab()
        val menu = page.requireView().findViewById<RecyclerView>(R.id.rvMenu)
        // The fifth row must be bound, as the menu is read as five rows.
        TestSupport.waitUntil { menu.findViewHolderForAdapterPosition(4) != null }
        // Lena has two new followers and a welcome notice.
        assertEquals(listOf(false, false, true, false, true), (0..4).map { menu.row(it).findViewById<View>(R.id.btnStatus).visibility == View.VISIBLE })
        menu.row(0).performClick()
        // Waits for the list page opened by the first menu row to get its view.
        ImTests.top<ReplyListFragment>(activity)

        // Back closes the list before the more window is opened on the tab.
        activity.onBackPressedDispatcher.onBackPressed()
        page.requireView().findViewById<View>(R.id.tvMore).performClick()
        page.opWindow.contentView.findViewById<View>(R.id.btnCreateGroup).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        TestSupport.waitUntil { app.peekNextStartedActivity() != null }
        // Group creation starts IMActivity with page_type 1.
        assertEquals(1, app.nextStartedActivity.getIntExtra("page_type", 0))
    }

    /** I13: "more" → push settings: the stored choices shown; a switch and a selector choice stored. */
    @Test
    fun pushSettingsAreShownAndStored() {
        val page = messagesTab()
        page.requireView().findViewById<View>(R.id.tvMore).performClick()
        page.opWindow.contentView.findViewById<View>(R.id.btnPushSettings).performClick()
        val settings = ImTests.top<PushSettingsFragment>(activity).requireView()
        // Each call reads the settings stored on the server afresh, so waits can compare them with
        // the snapshot taken before.
        fun stored() = ImTests.call("GET", "im/pushSetting/queryMsgSetting", lena).asJsonObject
        val before = stored()
        // A filled reply-type label shows that the stored choices have been loaded into the page.
        TestSupport.waitUntil { settings.findViewById<TextView>(R.id.textReplyType).text.isNotEmpty() }

        settings.findViewById<View>(R.id.btnFollow).performClick()
        // Tapping the follow switch changes the stored followAccept value.
        TestSupport.waitUntil { stored()["followAccept"] != before["followAccept"] }

        settings.findViewById<View>(R.id.btnComment).performClick()
        val selector = ImTests.top<SelectorFragment>(activity).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        TestSupport.waitUntil { selector.findViewHolderForAdapterPosition(2) != null }
        // Takes the first of three rows whose label differs from the one shown, so the choice is a
        // change. If row 0 matches the shown label, row 1 is picked.
        val choice = (0..2).first { selector.row(it).findViewById<TextView>(R.id.checkType).text.toString() != settings.findViewById<TextView>(R.id.textReplyType).text.toString() }
        val label = selector.row(choice).findViewById<TextView>(R.id.checkType).text.toString()
        selector.row(choice).performClick()
        TestSupport.waitUntil { stored()["commentNotification"] != before["commentNotification"] }
        // After the choice the selector closes, and the settings page shows the picked label.
        TestSupport.waitUntil { settings.isShown && settings.findViewById<TextView>(R.id.textReplyType).text.toString() == label }
        assertTrue(activity.supportFragmentManager.fragments.none { it is SelectorFragment && it.isVisible })
    }
}
