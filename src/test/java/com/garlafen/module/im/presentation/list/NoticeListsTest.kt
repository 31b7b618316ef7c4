/*
 * Tests for the notice lists of the Messages tab, with data that seed creates: Marco follows Lena,
 * likes her first own work, and leaves a top-level comment on it that names her. The list helper
 * signs in, opens IMActivity on a given page type, takes its first fragment and waits until row 0
 * is bound. The tests then read views in that row. lenaComments reads comments back from the
 * server with Lena's token, so the reply and the like can be checked where they are stored.
 */
package com.garlafen.module.im.presentation.list

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.app.base.data.models.IMConversation
import com.garlafen.app.realplay.TestSupport
import com.garlafen.module.im.IMActivity
import com.garlafen.module.im.ImTests
import com.garlafen.module.im.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The notice lists of the Messages tab: replies, @me, likes and collects, new followers, system notices. */
@RunWith(RobolectricTestRunner::class)
class NoticeListsTest {

    companion object {
        private lateinit var lenaId: String
        private lateinit var marcoId: String
        private lateinit var workId: String

        /** Marco follows Lena, likes her work and comments on it, naming her. */
        @JvmStatic
        @BeforeClass
        fun seed() {
            TestSupport.startServer()
            val lena = ImTests.token("lena@example.com", "secret1")
            val marco = ImTests.token("marco@example.com", "secret2")
            lenaId = ImTests.userId(lena)
            marcoId = ImTests.userId(marco)
            // Picks the first record whose author is Lena, so the like and the comment land on her
            // own work; first{} throws if none of the 50 records is hers.
            workId = ImTests.call("GET", "cube/home/homePageList?pageNo=1&pageSize=50&userId=$lenaId&type=recommend&designedType=", lena)
                .asJsonObject["records"].asJsonArray.map { it.asJsonObject }.first { it["sourceUserId"].asString == lenaId }["id"].asString
            ImTests.call("POST", "cube/home/insertOrUpdateInterestUser", marco, mapOf("sourceUserId" to lenaId, "interestUserState" to "interest"))
            ImTests.call("POST", "cube/approve/insertOrUpdateDesignedModel", marco,
                mapOf("enamouredState" to "enamoured", "modelId" to workId, "sourceUserId" to lenaId, "type" to "static"))
            // pid equal to the work id with isPidComment true makes this a top-level comment;
            // atUsers names Lena, which feeds the @me list.
            ImTests.call("POST", "cube/comment/insertOrUpdateComment", marco, mapOf("content" to "Lovely light", "designedModelId" to workId,
                "pid" to workId, "isPidComment" to true, "atUsers" to listOf(mapOf("sourceUserId" to lenaId))))
        }
    }

    /**
     * Shared by the list tests. The row-0 wait also requires a userHead view inside the row, so an
     * empty or different row keeps it waiting.
     */
    private fun list(pageType: Int): Pair<Fragment, RecyclerView> {
        ImTests.signInApp()
        val activity: IMActivity = ImTests.open(pageType)
        val fragment = activity.supportFragmentManager.fragments.first()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        TestSupport.waitUntil { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.userHead) != null }
        return fragment to list
    }

    /**
     * The !! throws if row 0 is not bound; callers use it only after the helper's wait.
     */
    private fun RecyclerView.row(): View = findViewHolderForAdapterPosition(0)!!.itemView

    private fun RecyclerView.text(id: Int) = row().findViewById<TextView>(id).text.toString()

    /**
     * With pid set to the work id, this returns top-level comments; with a comment's id, it
     * returns the replies under that comment. A new token is fetched on every call.
     */
    private fun lenaComments(pid: String) = ImTests.call("GET", "cube/comment/commentList?designedModelId=$workId&userId=$lenaId&pageNo=1&pageSize=20&pid=$pid",
        ImTests.token("lena@example.com", "secret1")).asJsonObject["records"].asJsonArray.map { it.asJsonObject }

    /** Replies list the comment; a reply written in the input window and a like reach the server. */
    @Test
    fun repliesShowTheCommentAndTheReplyAndLikeAreStored() {
        // Page type 6 is expected to be ReplyListFragment; the cast below fails otherwise.
        val (fragment, list) = list(6)
        assertEquals("Marco", list.text(R.id.userName))
        assertEquals("Lovely light", list.text(R.id.formTalk))
        // single() requires exactly one top-level comment on the work, which is Marco's.
        val commentId = lenaComments(workId).single()["id"].asString

        list.row().findViewById<View>(R.id.talkReply).performClick()
        val window = (fragment as ReplyListFragment).mInputWindow
        window.contentView.findViewById<EditText>(R.id.inputView).setText("Thank you")
        window.contentView.findViewById<View>(R.id.confirm_button).performClick()
        // The reply is stored under Marco's comment, so it is read with that comment's id as pid.
        TestSupport.waitUntil { lenaComments(commentId).any { it["content"].asString == "Thank you" } }

        list.row().findViewById<View>(R.id.talkLike).performClick()
        // The like is checked as isEnamoured on that same comment, as Lena's token sees it.
        TestSupport.waitUntil { lenaComments(workId).single()["isEnamoured"].asBoolean }
    }

    @Test
    fun atMeShowsTheComment() {
        val (_, list) = list(9)
        assertEquals("Lovely light", list.text(R.id.tvAtComment))
    }

    @Test
    fun likesShowWhoLikedWhichWork() {
        val (_, list) = list(7)
        assertEquals("Marco", list.text(R.id.userName))
        // "Bridge lights" is the title the server holds for Lena's work; seed does not set it.
        assertEquals("Bridge lights", list.text(R.id.formTalk))
    }

    /** A new follower's row opens a chat with them as a fan. */
    @Test
    fun newFollowerOpensAChatAsFan() {
        val (_, list) = list(8)
        assertEquals("Marco", list.text(R.id.userName))
        list.row().performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Waits until the next recorded activity is IMActivity, without removing the record.
        TestSupport.waitUntil { app.peekNextStartedActivity()?.component?.className == IMActivity::class.java.name }
        val chat = app.nextStartedActivity
        assertEquals(2, chat.getIntExtra("page_type", 0))
        val conversation = chat.getParcelableExtra<IMConversation>("conversation")!!
        // The chat opens with Marco, marked with the fans chat type.
        assertEquals(marcoId to IMConversation.CHAT_TYPE_FANS, conversation.remoteUserId to conversation.chatType)
    }

    @Test
    fun systemNoticesShowTheWelcomeWithoutLink() {
        ImTests.signInApp()
        val fragment = ImTests.open(10).supportFragmentManager.fragments.first()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // System notice rows have no userHead view, so this test waits for tvSysTitle instead of
        // calling the list helper.
        TestSupport.waitUntil { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.tvSysTitle) != null }
        assertEquals("Welcome", list.text(R.id.tvSysTitle))
        // A welcome notice without a link keeps the link row hidden.
        assertTrue(list.row().findViewById<View>(R.id.llWebLink).visibility == View.GONE)
    }
}
