/*
 * Robolectric tests of the owner's edit page for 3D photos, box videos and loop ("normal") videos
 * against a stub server. openEdit opens a work, presses the type's menu button and "Edit", and
 * waits for btn_confirm. Each test changes fields, labels, switches or the portfolio, presses
 * confirm, and then polls the server through VideoApi until the change shows. Each kind of work
 * stores its text field differently, so the checks are per type.
 */
package com.garlafen.fanstown.module.video.presentation.edit

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.app.base.AppContext
import com.garlafen.app.realplay.TestSupport
import com.garlafen.fanstown.module.video.R
import com.garlafen.fanstown.module.video.WorkScreens
import com.garlafen.fanstown.module.video.data.VideoApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EditWorkTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            TestSupport.startServer()
        }
    }

    /**
     * Reads the photo back for the signed-in user. `data!!` throws if the response carries no
     * data.
     */
    private fun savedPhoto(id: String) = runBlocking {
        AppContext.serviceFactory().create(VideoApi::class.java).reqStereoPhoto(modelId = id, userId = AppContext.appDataSource().user().userId)
    }.data!!

    /** Opens the owner's menu (on the intro tab, or the loop video's page) and its edit page. */
    private fun openEdit(title: String, type: String) = WorkScreens.open(WorkScreens.workId(title, type), type).also { screen ->
        val activity = screen.get()
        // Loop videos use ivEdit as their menu button, and every other type uses imgEdit.
        val menu = if (type == "normal") R.id.ivEdit else R.id.imgEdit
        TestSupport.waitUntil { activity.findViewById<View>(menu)?.isShown == true }
        activity.findViewById<View>(menu).performClick()
        TestSupport.waitUntil { WorkScreens.text("Edit") != null }
        WorkScreens.tap("Edit")
        TestSupport.waitUntil { activity.findViewById<View>(R.id.btn_confirm)?.isShown == true }
    }

    /** V11: the owner changes a 3D photo's title, intro, labels and visibility; the server keeps them and the page shows them. */
    @Test
    fun editOwn3DPhoto() {
        TestSupport.signIn()
        val id = WorkScreens.workId("Harbour at dusk", "static")
        val screen = openEdit("Harbour at dusk", "static")
        val activity = screen.get()
        val title = activity.findViewById<EditText>(R.id.etTitle)
        val confirm = activity.findViewById<View>(R.id.btn_confirm)
        // An empty title must disable confirm.
        title.setText("")
        assertFalse(confirm.isEnabled)
        title.setText("Harbour at night")
        activity.findViewById<EditText>(R.id.etIntroduce).setText("Lights on the water")
        // The label cells live in the EditFragment's rvLabels. single() asserts there is exactly
        // one EditFragment.
        val labels = activity.supportFragmentManager.fragments.filterIsInstance<EditFragment>().single()
            .requireView().findViewById<ViewGroup>(R.id.rvLabels)
        // Re-reads the children on each call, because the list changes after each tap.
        fun cells() = (0 until labels.childCount).map { labels.getChildAt(it) as TextView }
        // A second tap while its removal is pending does nothing.
        cells().first { it.text == "city" }.apply { performClick(); performClick() }
        // Removing "city" leaves "sea" plus an empty cell, which is the entry used to add a label.
        TestSupport.waitUntil { cells().map { it.text.toString() } == listOf("sea", "") }
        cells().first { it.text == "sea" }.performClick()
        TestSupport.waitUntil { cells().size == 1 }
        // Tapping the empty cell opens an inputView. The last matching views are used, since
        // earlier dialogs may still be attached.
        cells().single().performClick()
        TestSupport.waitUntil { WorkScreens.shown().any { it.id == R.id.inputView } }
        WorkScreens.shown().filterIsInstance<EditText>().last { it.id == R.id.inputView }.setText("night")
        WorkScreens.shown().last { it.id == R.id.confirm_button }.performClick()
        // Turning switchVisible off is what the server stores as isPubliclyVisible false.
        activity.findViewById<CompoundButton>(R.id.switchVisible).isChecked = false
        confirm.performClick()
        TestSupport.waitUntil { activity.findViewById<TextView>(R.id.tvTitle)?.text == "Harbour at night" }
        val work = savedPhoto(id)
        assertEquals("Harbour at night", work.title)
        assertEquals("Lights on the water", work.intro)
        // The server keeps the labels as one string, here just "night".
        assertEquals("night", work.labels)
        assertFalse(work.isPubliclyVisible)
        screen.destroy()
    }

    /** V11: a box video saves its title through the box call; a loop video's text field is its intro, saved with the download switch. */
    @Test
    fun eachKindOfWorkSavesItsOwnFields() {
        TestSupport.signIn()
        val box = openEdit("Bridge lights", "box")
        box.get().findViewById<EditText>(R.id.etTitle).setText("Bridge at night")
        box.get().findViewById<View>(R.id.btn_confirm).performClick()
        TestSupport.waitUntil { box.get().findViewById<TextView>(R.id.tvTitle)?.text == "Bridge at night" }
        // workId throws if no box work has the new title, so this line is itself the check.
        WorkScreens.workId("Bridge at night", "box")
        box.destroy()

        val id = WorkScreens.workId("Tram ride", "normal")
        val loop = openEdit("Tram ride", "normal")
        val text = loop.get().findViewById<EditText>(R.id.etTitle)
        // For a loop video, etTitle holds the intro ("Through the old town"), not the title.
        assertEquals("Through the old town", text.text.toString())
        text.setText("Night tram")
        loop.get().findViewById<CompoundButton>(R.id.switchDynamic).isChecked = false
        loop.get().findViewById<View>(R.id.btn_confirm).performClick()
        val api = AppContext.serviceFactory().create(VideoApi::class.java)
        // Asks for a one-item page that starts with this video, so records.first() is the edited
        // one.
        val params = mapOf("firstDesignedVideoId" to id, "enterType" to "", "designedType" to "normal", "pageNo" to 1, "pageSize" to 1)
        TestSupport.waitUntil { runBlocking { api.videoContentList(params) }.data!!.records.first().intro == "Night tram" }
        val saved = runBlocking { api.videoContentList(params) }.data!!.records.first()
        // The title stays "Tram ride", and switching switchDynamic off saves isDownload as false.
        assertEquals("Tram ride", saved.title)
        assertFalse(saved.isDownload)
        loop.destroy()
    }

    /** V11: a user without portfolios creates one from the edit page, picks it, and the photo is saved into it. */
    @Test
    fun putA3DPhotoIntoANewPortfolio() {
        TestSupport.signIn("yuki@example.com", "secret3")
        val id = WorkScreens.workId("Market faces", "static")
        val screen = openEdit("Market faces", "static")
        val activity = screen.get()
        // Tapping the portfolio field opens a picker. yuki has no portfolios there, so the test
        // creates one through btnCreatePortfolio.
        activity.findViewById<View>(R.id.tvSelectedPortfolio).performClick()
        TestSupport.waitUntil { WorkScreens.shown().any { it.id == R.id.btnCreatePortfolio } }
        WorkScreens.shown().single { it.id == R.id.btnCreatePortfolio }.performClick()
        TestSupport.waitUntil { WorkScreens.shown().any { it.id == R.id.btnComplete } }
        WorkScreens.shown().filterIsInstance<EditText>().last { it.id == R.id.inputView }.setText("Portraits")
        WorkScreens.shown().single { it.id == R.id.btnComplete }.performClick()
        // Finds the groupName label reading "Portraits". Its parent is clicked because the whole
        // row takes the selection.
        fun row() = WorkScreens.shown().firstOrNull { it.id == R.id.groupName && (it as TextView).text == "Portraits" }
        TestSupport.waitUntil { row() != null }
        (row()!!.parent as View).performClick()
        WorkScreens.shown().last { it.id == R.id.btnConfirm }.performClick()
        // The chosen name appears on the page before saving, and the save is then polled on the
        // server.
        assertEquals("Portraits", activity.findViewById<TextView>(R.id.tvSelectedPortfolio).text)
        activity.findViewById<View>(R.id.btn_confirm).performClick()
        TestSupport.waitUntil { savedPhoto(id).portfolioName == "Portraits" }
        screen.destroy()
    }
}
