/*
 * Drives single-picture selection with a cut through a fragment. The request for content is caught
 * as a started activity and answered with a 300×200 PNG from the cache directory. The path the
 * callback receives is decoded to check that a 200×200 square came back.
 */
package com.android.sdk.mediaselector.picture

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics mode makes bitmaps really encode and decode, so the cut picture's size can be
 * read from the file.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PictureSelectorUtilsTest {

    /** A picture picked for an avatar comes back as the path of its middle square. */
    @Test
    fun pickedPictureIsCutToItsMiddleSquare() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        // commitNow attaches the fragment at once, so it has a host activity when the selection
        // starts.
        activity.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        val picture = File(activity.cacheDir, "wide.png")
        picture.outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        var path: String? = null
        PictureSelectorUtils.selectSinglePicCut(fragment) { path = it }
        // Idling the main looper runs whatever the selection posted, so its content request has
        // started before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // The result reaches the activity as RESULT_OK with the file's uri as data; the next idle
        // runs what that result posts before path is read.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        shadowOf(Looper.getMainLooper()).idle()

        val cut = BitmapFactory.decodeFile(path!!)
        // The shorter side of 300×200 is 200, so a square cut is 200 by 200.
        assertEquals(200, cut.width)
        assertEquals(200, cut.height)
    }
}
