/*
 * Covers the feedback page: one full submission with two gallery pictures and one empty submission
 * that is refused. The pictures come from answering the picker's activity-for-result request with
 * PNG files written to the cache dir, so the upload path runs without a real gallery. Success is
 * read from the sent toast and from the page leaving the fragment manager.
 */
package com.garlafen.module.home.main.presentation.me.settings

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.garlafen.app.realplay.TestSupport
import com.garlafen.module.home.R
import com.garlafen.module.home.main.presentation.me.Pages
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class IssuesFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestSupport.startServer()
        }
    }

    /** Feedback with two pictures picked from the gallery is uploaded and sent; the page closes. */
    @Test
    fun feedbackWithPicturesIsSent() {
        TestSupport.signIn()
        // Storage permissions are granted before the page opens, so the picker can be started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = Pages.main()
        activity.mainNavigator.showIssuesPage()
        val page = Pages.page<IssuesFragment>(activity)
        page.requireView().findViewById<EditText>(R.id.issuesContent).setText("The feed stops loading")
        page.requireView().findViewById<EditText>(R.id.editNumber).setText("13800000001")
        val pictures = page.requireView().findViewById<RecyclerView>(R.id.pictureList)
        // The picture list starts with a single cell; tapping its image view starts the picker.
        TestSupport.waitUntil { pictures.childCount == 1 }
        Pages.tap(pictures.getChildAt(0).findViewById(com.android.sdk.mediaselector.R.id.fiv))
        TestSupport.waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult
        // Each file holds a 20×20 ARGB bitmap written out as a PNG.
        val files = listOf("a.png", "b.png").map { name ->
            File(activity.cacheDir, name).also { f -> f.outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        }
        // Both URIs go into one ClipData, the form a picker uses to return several items.
        val clip = ClipData.newRawUri("pictures", Uri.fromFile(files[0])).apply { addItem(ClipData.Item(Uri.fromFile(files[1]))) }
        // The result answers the same intent the page started, so the page's result handler
        // receives it.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().apply { clipData = clip })
        // Three cells: the two pictures plus the cell that was there before.
        TestSupport.waitUntil { pictures.adapter!!.itemCount == 3 }

        Pages.tap(page.requireView().findViewById(R.id.confirm_button))
        TestSupport.waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.main_feedback_sent) }
        // After the toast, the test waits for the page to leave, which shows the send completed.
        TestSupport.waitUntil { !page.isAdded }
    }

    /** Without a description nothing is sent and the page stays. */
    @Test
    fun emptyFeedbackIsRefused() {
        TestSupport.signIn()
        val activity = Pages.main()
        activity.mainNavigator.showIssuesPage()
        val page = Pages.page<IssuesFragment>(activity)
        Pages.tap(page.requireView().findViewById(R.id.confirm_button))
        // With no description the toast asks for input, and the page stays added.
        TestSupport.waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.main_input_some) }
        assertTrue(page.isAdded)
    }
}
