/*
 * Robolectric tests for the box control page. The page loads the box's state into its view model,
 * and taps on play, play mode and the interval are checked by polling the server's record for that
 * box. The second test taps play before any state has arrived and expects a tip instead of a
 * command. It then pushes an offline state into the view model's LiveData and expects the offline
 * dialog, which its button dismisses.
 */
package com.garlafen.module.box.presentation.play

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.garlafen.app.realplay.TestSupport
import com.garlafen.module.box.BoxFixtures
import com.garlafen.module.box.BoxFixtures.shown
import com.garlafen.module.box.BoxFixtures.tap
import com.garlafen.module.box.R
import com.garlafen.module.box.data.BoxState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BoxControlFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            BoxFixtures.server = TestSupport.startServer()
        }
    }

    /**
     * Returns the server's record for the box as a JSON object; it is polled because each control
     * call completes asynchronously.
     */
    private fun state(number: String) = BoxFixtures.get("boxHome/deviceSyncStatus?deviceNumber=$number")

    /** B9: the page reads the box's state; play, play mode and the interval reach the box through controlBoxDevice. */
    @Test
    fun controlsReachTheBox() {
        val box = BoxFixtures.bind("BX-CTRL-0001")
        val activity = BoxFixtures.open("page_box_control", box).get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<BoxControlFragment>().single()
        // The controls act only once a first state is known, so the test waits for it.
        TestSupport.waitUntil { fragment.viewModel.deviceState.value != null }
        // The interval label shows seconds with an "S" suffix, here the state's starting value.
        assertTrue(shown("15S").isNotEmpty())
        activity.findViewById<View>(R.id.playView).performClick()
        TestSupport.waitUntil { state(box.deviceNumber).get("playing").asBoolean }
        activity.findViewById<View>(R.id.ivPlayMode).performClick()
        // One tap on the mode button moves the play mode to 1.
        TestSupport.waitUntil { state(box.deviceNumber).get("playMode").asInt == 1 }
        activity.findViewById<View>(R.id.tvLoopInterval).performClick()
        // The interval picker lists its values as plain numbers; picking 20 sends it and relabels
        // the page "20S".
        TestSupport.waitUntil { shown("20").isNotEmpty() }
        tap("20")
        TestSupport.waitUntil { state(box.deviceNumber).get("intervalTime").asInt == 20 && shown("20S").isNotEmpty() }
    }

    /** B9: before the state is known nothing is sent and a tip says so; an offline box's state shows the offline dialog. */
    @Test
    fun unknownOrOfflineBoxIsNotControlled() {
        val box = BoxFixtures.bind("BX-CTRL-0002")
        val activity = BoxFixtures.open("page_box_control", box).get()
        // Tapped at once, before the state request has answered.
        activity.findViewById<View>(R.id.playView).performClick()
        TestSupport.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The box is offline or not showing the slideshow", ShadowToast.getTextOfLatestToast())
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<BoxControlFragment>().single()
        TestSupport.waitUntil { fragment.viewModel.deviceState.value != null }
        // Playing stays false, which shows the early tap sent nothing to the box.
        assertEquals(false, state(box.deviceNumber).get("playing").asBoolean)

        // No box answers the stub server, which holds every bound box online: the state an offline box reports.
        (fragment.viewModel.deviceState as MutableLiveData).value = BoxState(online = false, deviceNumber = box.deviceNumber)
        TestSupport.waitUntil { shown("The box is offline.").isNotEmpty() }
        tap("I see")
        TestSupport.waitUntil { shown("The box is offline.").isEmpty() }
    }
}
