package com.garlafen.module.box.presentation.album

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.app.base.AppContext
import com.garlafen.app.realplay.TestSupport
import com.garlafen.module.box.BoxFixtures
import com.garlafen.module.box.BoxFixtures.shown
import com.garlafen.module.box.R
import com.garlafen.module.box.data.BoxDevice
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LivingRoomAlbumTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            BoxFixtures.server = TestSupport.startServer()
        }
    }

    private fun album(box: BoxDevice, type: Int) =
        runBlocking { BoxFixtures.api.getAlbumContentList(box.chamberAlbumId, type, 1, 20) }.data!!.records

    /** The signed-in user's own works, as the add page lists them. */
    private fun myWorks(box: BoxDevice) = runBlocking {
        BoxFixtures.api.getRemainWorksList(box.chamberAlbumId, AppContext.appDataSource().user().userId, 1, 20)
    }.data!!.records

    private inline fun <reified T : Fragment> page(activity: FragmentActivity): View {
        TestSupport.waitUntil { activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.any { it is T && it.view != null } }
        return activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.first { it is T }.requireView()
    }

    /** The grid's first item, once the grid shows [count] of them. */
    private fun firstItem(page: View, count: Int): View {
        val grid = page.findViewById<RecyclerView>(R.id.albumRvList)
        TestSupport.waitUntil { grid.findViewHolderForAdapterPosition(count - 1) != null }
        // A user's tap comes a while after the page shows: the items ignore taps in their first 200 ms of uptime.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return grid.findViewHolderForAdapterPosition(0)!!.itemView
    }

    /** B7: "+" on the works tab opens the user's works; a checked work is added to the album ticked in the box picker (batchAddContent) and counted. */
    @Test
    fun addMyWorks() {
        val box = BoxFixtures.bind("BX-ALB-0001")
        val activity = BoxFixtures.open("page_living_room", box).get()
        val list = page<ManageListFragment>(activity)
        TestSupport.waitUntil { list.findViewById<TextView>(R.id.textBottom).text == "0 works" }
        list.findViewById<View>(R.id.btnRight).performClick()
        val add = page<AddWorksFragment>(activity)
        firstItem(add, myWorks(box).size).performClick()
        // The box button shows this box ticked; its OK keeps it as the box the works go to.
        add.findViewById<View>(R.id.btnLeft).performClick()
        TestSupport.waitUntil { shown(add.context.getString(R.string.box_current_device, box.deviceName)).any { (it as CheckBox).isChecked } }
        TestSupport.shownViews().last { it.id == R.id.btnRight }.performClick()
        add.findViewById<View>(R.id.btnRight).performClick()
        TestSupport.waitUntil { album(box, 0).size == 1 && list.findViewById<TextView>(R.id.textBottom).text == "1 works" }
    }

    /** B6: the manager selects a work of the album and deletes it (deleteBatch); a member has no edit buttons. */
    @Test
    fun managerDeletesSelectedWorksMemberCannot() {
        val box = BoxFixtures.bind("BX-ALB-0002")
        runBlocking { BoxFixtures.api.addContentToAlbum(mapOf("albumIds" to "", "currAlbumId" to box.chamberAlbumId, "insertContentList" to myWorks(box).take(2).map { it.id })) }
        val activity = BoxFixtures.open("page_living_room", box).get()
        val list = page<ManageListFragment>(activity)
        firstItem(list, 2)
        // The page loads on start and again on resume: both answers are in before a work is checked.
        val loaded = System.currentTimeMillis()
        TestSupport.waitUntil { System.currentTimeMillis() - loaded > 1000 }
        list.findViewById<View>(R.id.btnLeft).performClick()
        TestSupport.waitUntil { firstItem(list, 2).findViewById<View>(R.id.albumChecked).visibility == View.VISIBLE }
        firstItem(list, 2).performClick()
        assertTrue(firstItem(list, 2).findViewById<CheckBox>(R.id.albumChecked).isChecked)
        list.findViewById<View>(R.id.btnRight).performClick()
        TestSupport.waitUntil { album(box, 0).size == 1 && list.findViewById<TextView>(R.id.textBottom).text == "1 works" }

        val member = BoxFixtures.bind("BX-ALB-0002", "marco@example.com", "secret2")
        val memberList = page<ManageListFragment>(BoxFixtures.open("page_living_room", member).get())
        TestSupport.waitUntil { memberList.findViewById<TextView>(R.id.textBottom).text == "1 works" }
        assertEquals(View.GONE, memberList.findViewById<View>(R.id.btnLeft).visibility)
        assertEquals(View.GONE, memberList.findViewById<View>(R.id.btnRight).visibility)
    }

    /** B8: "+" on the favorites tab lists the collect folders; a checked folder is added whole (batchAddCollect) and counted. */
    @Test
    fun addCollectedFolder() {
        val box = BoxFixtures.bind("BX-ALB-0003")
        val work = myWorks(box).first { it.name == "Harbour at dusk" }
        BoxFixtures.post("home/insertOrUpdateCollect", mapOf("collectFolderId" to "3", "collectState" to "collect", "collectType" to "static",
            "modelId" to work.id, "sourceUserId" to AppContext.appDataSource().user().userId, "userId" to AppContext.appDataSource().user().userId))
        val activity = BoxFixtures.open("page_living_room", box).get()
        activity.findViewById<ViewPager2>(R.id.vpContents).currentItem = 1
        TestSupport.waitUntil { shown("0 favorites").isNotEmpty() }
        (shown("0 favorites").single().parent as View).findViewById<View>(R.id.btnRight).performClick()
        val add = page<AddCollectionFragment>(activity)
        TestSupport.waitUntil { shown("Default(1)").isNotEmpty() }
        var row = shown("Default(1)").single()
        while (row.findViewById<View>(R.id.checkGroup) == null) row = row.parent as View
        row.findViewById<View>(R.id.checkGroup).performClick()
        add.findViewById<View>(R.id.btnRight).performClick()
        TestSupport.waitUntil { album(box, 1).size == 1 && shown("1 favorites").isNotEmpty() }
    }
}
