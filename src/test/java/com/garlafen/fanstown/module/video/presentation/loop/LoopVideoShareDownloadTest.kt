package com.garlafen.fanstown.module.video.presentation.loop

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.base.AppContext
import com.app.base.data.DataContext
import com.garlafen.app.realplay.TestSupport
import com.garlafen.fanstown.module.video.R
import com.garlafen.fanstown.module.video.WorkScreens
import com.garlafen.fanstown.module.video.data.VideoApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class LoopVideoShareDownloadTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            TestSupport.startServer()
        }
    }

    private val api get() = AppContext.serviceFactory().create(VideoApi::class.java)

    /** The loop video as the server now answers it to the signed-in user. */
    private fun saved(id: String) = runBlocking {
        api.videoContentList(mapOf("firstDesignedVideoId" to id, "enterType" to "", "designedType" to "normal",
            "pageNo" to 1, "pageSize" to 10, "keyword" to "", "labels" to ""))
    }.data!!.records.first()

    /** The feed opened on a work, and a tap on one of its page's buttons. */
    private fun openAndTap(id: String, button: Int) = WorkScreens.open(id, "normal").also { screen ->
        val list = screen.get().findViewById<RecyclerView>(R.id.rvVideos)
        TestSupport.waitUntil { list.findViewById<View>(button) != null }
        list.findViewById<View>(button).performClick()
    }

    /** V9: without WeChat the share menu offers friends and the link; a friend share counts, on the server and on the page, and opens the chat list with the work. */
    @Test
    fun shareALoopVideo() {
        TestSupport.signIn()
        val id = WorkScreens.workId("Waves", "normal")
        val screen = openAndTap(id, R.id.tvShareCount)
        TestSupport.waitUntil { WorkScreens.text("Copy link") != null }
        assertNull(WorkScreens.text("WeChat"))
        WorkScreens.tap("Copy link")
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.startsWith(DataContext.baseWebUrl() + "ec-share/?url="))

        screen.get().findViewById<View>(R.id.tvShareCount).performClick()
        TestSupport.waitUntil { WorkScreens.text("Friends") != null }
        WorkScreens.tap("Friends")
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(4, started.getIntExtra("page_type", 0))
        assertTrue(started.getStringExtra("shared_json")!!.contains("\"id\":\"$id\""))
        TestSupport.waitUntil { saved(id).shareNum == 1 }
        assertEquals("1", screen.get().findViewById<TextView>(R.id.tvShareCount).text.toString())
        screen.destroy()
    }

    /** V9 rule: a Chinese locale lists WeChat chat and moments even where WeChat is not installed. */
    @Test
    @Config(qualifiers = "zh")
    fun aChineseLocaleOffersWeChat() {
        TestSupport.signIn()
        val screen = openAndTap(WorkScreens.workId("Waves", "normal"), R.id.tvShareCount)
        TestSupport.waitUntil { WorkScreens.text("Copy link") != null }
        assertTrue(WorkScreens.text("WeChat")!!.isShown && WorkScreens.text("Moments")!!.isShown)
        screen.destroy()
    }

    /** The page's fragment, which Aria calls back as the download goes. */
    private fun feed(screen: org.robolectric.android.controller.ActivityController<*>) =
        (screen.get() as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filterIsInstance<LoopVideoFragment>().single()

    /** V10: a free, downloadable work downloads without a question; Aria fetches the file, which is saved, counted and shown. */
    @Test
    fun downloadALoopVideo() {
        TestSupport.signIn()
        // What a phone has: the permissions granted at install, free space and the download folder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowStatFs.registerStats("/sdcard/Download", 1000, 1000, 1000)
        File("/sdcard/Download").mkdirs()
        val id = WorkScreens.workId("Waves", "normal")
        val file = File("/sdcard/Download/$id.mp4").apply { delete() }
        val screen = openAndTap(id, R.id.tvDownloadCount)
        TestSupport.waitUntil { ShadowToast.getTextOfLatestToast() == "Saved to Download" }
        val list = screen.get().findViewById<RecyclerView>(R.id.rvVideos)
        TestSupport.waitUntil { list.findViewById<TextView>(R.id.tvDownloadCount).text == "1" }
        assertEquals(1, saved(id).downloadNum)
        assertEquals(URL(saved(id).getUrl()).readBytes().toList(), file.readBytes().toList())
        file.delete()
        screen.destroy()
    }

    /** V10 rules: a work the author keeps is refused; a fans-only one asks to follow first, then goes on. */
    @Test
    fun downloadRules() {
        TestSupport.signIn("yuki@example.com", "secret3")
        val id = WorkScreens.workId("Cat nap", "normal")
        val author = WorkScreens.workAuthor("Cat nap", "normal")
        runBlocking { api.insertOrUpdateDesignedVideo(mapOf("id" to id, "isDownload" to false)) }
        TestSupport.signIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val kept = openAndTap(id, R.id.tvDownloadCount)
        TestSupport.waitUntil { WorkScreens.text("The author does not allow downloading this video") != null }
        WorkScreens.shown().last { it.id == com.app.base.R.id.tvDialogPositive }.performClick()
        kept.destroy()

        TestSupport.signIn("yuki@example.com", "secret3")
        runBlocking { api.insertOrUpdateDesignedVideo(mapOf("id" to id, "isDownload" to true, "subscribeType" to "fans")) }
        TestSupport.signIn()
        val fansOnly = openAndTap(id, R.id.tvDownloadCount)
        TestSupport.waitUntil { WorkScreens.text("Only fans can download this video") != null }
        WorkScreens.tap("Follow and download")
        TestSupport.waitUntil { runBlocking { api.getUserIsInterest(author) }.data == "follow" }
        assertTrue(saved(id).interestUser)
        assertNull(WorkScreens.text("The author does not allow downloading this video"))
        fansOnly.destroy()
    }

    /** V12: the owner's menu deletes a loop video after a confirmation; it leaves the server and the feed. */
    @Test
    fun deleteOwnLoopVideo() {
        TestSupport.signIn()
        val id = WorkScreens.workId("Tram ride", "normal")
        val screen = openAndTap(id, R.id.ivEdit)
        TestSupport.waitUntil { WorkScreens.text("Delete") != null }
        WorkScreens.tap("Delete")
        TestSupport.waitUntil { WorkScreens.text("Delete this video? It cannot be restored.") != null }
        WorkScreens.shown().last { it.id == com.app.base.R.id.confirm_button }.performClick()
        TestSupport.waitUntil { feed(screen).adapter.dataSource.none { it.id == id } }
        assertTrue(runCatching { WorkScreens.workId("Tram ride", "normal") }.isFailure)
        screen.destroy()
    }
}
