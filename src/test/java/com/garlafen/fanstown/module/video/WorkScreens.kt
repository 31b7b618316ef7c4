package com.garlafen.fanstown.module.video

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.app.base.AppContext
import com.garlafen.app.realplay.TestSupport
import com.garlafen.module.home.main.data.MainApi
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** What the video jobs' tests share: a seeded work's id, its page as the route opens it, the windows shown over it. */
internal object WorkScreens {

    /** The id of the seeded work with this title, as the signed-in user's home list answers it. */
    fun workId(title: String, type: String): String = work(title, type).id

    fun workAuthor(title: String, type: String): String = work(title, type).sourceUserId

    private fun work(title: String, type: String) = runBlocking {
        AppContext.serviceFactory().create(MainApi::class.java)
            .reqWorksByPage(1, 100, AppContext.appDataSource().user().userId, "", type)
    }.data!!.records.first { it.title == title }

    /** WorksDetailActivity with the extras of route /module_video/play. */
    fun open(id: String, type: String): ActivityController<WorksDetailActivity> {
        TestSupport.routeFromThisApplication()
        val intent = Intent(RuntimeEnvironment.getApplication(), WorksDetailActivity::class.java)
            .putExtra("video_id", id).putExtra("video_type", type)
        return Robolectric.buildActivity(WorksDetailActivity::class.java, intent).setup()
    }

    /** Every shown view of every window (the activity, its dialogs and popups). */
    fun shown(): List<View> = TestSupport.shownViews()

    fun text(text: String): TextView? = shown().filterIsInstance<TextView>().lastOrNull { it.text.toString() == text }

    /** Taps the shown text, or the nearest clickable view around it. */
    fun tap(text: String) = TestSupport.tapHolder(text(text) ?: throw AssertionError("no \"$text\" shown"))

    /** Opens the owner's menu, taps Delete and confirms; returns once the page is closing. */
    fun deleteThroughMenu(activity: WorksDetailActivity, menu: Int) {
        activity.findViewById<View>(menu).performClick()
        TestSupport.waitUntil { text("Delete") != null }
        tap("Delete")
        TestSupport.waitUntil { shown().any { it.id == com.app.base.R.id.tvDialogPositive } }
        shown().first { it.id == com.app.base.R.id.tvDialogPositive }.performClick()
        TestSupport.waitUntil { activity.isFinishing }
    }
}
