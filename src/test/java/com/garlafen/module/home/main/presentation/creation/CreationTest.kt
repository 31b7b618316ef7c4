package com.garlafen.module.home.main.presentation.creation

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.app.base.AppContext
import com.app.base.exo.ExoPlayerCacheProvider
import com.app.base.push.PushEventCenter
import com.garlafen.app.realplay.TestSupport
import com.garlafen.module.home.R
import com.garlafen.module.home.main.MainScreen
import com.garlafen.module.home.main.data.MainApi
import com.garlafen.module.home.main.presentation.me.video.CollectVideoListFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.io.File
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class CreationTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestSupport.startServer()
        }
    }

    private fun video(activity: Activity, size: Int) =
        File(activity.cacheDir, "clip-$size.mp4").apply { writeBytes(Random(size).nextBytes(size)) }

    private val api get() = AppContext.serviceFactory().create(MainApi::class.java)

    /** The camera page's album button picks a video, which opens the creation editor with it. */
    @Test
    fun cameraAlbumPickOpensEditor() {
        val activity = MainScreen.open()
        activity.mainNavigator.openCameraPage()
        val camera = MainScreen.top<CameraFragment>(activity)
        MainScreen.withText(camera.requireView(), activity.getString(com.android.sdk.mediaselector.R.string.camera_album))!!.performClick()
        MainScreen.settle()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        val clip = video(activity, 1000)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(clip)))

        val editor = MainScreen.top<CreationFragment>(activity)
        assertEquals(clip.readBytes().toList(), File(editor.requireArguments().getString("filePath")!!).readBytes().toList())
    }

    /**
     * The cover is picked on the preview, which plays the clip; a title enables publishing; the video goes up
     * in 5 MB pieces and is merged into a work of that title, which "My works" shows in the default portfolio.
     */
    @Test
    fun publishUploadsInPiecesAndMerges() {
        val activity = MainScreen.open()
        val clip = video(activity, 6 * 1024 * 1024)
        activity.mainNavigator.editCreationPage(clip.path, "")
        val editor = MainScreen.top<CreationFragment>(activity)
        val view = editor.requireView()
        // The preview plays the clip once its permissions are granted; the player's cache starts there, as in a new process.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        ReflectionHelpers.setField(ExoPlayerCacheProvider, "mCache", null)
        view.findViewById<View>(R.id.iv_picture).performClick()
        MainScreen.top<VideoPreviewFragment>(activity).requireView().findViewById<TextView>(R.id.tvConfirm).performClick()
        MainScreen.settle()
        assertFalse(view.findViewById<TextView>(R.id.btn_confirm).isEnabled)
        view.findViewById<EditText>(R.id.etTitle).setText("Night ferry")
        view.findViewById<TextView>(R.id.btn_confirm).performClick()
        TestSupport.waitUntil { editor.completeWindow.isShowing }

        val userId = AppContext.appDataSource().user().userId
        val work = runBlocking { api.getMyWorks("static", 1, 50, userId = userId) }.data!!.records.single { it.title == "Night ferry" }
        assertFalse(clip.exists())
        editor.completeWindow.contentView.findViewById<View>(R.id.tvWorkList).performClick()
        val works = MainScreen.top<CollectVideoListFragment>(activity)
        TestSupport.waitUntil { MainScreen.withText(works.requireView(), "Night ferry") != null }
    }

    /**
     * Labels added on the page are published joined by commas in the order added, a repeated one too; a tapped
     * label is removed (a second tap while that is pending does nothing), and so is one that moved up after it.
     */
    @Test
    fun publishSendsRepeatedLabelsInOrder() {
        val activity = MainScreen.open()
        activity.mainNavigator.editCreationPage(video(activity, 10).path, "")
        val editor = MainScreen.top<CreationFragment>(activity)
        val view = editor.requireView()
        val cells = view.findViewById<ViewGroup>(R.id.rvLabels)
        for ((added, label) in listOf("a", "b", "a", "c").withIndex()) {
            TestSupport.waitUntil { cells.childCount == added + 1 }
            cells.getChildAt(added).performClick()
            editor.createWindow.contentView.findViewById<EditText>(com.app.base.R.id.inputView).setText(label)
            editor.createWindow.contentView.findViewById<TextView>(com.app.base.R.id.confirm_button).performClick()
            MainScreen.settle()
        }
        MainScreen.withText(cells, "b")!!.apply { performClick(); performClick() }
        MainScreen.settle()
        MainScreen.withText(cells, "c")!!.performClick()
        MainScreen.settle()
        view.findViewById<EditText>(R.id.etTitle).setText("Twin labels")
        view.findViewById<TextView>(R.id.btn_confirm).performClick()
        TestSupport.waitUntil { editor.completeWindow.isShowing }

        val userId = AppContext.appDataSource().user().userId
        val work = runBlocking { api.getMyWorks("static", 1, 50, userId = userId) }.data!!.records.single { it.title == "Twin labels" }
        assertEquals("a,a", work.labels)
    }

    /** With no portfolio yet, the editor offers to create one; the new portfolio is stored, named on the page and published into. */
    @Test
    fun emptyPortfolioPromptCreatesPortfolio() {
        val activity = MainScreen.open()
        activity.mainNavigator.editCreationPage(video(activity, 10).path, "")
        val editor = MainScreen.top<CreationFragment>(activity)
        TestSupport.waitUntil { editor.emptyWindow.isShowing }
        editor.emptyWindow.contentView.findViewById<TextView>(R.id.btnCreatePortfolio).performClick()
        MainScreen.settle()
        val popup = editor.createPopup.contentView
        assertFalse(popup.findViewById<TextView>(com.app.base.R.id.btnComplete).isEnabled)
        popup.findViewById<EditText>(com.app.base.R.id.inputView).setText("Harbours")
        popup.findViewById<TextView>(com.app.base.R.id.btnComplete).performClick()

        TestSupport.waitUntil { editor.requireView().findViewById<TextView>(R.id.tvSelectedPortfolio).text == "Harbours" }
        val userId = AppContext.appDataSource().user().userId
        val portfolio = runBlocking { api.getPortfolioList(userId) }.data!!.single()
        assertEquals("Harbours", portfolio.name)
        // The work is published into the portfolio the page names.
        editor.requireView().findViewById<EditText>(R.id.etTitle).setText("Quay")
        editor.requireView().findViewById<TextView>(R.id.btn_confirm).performClick()
        TestSupport.waitUntil { editor.completeWindow.isShowing }
        val works = runBlocking { api.queryPersonDesignedList(portfolio.id, 0, userId, 1, 50) }.data!!.records
        assertEquals(listOf("Quay"), works.map { it.title })
    }

    /** The preview's confirm hands the frame shown as the cover ("video_cover") and closes the preview. */
    @Test
    fun previewConfirmSendsCover() {
        val activity = MainScreen.open()
        val covers = mutableListOf<String?>()
        PushEventCenter.receiverMessage<String>("video_cover").observeForever { covers += it }
        activity.mainNavigator.openPreviewPage(video(activity, 10).path)
        val preview = MainScreen.top<VideoPreviewFragment>(activity)
        preview.requireView().findViewById<TextView>(R.id.tvConfirm).performClick()
        MainScreen.settle()
        assertTrue(covers.single()!!.endsWith(".jpg"))
        assertFalse(preview.isAdded)
    }
}
