/*
 * Robolectric tests of the loop video comment dialog against a stub server kept in the companion.
 * Tests open a feed video, open CommentDialogFragment from its count, type into the dialog's input
 * popup, and send. Results are checked on the list rows or through raw calls that read the
 * server's comments. Covered are posting, replying, liking, mentioning friends from the recent
 * list or the view-all page, expanding hidden replies, and a kept draft whose send the server
 * refuses.
 */
package com.garlafen.fanstown.module.video.presentation.loop

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.garlafen.stub.StubServer
import com.garlafen.app.realplay.TestSupport
import com.garlafen.fanstown.module.video.R
import com.garlafen.fanstown.module.video.VideoTests.call
import com.garlafen.fanstown.module.video.VideoTests.loopVideos
import com.garlafen.fanstown.module.video.VideoTests.openLoop
import com.garlafen.fanstown.module.video.VideoTests.row
import com.garlafen.fanstown.module.video.VideoTests.tap
import com.garlafen.fanstown.module.video.VideoTests.text
import com.garlafen.fanstown.module.video.VideoTests.view
import com.garlafen.fanstown.module.video.WorksDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import com.app.base.R as BaseR

@RunWith(RobolectricTestRunner::class)
class CommentDialogFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // The server is stored so tests can read the phone login codes it issued.
            server = TestSupport.startServer()
        }

        private lateinit var server: StubServer
    }

    /** The comments under a work (pid = the work) or the replies to a comment (pid = the comment), as the server keeps them. */
    private fun comments(workId: String, pid: String = workId): List<JsonObject> =
        call("comment/commentList?designedModelId=$workId&pid=$pid&pageNo=1&pageSize=10&userId=")
            .asJsonObject["records"].asJsonArray.map { it.asJsonObject }

    /** Opens the comments of the feed's first video, as its comment button does. */
    private fun openComments(activity: WorksDetailActivity): CommentDialogFragment {
        // The count view on the feed is what opens the dialog. The helper waits until the dialog's
        // view exists.
        tap(activity.view(R.id.tvCommentCount))
        TestSupport.waitUntil { activity.supportFragmentManager.fragments.any { it is CommentDialogFragment && it.view != null } }
        return activity.supportFragmentManager.fragments.first { it is CommentDialogFragment } as CommentDialogFragment
    }

    /** Writes into the comment input, as typing does, and sends it. */
    private fun send(dialog: CommentDialogFragment, text: String) {
        val input = dialog.commentInputPopup.contentView.findViewById<EditText>(BaseR.id.etComment)
        input.setText(text)
        // Puts the cursor at the end, where typing would leave it, before tapping send.
        input.setSelection(text.length)
        tap(dialog.commentInputPopup.contentView.findViewById(BaseR.id.btnSend))
    }

    /** V6: a comment is posted and listed, counted on the feed; a reply goes under it; a comment is liked. */
    @Test
    fun postReplyAndLikeComments() {
        TestSupport.signIn()
        val waves = loopVideos().getValue("Waves")
        val id = waves["id"].asString
        val activity = openLoop(id)
        val dialog = openComments(activity)

        tap(dialog.requireView().findViewById(R.id.commentEtWrite))
        TestSupport.waitUntil { dialog.commentInputPopup.isShowing }
        send(dialog, "Lovely waves")
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rvComments)
        TestSupport.waitUntil { list.row(0).findViewById<TextView>(R.id.content)?.text.toString() == "Lovely waves" }
        // Takes the server's first comment, the one just posted, so its id can be used to find the
        // reply.
        val comment = comments(id)[0]

        // The row's reply button opens the popup aimed at that comment. The reply is found by
        // querying with the comment's id as pid.
        tap(list.row(0).findViewById(R.id.btnReply))
        TestSupport.waitUntil { dialog.commentInputPopup.isShowing }
        send(dialog, "Thanks")
        TestSupport.waitUntil { comments(id, comment["id"].asString).any { it["content"].asString == "Thanks" } }

        tap(list.row(0).findViewById(R.id.btnLike))
        TestSupport.waitUntil { comments(id)[0]["isEnamoured"].asBoolean }
        assertEquals("Lovely waves", comments(id)[0]["content"].asString)

        tap(dialog.requireView().findViewById(R.id.ivDismiss))
        // The feed count rises by the comment and its reply, for example from 3 to 5.
        TestSupport.waitUntil { activity.text(R.id.tvCommentCount) == (waves["commentNum"].asInt + 2).toString() }
    }

    /** V7: "@" in a comment lists the friends one follows; the one picked is mentioned in the comment sent. */
    @Test
    fun mentionAFriend() {
        // Signs in as yuki only to learn the id, then follows yuki as the default user.
        val yuki = TestSupport.signIn("yuki@example.com", "secret3").userId
        TestSupport.signIn()
        call("home/insertOrUpdateInterestUser", """{"sourceUserId":"$yuki","interestUserState":"interest","userId":""}""")
        val id = loopVideos().getValue("Tram ride")["id"].asString
        val dialog = openComments(openLoop(id))

        tap(dialog.requireView().findViewById(R.id.commentEtWrite))
        TestSupport.waitUntil { dialog.commentInputPopup.isShowing }
        val input = dialog.commentInputPopup.contentView.findViewById<EditText>(BaseR.id.etComment)
        // The cursor sits right after "@" (index 4 in "Hi @"), which opens the recent-friends
        // list.
        input.setText("Hi @")
        input.setSelection(4)
        val friends = dialog.commentInputPopup.contentView.findViewById<RecyclerView>(BaseR.id.rvRecentAt)
        tap(friends.row(0))
        tap(dialog.commentInputPopup.contentView.findViewById(BaseR.id.btnSend))
        TestSupport.waitUntil { comments(id).isNotEmpty() }
        val sent = comments(id).single()
        assertTrue(sent.toString(), sent["content"].asString.contains("@Yuki"))
        // The mention is sent as visible "@Yuki" text and as an atUsers entry holding yuki's id.
        assertEquals(yuki, sent["atUsers"].asJsonArray[0].asJsonObject["sourceUserId"].asString)
    }

    /** With more friends than the recent list holds, "view all" opens them all; one found by name is mentioned. */
    @Test
    fun viewAllFriendsFindsOneToMention() {
        TestSupport.signIn()
        // Registers nine phone users (numbers ending 1 to 9) by requesting a login code and
        // signing in with the code the stub server issued. The two email users are added, giving
        // 11 to follow.
        val others = (1..9).map { n ->
            val phone = "1390000000$n"
            call("android/getPhoneCode?phoneNumber=$phone&type=login")
            call("android/androidLogin", """{"code":"${server.code(phone, "login")}","phoneNumber":"$phone"}""").asJsonObject["userId"].asString
        } + listOf("marco@example.com" to "secret2", "yuki@example.com" to "secret3").map { TestSupport.signIn(it.first, it.second).userId }
        TestSupport.signIn()
        for (other in others) call("home/insertOrUpdateInterestUser", """{"sourceUserId":"$other","interestUserState":"interest","userId":""}""")
        val activity = openLoop(loopVideos().getValue("Tram ride")["id"].asString)
        val dialog = openComments(activity)

        tap(dialog.requireView().findViewById(R.id.commentEtWrite))
        TestSupport.waitUntil { dialog.commentInputPopup.isShowing }
        val input = dialog.commentInputPopup.contentView.findViewById<EditText>(BaseR.id.etComment)
        input.setText("@")
        input.setSelection(1)
        // Row 10 is tapped as the view-all entry after the recent friend rows. The next wait shows
        // it opened the fragment tagged "friends".
        tap(dialog.commentInputPopup.contentView.findViewById<RecyclerView>(BaseR.id.rvRecentAt).row(10))
        TestSupport.waitUntil { activity.supportFragmentManager.findFragmentByTag("friends")?.view != null }
        val all = activity.supportFragmentManager.findFragmentByTag("friends")!!.requireView()
        all.findViewById<EditText>(R.id.etKeyword).setText("Yuki")
        val found = all.findViewById<RecyclerView>(R.id.rvFriends)
        // The keyword "Yuki" must narrow the full list to a single match, which is then picked
        // into the input.
        TestSupport.waitUntil { found.adapter!!.itemCount == 1 }
        tap(found.row(0))
        TestSupport.waitUntil { input.text.toString().contains("@Yuki") }
    }

    /** Replies past the first two under a comment wait behind "more replies", which shows them all. */
    @Test
    fun repliesBeyondTheFirstTwoShowOnRequest() {
        TestSupport.signIn("marco@example.com", "secret2")
        val id = loopVideos().getValue("Waves")["id"].asString
        // Shared JSON fields without braces, with an empty userId. Each call wraps them with
        // content and pid.
        val body = """"designedModelId":"$id","isPidComment":false,"atUsers":[],"type":"normal","userId":"""""
        call("comment/insertOrUpdateComment", """{$body,"content":"Which beach?","pid":"$id","pidTrackId":"$id"}""")
        val mainId = comments(id).first { it["content"].asString == "Which beach?" }["id"].asString
        // Three replies with pid set to the top-level comment, one more than the two shown at
        // first.
        for (n in 1..3) call("comment/insertOrUpdateComment", """{$body,"content":"Reply $n","pid":"$mainId","pidTrackId":"$mainId"}""")

        TestSupport.signIn()
        val dialog = openComments(openLoop(id))
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rvComments)
        // Row 0 is the comment and rows 1 and 2 its first two replies, and row 2 carries the
        // expand button. Its label counts one hidden reply (3 − 2).
        val more = list.row(2).findViewById<TextView>(R.id.btnExpand)
        assertEquals(dialog.getString(R.string.video_talk_num, 1), more.text.toString())
        tap(more)
        TestSupport.waitUntil { list.adapter!!.itemCount >= 4 && list.row(3).findViewById<TextView>(R.id.childContent) != null }
        assertEquals(listOf("Marco:Reply 1", "Marco:Reply 2", "Marco:Reply 3"),
            (1..3).map { list.row(it).findViewById<TextView>(R.id.childContent).text.toString() })
    }

    /** An unsent draft stays in the field, whose send button then sends it; a send the server refuses says so. */
    @Test
    fun draftStaysAndARefusedSendSaysSo() {
        TestSupport.signIn("yuki@example.com", "secret3")
        val id = loopVideos().getValue("Cat nap")["id"].asString
        val dialog = openComments(openLoop(id))
        val send = dialog.requireView().findViewById<TextView>(R.id.btnSend)
        // The dialog's own send button starts disabled while the write field is empty.
        assertFalse(send.isEnabled)

        tap(dialog.requireView().findViewById(R.id.commentEtWrite))
        TestSupport.waitUntil { dialog.commentInputPopup.isShowing }
        dialog.commentInputPopup.contentView.findViewById<EditText>(BaseR.id.etComment).setText("Sleepy")
        // Dismissing the popup keeps its text in commentEtWrite and enables send.
        dialog.commentInputPopup.dismiss()
        TestSupport.waitUntil { !dialog.commentInputPopup.isShowing }
        assertEquals("Sleepy", dialog.requireView().findViewById<TextView>(R.id.commentEtWrite).text.toString())
        assertTrue(send.isEnabled)

        // Deletes the video on the server, so the send is refused. This must show the failure
        // toast and empty the field.
        call("person/deleteDesign", """{"id":"$id","designedType":"normal"}""")
        tap(send)
        TestSupport.waitUntil { ShadowToast.getTextOfLatestToast() == dialog.getString(R.string.video_comment_fail) }
        assertEquals("", dialog.requireView().findViewById<TextView>(R.id.commentEtWrite).text.toString())
    }
}
