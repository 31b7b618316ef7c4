package com.garlafen.fanstown.module.video.presentation.loop

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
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
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.app.base.R as BaseR

@RunWith(RobolectricTestRunner::class)
class CommentDialogFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestSupport.startServer()
        }
    }

    /** The comments under a work (pid = the work) or the replies to a comment (pid = the comment), as the server keeps them. */
    private fun comments(workId: String, pid: String = workId): List<JsonObject> =
        call("comment/commentList?designedModelId=$workId&pid=$pid&pageNo=1&pageSize=10&userId=")
            .asJsonObject["records"].asJsonArray.map { it.asJsonObject }

    /** Opens the comments of the feed's first video, as its comment button does. */
    private fun openComments(activity: WorksDetailActivity): CommentDialogFragment {
        tap(activity.view(R.id.tvCommentCount))
        TestSupport.waitUntil { activity.supportFragmentManager.fragments.any { it is CommentDialogFragment && it.view != null } }
        return activity.supportFragmentManager.fragments.first { it is CommentDialogFragment } as CommentDialogFragment
    }

    /** Writes into the comment input, as typing does, and sends it. */
    private fun send(dialog: CommentDialogFragment, text: String) {
        val input = dialog.commentInputPopup.contentView.findViewById<EditText>(BaseR.id.etComment)
        input.setText(text)
        input.setSelection(text.length)
        tap(dialog.commentInputPopup.contentView.findViewById(BaseR.id.btnSend))
    }

    /** V6: a comment is posted and listed, counted on the feed; a reply goes under it; a comment is liked. */
    @Test
    fun postReplyAndLikeComments() {
        TestSupport.signIn()
        val id = loopVideos().getValue("Waves")["id"].asString
        val activity = openLoop(id)
        val dialog = openComments(activity)

        tap(dialog.requireView().findViewById(R.id.commentEtWrite))
        TestSupport.waitUntil { dialog.commentInputPopup.isShowing }
        send(dialog, "Lovely waves")
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rvComments)
        TestSupport.waitUntil { list.row(0).findViewById<TextView>(R.id.content)?.text.toString() == "Lovely waves" }
        val comment = comments(id).single()

        tap(list.row(0).findViewById(R.id.btnReply))
        TestSupport.waitUntil { dialog.commentInputPopup.isShowing }
        send(dialog, "Thanks")
        TestSupport.waitUntil { comments(id, comment["id"].asString).any { it["content"].asString == "Thanks" } }

        tap(list.row(0).findViewById(R.id.btnLike))
        TestSupport.waitUntil { comments(id)[0]["isEnamoured"].asBoolean }

        tap(dialog.requireView().findViewById(R.id.ivDismiss))
        TestSupport.waitUntil { activity.text(R.id.tvCommentCount) == "2" }
    }

    /** V7: "@" in a comment lists the friends one follows; the one picked is mentioned in the comment sent. */
    @Test
    fun mentionAFriend() {
        val yuki = TestSupport.signIn("yuki@example.com", "secret3").userId
        TestSupport.signIn()
        call("home/insertOrUpdateInterestUser", """{"sourceUserId":"$yuki","interestUserState":"interest","userId":""}""")
        val id = loopVideos().getValue("Tram ride")["id"].asString
        val dialog = openComments(openLoop(id))

        tap(dialog.requireView().findViewById(R.id.commentEtWrite))
        TestSupport.waitUntil { dialog.commentInputPopup.isShowing }
        val input = dialog.commentInputPopup.contentView.findViewById<EditText>(BaseR.id.etComment)
        input.setText("Hi @")
        input.setSelection(4)
        val friends = dialog.commentInputPopup.contentView.findViewById<RecyclerView>(BaseR.id.rvRecentAt)
        tap(friends.row(0))
        tap(dialog.commentInputPopup.contentView.findViewById(BaseR.id.btnSend))
        TestSupport.waitUntil { comments(id).isNotEmpty() }
        val sent = comments(id).single()
        assertTrue(sent.toString(), sent["content"].asString.contains("@Yuki"))
        assertEquals(yuki, sent["atUsers"].asJsonArray[0].asJsonObject["sourceUserId"].asString)
    }
}
