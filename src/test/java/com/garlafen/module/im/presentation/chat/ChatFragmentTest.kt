/*
 * Exercises the chat page of IMActivity through the IM client, against a stub server; two seeded
 * user ids are fetched over HTTP once per class. chat opens a one-to-one page and waits until it
 * has loaded messages or has no client conversation. send types into the message field and taps
 * send, and texts pairs each message's text with its direction. Tests switch users by calling
 * ImTests.signIn again, which logs the IM client out and in. Pages opened earlier are kept and
 * checked again, so a page can show what another user did between sign-ins.
 */
package com.garlafen.module.im.presentation.chat

import android.graphics.Bitmap
import android.widget.EditText
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.base.data.models.IMConversation
import com.garlafen.app.realplay.TestSupport
import com.garlafen.module.im.ImTests
import com.garlafen.module.im.R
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
import java.io.File

/** I2 one-to-one chats and I3 group chats through the IM client. */
@RunWith(RobolectricTestRunner::class)
class ChatFragmentTest {

    companion object {
        /**
         * Set by seed and read by the tests; lateinit makes any read before seed throw.
         */
        private lateinit var lenaId: String
        private lateinit var yukiId: String

        @JvmStatic
        @BeforeClass
        fun seed() {
            TestSupport.startServer()
            lenaId = ImTests.userId(ImTests.token("lena@example.com", "secret1"))
            yukiId = ImTests.userId(ImTests.token("yuki@example.com", "secret3"))
        }
    }

    /**
     * The wait ends on either condition, so a chat with no history does not hold the test up.
     */
    private fun chat(conversation: IMConversation): ChatFragment =
        ImTests.top<ChatFragment>(ImTests.open(2, conversation)).also { TestSupport.waitUntil { it.chatAdapter.items.isNotEmpty() || it.emConversation == null } }

    private fun ChatFragment.send(text: String) {
        requireView().findViewById<EditText>(R.id.etMessage).setText(text)
        requireView().findViewById<View>(R.id.tvSendText).performClick()
    }

    /**
     * A message that is not text gives null as its text but keeps its direction.
     */
    private fun ChatFragment.texts() = chatAdapter.items.filterIsInstance<EMMessage>().map { (it.body as? EMTextMessageBody)?.message to it.direct() }

    /** Lena's text is sent and shown, and quoting it names her; Marco, logged in after her, finds it in his chat with her. */
    @Test
    fun aTextReachesTheOtherUser() {
        val lena = ImTests.signIn()
        val marco = ImTests.userId(ImTests.token("marco@example.com", "secret2"))
        val page = chat(ImTests.chatWith(marco, name = "Marco"))
        page.send("Hello Marco")
        // The send must finish before the last row is checked.
        TestSupport.waitUntil { (page.chatAdapter.items.last() as EMMessage).status() == EMMessage.Status.SUCCESS }
        assertEquals("Hello Marco" to EMMessage.Direct.SEND, page.texts().last())
        // Quoting my own message names me.
        val rows = page.requireView().findViewById<RecyclerView>(R.id.rvMsgList)
        // The last row must be bound before its views can be searched.
        TestSupport.waitUntil { rows.findViewHolderForAdapterPosition(page.chatAdapter.itemCount - 1) != null }
        // Long-clicking the view tagged im_msg_tag_pop opens the message menu. Its quote item
        // fills tvQuote as name, colon and text.
        TestSupport.shownViews(rows.findViewHolderForAdapterPosition(page.chatAdapter.itemCount - 1)!!.itemView)
            .first { it.tag == page.getString(R.string.im_msg_tag_pop) }.performLongClick()
        TestSupport.waitUntil { TestSupport.shownViews().any { it.id == R.id.llQuote } }
        TestSupport.shownViews().first { it.id == R.id.llQuote }.performClick()
        assertEquals("Lena:Hello Marco", page.requireView().findViewById<TextView>(R.id.tvQuote).text.toString())

        // Signing in as the recipient logs the IM client out and in again, so the new page loads
        // the conversation as that user.
        ImTests.signIn("marco@example.com", "secret2")
        val his = chat(ImTests.chatWith(lena.userId, name = "Lena"))
        TestSupport.waitUntil { his.texts().contains("Hello Marco" to EMMessage.Direct.RECEIVE) }
    }

