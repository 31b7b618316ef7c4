/*
 * Robolectric tests for sharing a work or a chat message into a chat, and for the list of one kind
 * of chat, run against a test server that seed starts once for the class. Seed builds server state
 * through ImTests.call with each user's token and keeps Lena's token and the ids in the companion
 * for the tests. Each test signs in, opens IMActivity through ImTests.open, takes the top fragment
 * and clicks through its views. It then checks what the IM client stored locally and what the
 * server reports. The IM client keeps messages between tests in the same process, so the send
 * checks compare message counts against a count read just before sending.
 */
package com.garlafen.module.im.presentation.home

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.base.data.models.IMConversation
import com.garlafen.app.realplay.TestSupport
import com.garlafen.module.im.IMActivity
import com.garlafen.module.im.ImTests
import com.garlafen.module.im.R
import com.garlafen.module.im.presentation.chat.ChatFragment
import com.garlafen.module.im.presentation.list.CreateNewChatFragment
import com.google.gson.Gson
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** I6 sharing a work into a chat, I7 the chats of one kind (sub-conversations). */
@RunWith(RobolectricTestRunner::class)
class SharedFragmentTest {

    /**
     * These are set once in seed, which JUnit runs before any test, so the lateinit fields are
     * always filled by the time a test reads them.
     */
    companion object {
        private lateinit var lena: String
        private lateinit var marcoId: String
        private lateinit var yukiId: String
        private lateinit var box: String

        /** Lena and Marco are friends with a chat on record; Yuki, a fan, has shared a box video with Lena. */
        @JvmStatic
        @BeforeClass
        fun seed() {
            // The server has to be running before the first token request.
            TestSupport.startServer()
            lena = ImTests.token("lena@example.com", "secret1")
            val lenaId = ImTests.userId(lena)
            val marco = ImTests.token("marco@example.com", "secret2")
            val yuki = ImTests.token("yuki@example.com", "secret3")
            marcoId = ImTests.userId(marco)
            yukiId = ImTests.userId(yuki)
            // Takes the first record of Lena's recommend page filtered to box designs; if the page
            // is empty, the [0] lookup throws and the whole class fails.
            box = ImTests.call("GET", "cube/home/homePageList?pageNo=1&pageSize=50&userId=$lenaId&type=recommend&designedType=box", lena)
                .asJsonObject["records"].asJsonArray[0].asJsonObject["id"].asString
            // Interest is recorded in both directions, so Lena and Marco follow each other; the
            // first test expects Marco as the first row of the share list.
            ImTests.call("POST", "cube/home/insertOrUpdateInterestUser", lena, mapOf("sourceUserId" to marcoId, "interestUserState" to "interest"))
            ImTests.call("POST", "cube/home/insertOrUpdateInterestUser", marco, mapOf("sourceUserId" to lenaId, "interestUserState" to "interest"))
            // Posting to the conversation endpoint gives Lena a chat with Marco on the server
            // before any test runs.
            ImTests.call("POST", "im/conversation/top", lena, mapOf("conversationId" to marcoId, "top" to false, "chatType" to 0))
            // Yuki follows Lena and then shares the box with her, which later gives exactly one
            // fans' chat for the last test.
            ImTests.call("POST", "cube/home/insertOrUpdateInterestUser", yuki, mapOf("sourceUserId" to lenaId, "interestUserState" to "interest"))
            ImTests.call("POST", "im/message/shareBoxVideo", yuki, mapOf("chatType" to 0, "id" to box, "msg" to "For you", "to" to lenaId))
        }
    }

    /** A box video shared with Marco and a note: the card and the note go out through the IM client, and the server records the share. */
    @Test
    fun sharesABoxVideoWithANote() {
        ImTests.signIn()
        // The work reaches the share page as JSON; optType "box" marks the kind of card that is
        // sent.
        val json = Gson().toJson(mapOf("id" to box, "title" to "Bridge", "intro" to "", "smallPicture" to "", "optType" to "box"))
        val page = ImTests.top<SharedFragment>(ImTests.open(4, json = json))
        val list = page.requireView().findViewById<RecyclerView>(R.id.sharedList)
        // Rows are bound only after the list loads, so the test polls until row 0 exists.
        TestSupport.waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        assertEquals("Marco", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.userName).text.toString())
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The dialog is read by reflection from a getter that SharedFragment declares, with access
        // checks switched off.
        val dialog = SharedFragment::class.java.getDeclaredMethod("getShareChatDialog").apply { isAccessible = true }.invoke(page)
            as com.garlafen.module.im.dialog.ShareChatContentDialog
        dialog.contentView.findViewById<EditText>(R.id.inputView).setText("Watch this")
        // The IM client keeps what earlier tests sent in this process: the two newest messages count.
        val before = EMClient.getInstance().chatManager().getConversation(marcoId)?.allMsgCount ?: 0
        // Confirming sends the card and the typed note as two messages.
        dialog.contentView.findViewById<View>(R.id.btnConfirm).performClick()

