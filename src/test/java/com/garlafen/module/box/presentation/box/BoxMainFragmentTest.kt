package com.garlafen.module.box.presentation.box

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.app.base.AppContext
import com.garlafen.app.realplay.TestSupport
import com.garlafen.module.box.BoxFixtures
import com.garlafen.module.box.BoxFixtures.shown
import com.garlafen.module.box.BoxFixtures.tap
import com.garlafen.module.box.R
import com.garlafen.module.box.data.BoxDevice
import com.garlafen.module.box.presentation.app.AppDetailFragment
import com.garlafen.module.home.main.MainActivity
import com.garlafen.module.home.main.presentation.scan.ScanFragment
import com.viewpagerindicator.IconPageIndicator2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BoxMainFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            BoxFixtures.server = TestSupport.startServer()
        }
    }

    private lateinit var activity: MainActivity

    /** The main screen's box tab, tapped as a user does; answers its pager once a page per box, the apps page and the add page stand. */
    private fun openBoxTab(): ViewPager2 {
        val pages = BoxFixtures.boxes().size + 2
        activity = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
            .setup().get()
        TestSupport.waitUntil { activity.findViewById<View>(com.garlafen.module.home.R.id.llTabBox) != null }
        activity.findViewById<View>(com.garlafen.module.home.R.id.llTabBox).performClick()
        TestSupport.waitUntil { activity.findViewById<ViewPager2>(R.id.vpBoxes)?.adapter?.itemCount == pages }
        return activity.findViewById(R.id.vpBoxes)
    }

    /** The pages the box tab's pager holds. */
    private fun pages(): List<Fragment> = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        .flatMap { it.childFragmentManager.fragments }

    private fun devicePage(box: BoxDevice): View = pages().filterIsInstance<BoxDevicePageFragment>()
        .single { it.requireArguments().getParcelable<BoxDevice>("box")!!.id == box.id }.requireView()

    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** B1: one page per box of boxDevice/list, then the apps page, the add page last; choosing the tab again ("box_list_updated") reloads. */
    @Test
    fun boxTabShowsBoundBoxesAndReloads() {
        val first = BoxFixtures.bind("BX-TAB-0211")
        val pager = openBoxTab()
        assertTrue(shown(first.deviceName).isNotEmpty())
        val pages = pager.adapter!!.itemCount
        BoxFixtures.bind("BX-TAB-0212")
        later()
        activity.findViewById<View>(com.garlafen.module.home.R.id.llTabBox).performClick()
        TestSupport.waitUntil { pager.adapter!!.itemCount == pages + 1 }
    }

    /** B2: a manager's card renames the box (PUT boxDevice/edit) and removes it (unbind), after which the tab reloads. */
    @Test
    fun managerCardOpensControlRenamesAndRemoves() {
        val box = BoxFixtures.bind("BX-CARD-0221")
        val pager = openBoxTab()
        val page = devicePage(box)
        assertEquals("Manager", page.findViewById<android.widget.TextView>(R.id.tvRole).text)
        page.findViewById<View>(R.id.ivSettingsMore).performClick()
        later()
        tap("Rename box")
        later()
        val input = shown(box.deviceName).filterIsInstance<EditText>().single()
        input.setText("Living room")
        tap("OK")
        TestSupport.waitUntil { BoxFixtures.boxes().single { it.id == box.id }.deviceName == "Living room" }
        TestSupport.waitUntil { shown("Living room").isNotEmpty() }

        later()
        page.findViewById<View>(R.id.ivSettingsMore).performClick()
        later()
        tap("Remove box")
        later()
        tap("OK")
        TestSupport.waitUntil { BoxFixtures.boxes().none { it.id == box.id } && pager.adapter!!.itemCount == BoxFixtures.boxes().size + 2 }
    }

    /** B2: a member's card has no member button and its menu no remove. */
    @Test
    fun memberCardHidesManagerActions() {
        BoxFixtures.bind("BX-CARD-0222")
        val box = BoxFixtures.bind("BX-CARD-0222", "marco@example.com", "secret2")
        openBoxTab()
        val page = devicePage(box)
        assertEquals("Member", page.findViewById<android.widget.TextView>(R.id.tvRole).text)
        assertEquals(View.GONE, page.findViewById<View>(R.id.llMemberMgr).visibility)
        page.findViewById<View>(R.id.ivSettingsMore).performClick()
        later()
        assertTrue(shown("Rename box").isNotEmpty())
        assertTrue(shown("Remove box").isEmpty())
    }

    /** B3: with no box the tab shows only the add page, which asks for the default picture and opens the scan page. */
    @Test
    fun addPageOpensTheScanPage() {
        TestSupport.signIn("yuki@example.com", "secret3")
        openBoxTab()
        activity.findViewById<View>(R.id.llAddDevice).performClick()
        TestSupport.waitUntil { activity.supportFragmentManager.fragments.any { it is ScanFragment } }
    }

    /** B11: the apps page after the boxes lists boxUserApp/listUserAndGroupApp; in edit mode a tap adds the app (boxUserApp/add); else a tap opens its detail page. */
    @Test
    fun appsPageAddsAnAppAndOpensItsDetail() {
        BoxFixtures.bind("BX-APPS-0261")
        val pager = openBoxTab()
        assertEquals(pager.adapter!!.itemCount, (activity.findViewById<IconPageIndicator2>(R.id.iconIndicator).getChildAt(0) as ViewGroup).childCount)
        pager.currentItem = BoxFixtures.boxes().size
        TestSupport.waitUntil { shown("My apps").isNotEmpty() && shown("Slideshow").size == 2 && shown("Frames").size == 1 }
        val page = pages().filterIsInstance<MinusPageFragment>().single().requireView()
        page.findViewById<View>(R.id.right).performClick()
        later()
        tap("Frames")
        TestSupport.waitUntil { shown("Frames").size == 2 }
        val userId = AppContext.appDataSource().user().userId
        assertTrue(runBlocking { BoxFixtures.api.getAllAppList(userId) }.data!!.first().records.any { it.appName == "Frames" })

        page.findViewById<View>(R.id.right).performClick()
        later()
        tap("Frames")
        TestSupport.waitUntil { shown("Puts a frame around each picture.").isNotEmpty() }
        assertTrue(activity.supportFragmentManager.fragments.any { it is AppDetailFragment })
    }
}