    /** To a stranger, one message goes out with the notice above it; a second waits for a reply. */
    @Test
    fun aStrangerGetsOneMessageUntilTheyReply() {
        ImTests.signIn()
        val page = chat(ImTests.chatWith(yukiId, IMConversation.CHAT_TYPE_STRANGER, "Yuki"))
        TestSupport.waitUntil { page.chatAdapter.items.isNotEmpty() }
        // Before anything is sent the page holds one item: a custom message whose event is system,
        // the notice.
        assertEquals("system", ((page.chatAdapter.items.single() as EMMessage).body as EMCustomMessageBody).event())
        page.send("Hi Yuki")
        TestSupport.waitUntil { page.texts().any { it.first == "Hi Yuki" } && (page.chatAdapter.items.last() as EMMessage).status() == EMMessage.Status.SUCCESS }
        page.send("Are you there?")
        TestSupport.waitUntil { true }
        // The adapter keeps two items, the notice and the first text, and the client conversation
        // holds one message. So the second text was neither shown nor stored.
        assertEquals(1, EMClient.getInstance().chatManager().getConversation(yukiId).allMsgCount)
        assertEquals(2, page.chatAdapter.itemCount)
    }

    /** Marco, the owner, removes Lena while she has the group's chat open: at her next login the page tells her so. */
    @Test
    fun aRemovedMemberIsToldSo() {
        ImTests.signIn("marco@example.com", "secret2")
        // The owner creates the group with the other user as its only invited member.
        val group = ImTests.createGroup(lenaId)
        ImTests.signIn()
        val page = ImTests.top<ChatFragment>(ImTests.open(3, ImTests.chatWith(group, IMConversation.CHAT_TYPE_GROUP, "Group chat")))
        // Waits until the page has confirmed membership, so the removal below is a change it can
        // notice.
        TestSupport.waitUntil { page.viewModel.getAmIInGroup() }
        // The open page is kept while the owner signs in to remove the member.
        ImTests.signIn("marco@example.com", "secret2")
        var removed = false
        EMClient.getInstance().groupManager().asyncRemoveUsersFromGroup(group, listOf(lenaId), ImTests.callback { removed = true })
        TestSupport.waitUntil { removed }
        ImTests.signIn()
        TestSupport.waitUntil { TestSupport.shownViews().any { it is TextView && it.text == page.getString(R.string.im_kicked_out) } }
    }

    /** Marco sends a picture to the group while Lena has its chat open: it shows, and is read at once. */
    @Test
    fun aGroupImageIsReadInTheOpenChat() {
        ImTests.signIn()
        val marcoId = ImTests.userId(ImTests.token("marco@example.com", "secret2"))
        val group = ImTests.createGroup(marcoId)
        val page = ImTests.top<ChatFragment>(ImTests.open(3, ImTests.chatWith(group, IMConversation.CHAT_TYPE_GROUP, "Group chat")))
        ImTests.signIn("marco@example.com", "secret2")
        val png = File(RuntimeEnvironment.getApplication().cacheDir, "dot.png")
        // A 2×2 bitmap compressed to PNG gives a real file for the image message.
        png.outputStream().use { Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The third argument asks for the original image, and the chat type is set to group before
        // sending.
        val image = EMMessage.createImageSendMessage(png.path, true, group).apply { chatType = EMMessage.ChatType.GroupChat }
        EMClient.getInstance().chatManager().sendMessage(image)
        TestSupport.waitUntil { image.status() == EMMessage.Status.SUCCESS }
        ImTests.signIn()
        // Matching by msgId shows that the very message the other user sent reached the open page.
        TestSupport.waitUntil { page.chatAdapter.items.any { it is EMMessage && it.msgId == image.msgId } }
        // An unread count of zero means the open chat marked the image read on arrival.
        TestSupport.waitUntil { EMClient.getInstance().chatManager().getConversation(group).unreadMsgCount == 0 }
    }
}
