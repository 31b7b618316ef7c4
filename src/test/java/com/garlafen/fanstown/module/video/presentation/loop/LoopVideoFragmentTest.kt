/*
 * Robolectric tests that drive the loop-video feed of WorksDetailActivity against a stub server,
 * checking both what the screen shows and what the server then stores. Each test signs in, opens
 * the feed on a work picked by its title, taps views, and uses TestSupport.waitUntil to poll until
 * the asynchronous server answers appear. The server is started once for the whole class, so
 * likes, collects, folders, follows and play counts left by one test are still there in later
 * tests. The helpers feed and folderRow reach into the open fragment and its folder dialog.
 */
package com.garlafen.fanstown.module.video.presentation.loop

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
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

@RunWith(RobolectricTestRunner::class)
class LoopVideoFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestSupport.startServer()
        }
    }

    /** The signed-in user's loop-video collect folders for a work: name to whether it holds the work. */
    private fun folders(workId: String): Map<String, Boolean> = call("CollectFolder/list?designedModelId=$workId&type=normal&userId=")
        .asJsonArray.associate { it.asJsonObject["name"].asString to it.asJsonObject["isActive"].asBoolean }

    /**
     * first throws if no LoopVideoFragment is attached, so a test fails at once when the feed is
     * missing rather than reading another fragment.
     */
    private fun feed(activity: WorksDetailActivity) =
        activity.supportFragmentManager.fragments.first { it is LoopVideoFragment } as LoopVideoFragment

    /**
     * Row positions follow the dialog's list order; collectMoveAndUncollect relies on row 0 being
     * Default and row 1 being Trips.
     */
    private fun folderRow(fragment: LoopVideoFragment, position: Int) =
        fragment.folderDialog.contentView.findViewById<RecyclerView>(R.id.list).row(position)

    /**
     * V1: the feed opens at the chosen video, shows its author, and the play is recorded. An earlier test's
     * feed on the same video may record its own play late, so the count is only checked to have grown.
     */
    @Test
    fun feedOpensAtTheChosenVideoAndRecordsThePlay() {
        TestSupport.signIn()
        val waves = loopVideos().getValue("Waves")
        // openLoop answers the activity, and text and view look up its views by id.
        val screen = openLoop(waves["id"].asString)
        assertEquals("Marco", screen.text(R.id.tvNickName))
        // The count read before opening is the baseline, so any later play on Waves passes the
        // check, including one recorded late by another feed.
        TestSupport.waitUntil { loopVideos().getValue("Waves")["playNum"].asInt > waves["playNum"].asInt }
    }

    /** V2: a like shows at once and is stored; when the server refuses an unlike, the like shows again. */
    @Test
    fun likeShowsAtOnceAndIsUndoneWhenTheServerRefuses() {
        TestSupport.signIn()
        val id = loopVideos().getValue("Cat nap")["id"].asString
        val screen = openLoop(id)
        tap(screen.view(R.id.tvLike))
        // This is read right after the tap and before any server answer, so the label must change
        // locally; the expected "1" assumes Cat nap starts with no likes.
        assertEquals("1", screen.text(R.id.tvLike))
        // A non-null actResult means the like request has come back, so the server's isEnamoured
        // flag can be read.
        TestSupport.waitUntil { feed(screen).viewModel.actResult.value != null }
        assertTrue(loopVideos().getValue("Cat nap")["isEnamoured"].asBoolean)

        // The work is deleted with yuki's token, so the next unlike is refused by the server.
        call("person/deleteDesign", """{"id":"$id","designedType":"normal"}""", TestSupport.signIn("yuki@example.com", "secret3").token)
        // Signing in as yuki replaced the session, so the default user signs in again before
        // tapping.
        TestSupport.signIn()
        tap(screen.view(R.id.tvLike))
        // The unlike shows at once as "0"; the refusal then restores "1" and shows the failure
        // toast.
        assertEquals("0", screen.text(R.id.tvLike))
        TestSupport.waitUntil { screen.text(R.id.tvLike) == "1" }
        assertEquals(screen.getString(R.string.video_operation_fail), ShadowToast.getTextOfLatestToast())
    }

    /** V3: a tap collects into the default folder; "choose another" moves it; emptying the choice uncollects. */
    @Test
    fun collectMoveAndUncollect() {
        TestSupport.signIn()
        // This adds a second folder named Trips, so the folder dialog lists two rows.
        call("CollectFolder/insertOrUpdate", """{"delFlag":0,"isPubliclyVisible":true,"name":"Trips","type":"normal","userId":""}""")
        val id = loopVideos().getValue("Tram ride")["id"].asString
        val activity = openLoop(id)
        val fragment = feed(activity)

        tap(activity.view(R.id.tvCollect))
        TestSupport.waitUntil { fragment.collectAddedWindow.isShowing && activity.text(R.id.tvCollect) == "1" }
        // The first tap collects straight into Default without opening the folder dialog.
        assertEquals(mapOf("Default" to true, "Trips" to false), folders(id))

        tap(fragment.collectAddedWindow.contentView.findViewById(R.id.tvChooseAnother))
        TestSupport.waitUntil { fragment.folderDialog.isShowing }
        tap(folderRow(fragment, 0))
        // Tapping row 0 unticks Default and tapping row 1 ticks Trips; nothing is stored until
        // confirm.
        tap(folderRow(fragment, 1))
        tap(fragment.folderDialog.contentView.findViewById(R.id.confirm_button))
        // The wait is on the server, because confirming the dialog saves asynchronously.
        TestSupport.waitUntil { folders(id) == mapOf("Default" to false, "Trips" to true) }
        // Moving the work between folders keeps it collected, so the count stays at 1.
        assertEquals("1", activity.text(R.id.tvCollect))

        // The collected popup has to close on its own before the next tap.
        TestSupport.waitUntil { !fragment.collectAddedWindow.isShowing }
        tap(activity.view(R.id.tvCollect))
        // With the work already collected, a tap on collect opens the folder dialog instead of
        // collecting again.
        TestSupport.waitUntil { fragment.folderDialog.isShowing }
        // Trips is the only folder that holds the work, so unticking it leaves no folder chosen
        // and the work is uncollected.
        tap(folderRow(fragment, 1))
        tap(fragment.folderDialog.contentView.findViewById(R.id.confirm_button))
        TestSupport.waitUntil { activity.text(R.id.tvCollect) == "0" }
        assertEquals(mapOf("Default" to false, "Trips" to false), folders(id))
    }

    /** V4: "create folder" in the folder list asks a name, stores the folder and lists it. */
    @Test
    fun createCollectFolder() {
        // This test uses yuki, and the key check below expects that only Default existed before
        // Sea was created.
        TestSupport.signIn("yuki@example.com", "secret3")
        val waves = loopVideos().getValue("Waves")["id"].asString
        val activity = openLoop(waves)
        val fragment = feed(activity)
        tap(activity.view(R.id.tvCollect))
        TestSupport.waitUntil { fragment.collectAddedWindow.isShowing }
        tap(fragment.collectAddedWindow.contentView.findViewById(R.id.tvChooseAnother))
        TestSupport.waitUntil { fragment.folderDialog.isShowing }

        tap(fragment.folderDialog.contentView.findViewById(R.id.create))
        TestSupport.waitUntil { fragment.createWindow.isShowing }
        // Setting the text directly stands in for typing the folder name.
        fragment.createWindow.contentView.findViewById<EditText>(R.id.inputView).setText("Sea")
        tap(fragment.createWindow.contentView.findViewById(R.id.confirm_button))
        TestSupport.waitUntil { folders(waves).keys == setOf("Default", "Sea") }
        val rows = fragment.folderDialog.contentView.findViewById<RecyclerView>(R.id.list)
        // The folder dialog stays open and its list refreshes to show the new folder next to
        // Default.
        TestSupport.waitUntil { fragment.folderDialog.isShowing && rows.adapter?.itemCount == 2 }
    }

    /** V5: the follow button follows the author, and a second tap unfollows. */
    @Test
    fun followAndUnfollowTheAuthor() {
        // This sign-in only reads Marco's user id; the next line switches back to the default
        // user.
        val marcoId = TestSupport.signIn("marco@example.com", "secret2").userId
        TestSupport.signIn()
        val activity = openLoop(loopVideos().getValue("Waves")["id"].asString)
        tap(activity.view(R.id.tvFollow))
        // The button label changes before the server answers.
        assertEquals(activity.getString(R.string.video_is_followed), activity.text(R.id.tvFollow))
        // A non-null fansCount shows the follow request has come back, so the server's state can
        // be checked.
        TestSupport.waitUntil { feed(activity).viewModel.fansCount.value != null }
        // isInterest answers "follow" while following and "strange" when not, as both checks here
        // expect.
        assertEquals("follow", call("home/isInterest?sourceUserId=$marcoId").asString)
        tap(activity.view(R.id.tvFollow))
        assertEquals(activity.getString(R.string.video_follow), activity.text(R.id.tvFollow))
        TestSupport.waitUntil { call("home/isInterest?sourceUserId=$marcoId").asString == "strange" }
    }

    /** V8: the author's avatar opens the author's profile page inside the works screen. */
    @Test
    fun avatarOpensTheAuthorsProfile() {
        val marcoId = TestSupport.signIn("marco@example.com", "secret2").userId
        TestSupport.signIn()
        val activity = openLoop(loopVideos().getValue("Waves")["id"].asString)
        tap(activity.view(R.id.vAvatarBg))
        // The profile fragment carries the author's id under the "user_info" argument.
        TestSupport.waitUntil { activity.supportFragmentManager.fragments.any { it.arguments?.getString("user_info") == marcoId } }
        // The profile is added on top of the feed rather than replacing the activity.
        assertFalse(activity.supportFragmentManager.fragments.last() is LoopVideoFragment)
    }

    /** On one's own video the follow button gives way to the edit button; on another's it is the other way round. */
    @Test
    fun ownVideoOffersEditInsteadOfFollow() {
        TestSupport.signIn()
        // Tram ride belongs to the default user and Waves to Marco, which gives one own video and
        // one of another's.
        val own = openLoop(loopVideos().getValue("Tram ride")["id"].asString)
        assertEquals(View.GONE, own.view(R.id.tvFollow).visibility)
        assertEquals(View.VISIBLE, own.view(R.id.ivEdit).visibility)
        val other = openLoop(loopVideos().getValue("Waves")["id"].asString)
        assertEquals(View.VISIBLE, other.view(R.id.tvFollow).visibility)
        assertEquals(View.GONE, other.view(R.id.ivEdit).visibility)
    }

    /** Recreated (as on rotation), the screen keeps one feed, and Back leaves it. */
    @Test
    fun recreatedFeedStaysSingleAndBackLeaves() {
        TestSupport.signIn()
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), WorksDetailActivity::class.java)
            .putExtra("video_id", loopVideos().getValue("Waves")["id"].asString).putExtra("video_type", "normal")
        // The activity is built from an intent carrying video_id and video_type, so the controller
        // can recreate it.
        val controller = org.robolectric.Robolectric.buildActivity(WorksDetailActivity::class.java, intent).setup()
        controller.recreate()
        val activity = controller.get()
        assertEquals("Marco", activity.text(R.id.tvNickName))
        // Exactly one feed is expected after recreation, so a fragment added again next to the
        // restored one would fail this check.
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is LoopVideoFragment })
        activity.onBackPressed()
        // Back finishes the activity straight away instead of leaving an empty container behind.
        assertTrue(activity.isFinishing)
    }
}
