/*
 * Opens the main screen with camera permission granted, switches to the creation tab and checks
 * two ways out of it. The guide text's link starts an activity whose extras name the video page
 * and the video, and the start button puts CameraFragment on top.
 */
package com.garlafen.module.home.main.presentation.box

import android.Manifest
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.garlafen.app.realplay.TestSupport
import com.garlafen.module.home.R
import com.garlafen.module.home.main.MainScreen
import com.garlafen.module.home.main.presentation.creation.CameraFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IdeaFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestSupport.startServer()
        }
    }

    /** The creation tab: its guide link plays the tutorial on the box display page; start opens the camera. */
    @Test
    fun guideOpensTutorialAndStartOpensCamera() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = MainScreen.open()
        activity.findViewById<BottomNavigationView>(R.id.mainBottomBar).selectedItemId = R.id.main_idea
        MainScreen.settle()

        // The guide text must hold exactly one ClickableSpan; its onClick is called directly with
        // the view.
        val guide = activity.findViewById<TextView>(R.id.tvVideoGuide)
        (guide.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(guide) }
        // The shadow application records the started activity, so its intent can be read without
        // it running.
        val started = shadowOf(app).nextStartedActivity
        assertEquals("page_video_play", started.getStringExtra("key_page_type"))
        assertEquals("https://video.example/jeecg-boot/video/camera_video.mp4", started.getStringExtra("key_video_url"))

        activity.findViewById<TextView>(R.id.start).performClick()
        // No assertion follows: top() waits until a CameraFragment with a view is on top.
        MainScreen.top<CameraFragment>(activity)
    }
}
