/*
 * Robolectric test of the comment tab on a box video's detail page. It finds the "Summit" id with
 * a raw home-list call and launches WorksDetailActivity with an intent naming that work. It then
 * selects the second tab and reaches CommentFragment through the child fragments of the activity's
 * fragments. A comment is posted through the fragment's input popup, and the test waits for it at
 * the top of the list.
 */
package com.garlafen.fanstown.module.video.presentation.detail

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.garlafen.app.realplay.TestSupport
import com.garlafen.fanstown.module.video.R
import com.garlafen.fanstown.module.video.VideoTests.call
import com.garlafen.fanstown.module.video.VideoTests.row
import com.garlafen.fanstown.module.video.VideoTests.tap
import com.garlafen.fanstown.module.video.WorksDetailActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.app.base.R as BaseR

@RunWith(RobolectricTestRunner::class)
class CommentFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestSupport.startServer()
        }
    }

    /** V6 on a box video: its comment tab lists the work's comments and posts a new one. */
    @Test
    fun boxVideoCommentTabPostsAComment() {
        TestSupport.signIn()
        // Reads the first page of up to 20 box works and takes the id of the record titled
        // "Summit". first() throws if it is not on that page.
        val box = call("home/homePageList?designedType=box&type=&pageNo=1&pageSize=20").asJsonObject["records"].asJsonArray
            .map { it.asJsonObject }.first { it["title"].asString == "Summit" }["id"].asString
        val intent = Intent(RuntimeEnvironment.getApplication(), WorksDetailActivity::class.java)
            .putExtra("video_id", box).putExtra("video_type", "box")
        // setup() takes the activity through create, start and resume, so its views exist on
        // return.
        val activity = Robolectric.buildActivity(WorksDetailActivity::class.java, intent).setup().get()
        // Waits for both tabs to exist before selecting index 1, the comment tab.
        TestSupport.waitUntil { activity.findViewById<TabLayout>(R.id.tabVideo)?.tabCount == 2 }
        activity.findViewById<TabLayout>(R.id.tabVideo).getTabAt(1)!!.select()
        // CommentFragment sits in a child fragment manager, which is why the lookup flattens the
        // children. A non-null view means it has been created.
        TestSupport.waitUntil { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .any { it is CommentFragment && it.view != null } }
        val tab = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it is CommentFragment } as CommentFragment

        // Tapping the write field opens the input popup. Its fields come from the base module's
        // layout, hence the BaseR ids.
        tap(tab.requireView().findViewById(R.id.commentEtWrite))
        TestSupport.waitUntil { tab.commentInputPopup.isShowing }
        tab.commentInputPopup.contentView.findViewById<EditText>(BaseR.id.etComment).setText("Great view")
        tap(tab.commentInputPopup.contentView.findViewById(BaseR.id.btnSend))
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rvComments)
        // The new comment is expected in row 0, ahead of older ones.
        TestSupport.waitUntil { list.row(0).findViewById<TextView>(R.id.content)?.text.toString() == "Great view" }
    }
}
