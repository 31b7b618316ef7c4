/*
 * Robolectric tests that drive the box video detail page against a stub server started once for
 * the class. Each test signs in, opens a box work by its title through WorkScreens, acts on the
 * page's views and dialogs, and then checks the views or reads the work's state back from the
 * server. All tests share that server, so deleting "Bridge lights" makes any later title lookup
 * for it fail. Whether the page shows owner or visitor controls depends on who is signed in.
 */
package com.garlafen.fanstown.module.video.presentation.detail

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.app.base.AppContext
import com.garlafen.app.realplay.TestSupport
import com.garlafen.fanstown.module.video.R
import com.garlafen.fanstown.module.video.WorkScreens
import com.garlafen.fanstown.module.video.data.VideoApi
import com.garlafen.fanstown.module.video.presentation.report.ReportFragment
import com.garlafen.module.home.main.data.MainApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BoxVideoJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            TestSupport.startServer()
        }
    }

    /**
     * Because this is a getter, each use asks the service factory for a new VideoApi. None is
     * built when the test instance is constructed.
     */
    private val api get() = AppContext.serviceFactory().create(VideoApi::class.java)

    /**
     * Looks up the work id by title with type "box" and opens it. It then waits until tvTitle
     * shows that title, so callers act on a loaded page. `also` hands back the same screen handle.
     */
    private fun openBox(title: String) = WorkScreens.open(WorkScreens.workId(title, "box"), "box").also { screen ->
        TestSupport.waitUntil { screen.get().findViewById<TextView>(R.id.tvTitle)?.text == title }
    }

    /** V14: another user's box video shows its intro and author, with report and follow but no edit. */
    @Test
    fun viewABoxVideo() {
        TestSupport.signIn()
        val screen = openBox("Summit")
        val activity = screen.get()
        // The author is shown as Marco, so the default signed-in user is a visitor here. That is
        // why follow and report are visible and edit is hidden.
        assertEquals("Marco", activity.findViewById<TextView>(R.id.authorName).text)
        assertTrue(activity.findViewById<View>(R.id.btnFollow).isShown)
        assertFalse(activity.findViewById<View>(R.id.imgEdit).isShown)
        assertTrue(activity.findViewById<View>(R.id.ivReport).isShown)
        screen.destroy()
    }

    /** V13: submit waits for a reason and a text; then the report is sent and the page closes. */
    @Test
    fun reportAWork() {
        TestSupport.signIn()
        val screen = openBox("Summit")
        val activity = screen.get()
        // The report icon first opens a menu. Tapping its "Report" entry opens the reason list,
        // and waiting for "Spam or advertising" makes sure the reasons are loaded before fields
        // are read.
        activity.findViewById<View>(R.id.ivReport).performClick()
        TestSupport.waitUntil { WorkScreens.text("Report") != null }
        WorkScreens.tap("Report")
        TestSupport.waitUntil { WorkScreens.text("Spam or advertising") != null }
        val content = activity.findViewById<EditText>(R.id.edvContent)
        val submit = activity.findViewById<View>(R.id.btnSubmit)
        // Text alone, with no reason picked, must leave submit disabled.
        content.setText("Copied from my channel")
        assertFalse("no reason chosen", submit.isEnabled)
        WorkScreens.tap("Spam or advertising")
        // A picked reason with empty text must also leave it disabled, so both are required.
        content.setText("")
        assertFalse("no text", submit.isEnabled)
        content.setText("Copied from my channel")
        assertTrue(submit.isEnabled)
        submit.performClick()
        // A successful send is detected by the ReportFragment leaving the activity's fragment
        // manager.
        TestSupport.waitUntil { activity.supportFragmentManager.fragments.none { it is ReportFragment } }
        screen.destroy()
    }

    /** V15: the box button lists the user's boxes; none chosen is refused, one chosen with a message puts the work into its album. */
    @Test
    fun putAWorkIntoABoxAlbum() {
        val user = TestSupport.signIn()
        // Binds device "LR-4711" to the signed-in user on the server. This is what makes "Box
        // 4711" appear in the box picker.
        runBlocking {
            AppContext.serviceFactory().create(MainApi::class.java)
                .bindBoxCode(mapOf("deviceNumber" to "LR-4711", "type" to "1", "userId" to user.userId))
        }
        val screen = openBox("Summit")
        val activity = screen.get()
        val id = WorkScreens.workId("Summit", "box")
        activity.findViewById<View>(R.id.btnBox).performClick()
        TestSupport.waitUntil { WorkScreens.text("Box 4711") != null }
        // Confirming with no box picked must show the "Select an album" toast and must not open
        // the share dialog.
        WorkScreens.tap("Confirm")
        TestSupport.waitUntil { ShadowToast.getTextOfLatestToast() == "Select an album" }
        assertNull(WorkScreens.text("Share to the box"))
        activity.findViewById<View>(R.id.btnBox).performClick()
        TestSupport.waitUntil { WorkScreens.text("Box 4711") != null }
        // Picking the box before confirming opens the "Share to the box" dialog, which has a
        // message input.
        WorkScreens.tap("Box 4711")
        WorkScreens.tap("Confirm")
        TestSupport.waitUntil { WorkScreens.text("Share to the box") != null }
        WorkScreens.shown().filterIsInstance<EditText>().first { it.id == R.id.inputView }.setText("For the hall")
        WorkScreens.shown().first { it.id == R.id.btnConfirm }.performClick()
        // The box button's text changing to "1" marks the save as finished on the page. The server
        // is checked afterwards.
        TestSupport.waitUntil { activity.findViewById<TextView>(R.id.btnBox).text == "1" }
        val albums = runBlocking { api.getPublicAlbumList(id, pageNo = 1, pageSize = 10, userId = user.userId) }.data!!.records
        // single() also asserts that the list holds exactly one album, and `exist` says the work
        // is in it.
        assertTrue(albums.single().exist)
        screen.destroy()
    }

    /** V12: the owner's menu deletes the box video after a confirmation; the page closes once the server has deleted it. */
    @Test
    fun deleteOwnBoxVideo() {
        TestSupport.signIn()
        val screen = openBox("Bridge lights")
        val activity = screen.get()
        // The signed-in user owns "Bridge lights", so follow is hidden.
        assertFalse(activity.findViewById<View>(R.id.btnFollow).isShown)
        WorkScreens.deleteThroughMenu(activity, R.id.imgEdit)
        // workId throws once the title is no longer found, so a failed lookup proves the server
        // deleted the work.
        assertTrue(runCatching { WorkScreens.workId("Bridge lights", "box") }.isFailure)
        screen.destroy()
    }
}
