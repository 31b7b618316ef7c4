/*
 * Robolectric tests for the 3D photo ("static") detail page against a stub server shared by the
 * class. They cover the web viewer URL, the recreate button and its fans-only rule, and the
 * full-screen guide's saved flag. They also cover the owner's delete, uncollecting through the
 * folder list, and Back leaving full screen. openPhoto waits until the title is shown. Results are
 * checked on the page, in the started intent, or by reading back through VideoApi.
 */
package com.garlafen.fanstown.module.video.presentation.detail

import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import com.android.common.web.WebEditFragment
import com.app.base.AppContext
import com.app.base.data.DataContext
import com.garlafen.app.realplay.TestSupport
import com.garlafen.fanstown.module.video.R
import com.garlafen.fanstown.module.video.WorkScreens
import com.garlafen.fanstown.module.video.data.VideoApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImageModelJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            TestSupport.startServer()
        }
    }

    /**
     * A getter, so each use creates a new VideoApi from the service factory.
     */
    private val api get() = AppContext.serviceFactory().create(VideoApi::class.java)

    /**
     * Opens the work found by title with type "static" and waits until titleText shows that title
     * before returning the screen.
     */
    private fun openPhoto(title: String) = WorkScreens.open(WorkScreens.workId(title, "static"), "static").also { screen ->
        TestSupport.waitUntil { screen.get().findViewById<TextView>(R.id.titleText)?.text == title }
    }

    /** V16: the 3D photo loads in the viewer; recreate opens the web editor; the guide's "don't show again" is saved. */
    @Test
    fun viewA3DPhotoAndRecreateFromIt() {
        TestSupport.signIn()
        // Sets isGuide on the server. Signing in again reloads the user, so the page shows the
        // guide.
        runBlocking { api.postUserInfo(mapOf("isGuide" to true)) }
        TestSupport.signIn()
        val id = WorkScreens.workId("Alpine lake", "static")
        val screen = openPhoto("Alpine lake")
        val activity = screen.get()
        // single() also asserts that exactly one WebView is on screen. Its shadow records the last
        // URL loaded.
        val web = WorkScreens.shown().filterIsInstance<WebView>().single()
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith(DataContext.baseWebUrl() + "pc-model-viewer?page=viewer&url="))

        TestSupport.waitUntil { activity.findViewById<View>(R.id.btnCreate)?.isShown == true }
        activity.findViewById<View>(R.id.btnCreate).performClick()
        // Recreate starts an activity. Its extras name WebEditFragment as the fragment to host and
        // the URL to load, which carries the model id and the author's id.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebEditFragment::class.java.name, started.getStringExtra("fragment_class_key"))
        assertTrue(started.getStringExtra("url_key")!!.endsWith("pc-model-viewer?page=focus79&modelId=$id&sourceUserId=" +
                WorkScreens.workAuthor("Alpine lake", "static")))
        // Full screen brings up the guide with its jumpNext checkbox. Checking it and pressing
        // startBtn saves the choice.
        activity.findViewById<View>(R.id.fullScreen).performClick()
        TestSupport.waitUntil { WorkScreens.shown().any { it.id == R.id.jumpNext } }
        WorkScreens.shown().filterIsInstance<CheckBox>().single { it.id == R.id.jumpNext }.isChecked = true
        WorkScreens.shown().single { it.id == R.id.startBtn }.performClick()
        // The local user's flag clears first. A fresh sign-in then shows the server kept isGuide
        // false.
        TestSupport.waitUntil { !AppContext.appDataSource().user().isGuide }
        assertFalse(TestSupport.signIn().isGuide)

        screen.destroy()
    }

    /** V16 rule: recreating a fans-only photo needs a follow of its author. */
    @Test
    fun recreateAFansOnlyPhotoNeedsAFollow() {
        // While signed in as yuki, the work is switched to subscribeType "fans". The default user
        // is then signed back in.
        TestSupport.signIn("yuki@example.com", "secret3")
        val id = WorkScreens.workId("Market faces", "static")
        val author = WorkScreens.workAuthor("Market faces", "static")
        runBlocking { api.editModel(mapOf("id" to id, "subscribeType" to "fans")) }
        TestSupport.signIn()
        val stranger = openPhoto("Market faces")
        // The default user does not follow the author yet, so btnCreate must be GONE, not merely
        // hidden.
        TestSupport.waitUntil { stranger.get().findViewById<View>(R.id.btnCreate)?.visibility == View.GONE }
        stranger.destroy()
        // Following the author on the server, then opening the page again, must make recreate
        // visible.
        runBlocking { api.insertOrUpdateInterestUser(mapOf("sourceUserId" to author, "interestUserState" to "interest")) }
        val fan = openPhoto("Market faces")
        TestSupport.waitUntil { fan.get().findViewById<View>(R.id.btnCreate)?.isShown == true }
        fan.destroy()
    }

    /** V12: the owner sees delete instead of report and follow; a confirmed delete removes the photo and closes the page. */
    @Test
    fun deleteOwn3DPhoto() {
        TestSupport.signIn()
        val screen = openPhoto("Harbour at dusk")
        val activity = screen.get()
        assertTrue(activity.findViewById<View>(R.id.btnFullMore).isShown)
        // The owner's layout has no report button at all, so findViewById returns null.
        assertEquals(null, activity.findViewById<View>(R.id.btnReport))
        assertFalse(activity.findViewById<View>(R.id.followBtn).isShown)
        WorkScreens.deleteThroughMenu(activity, R.id.btnFullMore)
        assertTrue(runCatching { WorkScreens.workId("Harbour at dusk", "static") }.isFailure)
        screen.destroy()
    }

    /** V3: un-checking the photo's folder in the folder list uncollects it on the server; the count drops by one. */
    @Test
    fun uncollectThroughTheFolderList() {
        val me = TestSupport.signIn().userId
        val id = WorkScreens.workId("Alpine lake", "static")
        // Collects the photo into folder "3" first, so there is a collection to undo and the count
        // includes it.
        runBlocking { api.collectOrCancel(mapOf("collectFolderId" to "3", "collectState" to "collect", "collectType" to "static",
            "modelId" to id, "sourceUserId" to WorkScreens.workAuthor("Alpine lake", "static"))) }
        val screen = openPhoto("Alpine lake")
        val count = screen.get().findViewById<TextView>(R.id.collectNum)
        val before = count.text.toString().toInt()
        screen.get().findViewById<View>(R.id.flCollect).performClick()
        // The folder list shows "Default" checked. Tapping it unchecks it, and the last
        // confirm_button is used because earlier dialogs may still be in the view tree.
        TestSupport.waitUntil { WorkScreens.text("Default") != null }
        WorkScreens.tap("Default")
        WorkScreens.shown().last { it.id == R.id.confirm_button }.performClick()
        // The count must drop by exactly one, for example from 5 to 4.
        TestSupport.waitUntil { count.text == (before - 1).toString() }
        assertFalse(runBlocking { api.reqStereoPhoto(modelId = id, userId = me) }.data!!.collect)
        screen.destroy()
    }

    /** V16: in full screen the first Back only leaves it; the next one closes the page. */
    @Test
    fun backLeavesFullScreenFirst() {
        TestSupport.signIn()
        val screen = openPhoto("Alpine lake")
        val activity = screen.get()
        activity.findViewById<View>(R.id.fullScreen).performClick()
        // The first Back only leaves full screen, so the activity is not finishing. The second
        // closes the page.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        screen.destroy()
    }
}
