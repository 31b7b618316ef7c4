/*
 * One Robolectric test opens the video page with a URL and checks that the activity asks for
 * landscape and that the VideoView holds that URL. Through ShadowVideoView, which records calls
 * without decoding anything, it also checks that playback was started. Back must finish the page.
 */
package com.garlafen.module.box.presentation.video

import android.content.pm.ActivityInfo
import android.widget.VideoView
import com.garlafen.app.realplay.TestSupport
import com.garlafen.module.box.BoxFixtures
import com.garlafen.module.box.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVideoView

@RunWith(RobolectricTestRunner::class)
class VideoPlayerFragmentTest {

    /** B10: page_video_play plays key_video_url in a landscape VideoView; back leaves the page. */
    @Test
    fun previewPlaysTheGivenVideoInLandscape() {
        val screen = BoxFixtures.open("page_video_play", url = "http://127.0.0.1/files/preview.mp4")
        val activity = screen.get()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        val video = activity.findViewById<VideoView>(R.id.videoPlayer)
        assertEquals("http://127.0.0.1/files/preview.mp4", shadowOf(video).videoURIString)
        // START means start() was called on the view, not that frames played.
        assertEquals(ShadowVideoView.START, shadowOf(video).currentVideoState)
        activity.findViewById<android.view.View>(R.id.ivBack).performClick()
        TestSupport.waitUntil { activity.isFinishing }
    }
}