        // For example, if the count was 3 before confirming, the test waits until it reaches 5.
        TestSupport.waitUntil { EMClient.getInstance().chatManager().getConversation(marcoId)?.allMsgCount == before + 2 }
        // Loads up to 100 stored messages, sorts them by send time and keeps the newest two, which
        // are the card and the note.
        val sent = EMClient.getInstance().chatManager().getConversation(marcoId).loadMoreMsgFromDB("", 100).sortedBy { it.msgTime }.takeLast(2)
        // The two messages are compared as a set because their order is not checked here. The card
        // reads as its custom event and the note as its text. A body of any other kind fails the
        // cast.
        assertEquals(setOf("box", "Watch this"), sent.map { (it.body as? EMCustomMessageBody)?.event() ?: (it.body as EMTextMessageBody).message }.toSet())
        // On the server side, single() requires exactly one of Lena's non-share chats of type 0,
        // and its last message type must be "box".
        TestSupport.waitUntil { ImTests.call("GET", "im/conversation/list?isShare=false&chatType=0", lena).asJsonArray.single().asJsonObject["msgType"].asString == "box" }
    }

    /** A text of Lena's chat shared through "new chat" with a note: the friend gets the text, then the note. */
    @Test
    fun sharesAChatTextThroughNewChatWithANote() {
        ImTests.signIn()
        // Opens the chat with Marco first, so that a message exists to share.
        val activity = ImTests.open(2, ImTests.chatWith(marcoId, name = "Marco"))
        val chat = ImTests.top<ChatFragment>(activity)
        chat.requireView().findViewById<EditText>(R.id.etMessage).setText("Hello Marco")
        chat.requireView().findViewById<View>(R.id.tvSendText).performClick()
        val rows = chat.requireView().findViewById<RecyclerView>(R.id.rvMsgList)
        // Waits until the last message has been delivered and its row is on screen, so the
        // long-press targets the message just sent.
        TestSupport.waitUntil { (chat.chatAdapter.items.lastOrNull() as? EMMessage)?.status() == EMMessage.Status.SUCCESS && rows.findViewHolderForAdapterPosition(chat.chatAdapter.itemCount - 1) != null }
        // Inside that row, the view tagged with the pop-menu tag string receives the long-press
        // that opens the message menu.
        TestSupport.shownViews(rows.findViewHolderForAdapterPosition(chat.chatAdapter.itemCount - 1)!!.itemView)
            .first { it.tag == chat.getString(R.string.im_msg_tag_pop) }.performLongClick()
        TestSupport.waitUntil { TestSupport.shownViews().any { it.id == R.id.llShare } }
        TestSupport.shownViews().first { it.id == R.id.llShare }.performClick()
        // Share opens SharedFragment, and "new chat" leads on to the friend picker.
        ImTests.top<SharedFragment>(activity).requireView().findViewById<View>(R.id.tvNewChat).performClick()
        val friends = ImTests.top<CreateNewChatFragment>(activity).requireView().findViewById<RecyclerView>(R.id.rvFriends)
        TestSupport.waitUntil { friends.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.userName)?.text?.toString() == "Marco" }
        friends.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        TestSupport.waitUntil { TestSupport.shownViews().any { it.id == R.id.inputView } }
        (TestSupport.shownViews().first { it.id == R.id.inputView } as EditText).setText("See you")
        // No null fallback is needed here, because the chat already holds "Hello Marco".
        val before = EMClient.getInstance().chatManager().getConversation(marcoId).allMsgCount
        TestSupport.shownViews().first { it.id == R.id.btnConfirm }.performClick()

        TestSupport.waitUntil { EMClient.getInstance().chatManager().getConversation(marcoId).allMsgCount == before + 2 }
        val sent = EMClient.getInstance().chatManager().getConversation(marcoId).loadMoreMsgFromDB("", 100).sortedBy { it.msgTime }.takeLast(2)
        // Compared as an ordered list: sorted by send time, the forwarded text comes before the
        // note.
        assertEquals(listOf("Hello Marco", "See you"), sent.map { (it.body as EMTextMessageBody).message })
    }

    /** The fans' chats listed alone; a tap opens the chat as a fan's. */
    @Test
    fun subConversationsListOneKindAndOpenAChat() {
        ImTests.signIn()
        // A conversation built by hand with only the fans chat type and a name set, used as the
        // entry that selects which kind of chat is listed.
        val fans = IMConversation("", IMConversation.CHAT_TYPE_FANS, "", "", "", "", "txt", "", "Fans", false, 1)
        val page = ImTests.top<SubConversationsFragment>(ImTests.open(5, fans))
        val list = page.requireView().findViewById<RecyclerView>(R.id.feedChatList)
        TestSupport.waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        // Exactly one row: Yuki's share in seed is the only fans' chat.
        assertEquals(1, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Robolectric's shadow application records activities started with startActivity. Peek
        // leaves the record in place, and nextStartedActivity takes it out.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        TestSupport.waitUntil { app.peekNextStartedActivity() != null }
        val chat = app.nextStartedActivity
        // The class name and the page_type extra are compared as one pair; a missing extra reads
        // as 0.
        assertEquals(IMActivity::class.java.name to 2, chat.component!!.className to chat.getIntExtra("page_type", 0))
        val conversation = chat.getParcelableExtra<IMConversation>("conversation")!!
        // The opened chat must be with Yuki and keep the fans chat type.
        assertEquals(yukiId to IMConversation.CHAT_TYPE_FANS, conversation.remoteUserId to conversation.chatType)
    }
}
