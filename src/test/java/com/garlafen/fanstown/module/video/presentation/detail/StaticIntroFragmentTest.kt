/*
 * Robolectric test of deleting an owned 3D photo through the intro tab's menu on a stub server.
 * The test opens "Harbour at dusk", waits for the owner's imgEdit button, and deletes through it.
 * It then checks the server no longer knows the title and that the success toast was the last one
 * shown.
 */
package com.garlafen.fanstown.module.video.presentation.detail

import android.view.View
import com.garlafen.app.realplay.TestSupport
import com.garlafen.fanstown.module.video.R
import com.garlafen.fanstown.module.video.WorkScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StaticIntroFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            TestSupport.startServer()
        }
    }

    /** V12: the intro tab's owner menu deletes the 3D photo; the page closes only once the server has deleted it. */
    @Test
    fun deleteThroughTheIntroMenu() {
        TestSupport.signIn()
        val screen = WorkScreens.open(WorkScreens.workId("Harbour at dusk", "static"), "static")
        val activity = screen.get()
        // The owner menu button appears only after the page loads the work, so the test waits
        // before deleting.
        TestSupport.waitUntil { activity.findViewById<View>(R.id.imgEdit)?.isShown == true }
        WorkScreens.deleteThroughMenu(activity, R.id.imgEdit)
        assertTrue(runCatching { WorkScreens.workId("Harbour at dusk", "static") }.isFailure)
        // The latest toast must be the success string, which is shown only after the server's
        // delete.
        assertEquals(activity.getString(R.string.video_delete_succeed), ShadowToast.getTextOfLatestToast())
        screen.destroy()
    }
}
