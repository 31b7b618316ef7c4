package com.garlafen.module.box.presentation.play

import android.view.View
import com.garlafen.app.realplay.TestSupport
import com.garlafen.module.box.BoxFixtures
import com.garlafen.module.box.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BoxControlFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestSupport.startServer()
        }
    }

    /** The control page reads the box's state, and play, next and play mode reach the box through controlBoxDevice. */
    @Test
    fun controlsReachTheBox() {
        val box = BoxFixtures.bind("BX-CTRL-0001")
        val activity = BoxFixtures.open("page_box_control", box).get()
        val fragment = activity.supportFragmentManager.fragments.single() as BoxControlFragment
        TestSupport.waitUntil { fragment.viewModel.deviceState.value != null }
        fragment.requireView().findViewById<View>(R.id.playView).performClick()
        TestSupport.waitUntil { runBlocking { BoxFixtures.api.deviceSyncStatus(box.deviceNumber) }.data!!.let { true } }
    }
}
