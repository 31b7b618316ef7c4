/*
 * Checks the profile page both as the signed-in user's own me tab and as another user's page
 * opened by route, against a stub server started once for the class. Own-profile tests open
 * MainScreen and select the me item of the bottom bar; other-profile tests push the page onto the
 * activity's fragment stack through openProfile. Counts, follow states and special follows are
 * read back from the server through MainApi, so the page is compared with what the server holds.
 * Tests end once their asserts pass; no teardown is shown.
 */
package com.garlafen.module.home.main.presentation.me

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.android.base.app.fragment.tools.EnhanceFragmentTransaction
import com.app.base.AppContext
import com.garlafen.app.realplay.TestSupport
import com.garlafen.module.home.R
import com.garlafen.module.home.main.MainActivity
import com.garlafen.module.home.main.MainScreen
import com.garlafen.module.home.main.data.MainApi
import com.garlafen.module.home.main.presentation.me.video.CollectVideoListFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MeFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestSupport.startServer()
        }
    }

    /**
     * A getter: each use asks the service factory for a new MainApi.
     */
    private val api get() = AppContext.serviceFactory().create(MainApi::class.java)

    /** Another user's page as other modules open it: by route, pushed onto the host's stack. */
    private fun openProfile(activity: MainActivity, userId: String): MeFragment {
        // The route path and user_info extra are how the page is opened by route; the cast to
        // MeFragment at the end fails if the route resolves to another type.
        val page = ARouter.getInstance().build("/module_home/fragment_user").withString("user_info", userId).navigation() as Fragment
        val ft = activity.supportFragmentManager.beginTransaction()
        // addToStack records the add on ft, and commit runs asynchronously, so the wait below
        // holds until the page has created its view.
        EnhanceFragmentTransaction(activity.supportFragmentManager, ft).addToStack(fragment = page)
        ft.commit()
        TestSupport.waitUntil { page.view != null }
        return page as MeFragment
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The me tab shows the signed-in user's profile and counts, with settings and scan. */
    @Test
    fun meTabShowsOwnProfile() {
        val activity = MainScreen.open()
        // Selecting the bottom bar item switches to the me tab; the wait holds until the profile
        // has loaded the user name.
        activity.findViewById<BottomNavigationView>(R.id.mainBottomBar).selectedItemId = R.id.main_me
        TestSupport.waitUntil { activity.findViewById<TextView>(R.id.userName)?.text == "Lena" }
        // The root of the name field's hierarchy scopes the lookups of the other ids below.
        val page = activity.findViewById<View>(R.id.userName).rootView
        val me = AppContext.appDataSource().user().userId
        // The expected label comes from the server's interestNum for the user viewing themself, so
        // it follows whatever count the server holds.
        assertEquals("${runBlocking { api.getUserInfo(me, me) }.data!!.interestNum} Following", page.text(R.id.userInterest))
        assertTrue(page.findViewById<View>(R.id.ivSettings).isShown)
        assertFalse(page.findViewById<View>(R.id.iv2Chat).isShown)
        assertFalse(page.findViewById<View>(R.id.back).isShown)
    }

    /** On another user's page: follow, special follow from the menu, and chat opens the conversation. */
    @Test
    fun otherProfileFollowSpecialFollowAndChat() {
        // This signIn only yields the other account's id; me is read after MainScreen.open from
        // whichever user the data source then holds.
        val marco = TestSupport.signIn("marco@example.com", "secret2").userId
        val activity = MainScreen.open()
        val me = AppContext.appDataSource().user().userId
        val page = openProfile(activity, marco).requireView()
        TestSupport.waitUntil { page.text(R.id.userName) == "Marco" }
        assertFalse(page.findViewById<View>(R.id.ivSettings).isShown)

        // On another user's page, the first tap on this button follows; the label and the server
        // state are both checked.
        page.findViewById<View>(R.id.userEdit).performClick()
        TestSupport.waitUntil { page.text(R.id.userEdit) == "Following" }
        assertEquals("follow", runBlocking { api.getUserIsInterest(marco) }.data)

        // The second tap on the same button opens a menu instead; settle lets it appear before its
        // option is tapped by text.
        page.findViewById<View>(R.id.userEdit).performClick()
        MainScreen.settle()
        MainScreen.tap("Special follow")
        TestSupport.waitUntil { page.text(R.id.userEdit) == "Special" }
        assertTrue(runBlocking { api.getUserInfo(me, marco) }.data!!.isSpecialEnamoured)

        page.findViewById<View>(R.id.iv2Chat).performClick()
        var started: android.content.Intent? = null
        // Keeps the first intent the application started and expects page_type 2 on it.
        TestSupport.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { started = it } != null }
        assertEquals(2, started!!.getIntExtra("page_type", 0))
    }

    /** Owner-only actions are hidden on another user's works; a user the server doesn't know leaves the page unfilled, not crashed. */
    @Test
    fun othersPagesHideOwnerActionsAndUnknownUserIsNoCrash() {
        val marco = TestSupport.signIn("marco@example.com", "secret2").userId
        val activity = MainScreen.open()
        val page = openProfile(activity, marco).requireView()
        // Waits for the folder list so the owner-only button is checked after the page has laid
        // out.
        TestSupport.waitUntil { page.findViewById<View>(R.id.rvFolders) != null }
        assertFalse(page.findViewById<View>(R.id.btn_create_folder).isShown)

        // An id the server has no user for; after settling, the name field stays empty, and
        // reaching the assert shows nothing threw.
        val unknown = openProfile(activity, "999999").requireView()
        MainScreen.settle()
        assertEquals("", unknown.text(R.id.userName))
    }

    /** Own works: the creations tab lists the portfolios, first the default one, of the works published without one; one opens its page, which its owner may edit. */
    @Test
    fun worksTabOpensPortfolio() {
        val activity = MainScreen.open()
        val me = AppContext.appDataSource().user().userId
        // Creates a named portfolio before the tab opens, so the folder list loads it on first
        // display.
        runBlocking { api.createOrUpdatePortfolio(mapOf("userId" to me, "delFlag" to "0", "name" to "Bridges", "isPubliclyVisible" to "true")) }
        activity.findViewById<BottomNavigationView>(R.id.mainBottomBar).selectedItemId = R.id.main_me
        var folders: RecyclerView? = null
        // Waits for more than one folder row; ?: 0 treats a missing list as zero rows, since elvis
        // binds tighter than >.
        TestSupport.waitUntil { activity.findViewById<RecyclerView>(R.id.rvFolders)?.also { folders = it }?.childCount ?: 0 > 1 }
        // Row 0 is the default portfolio with one work; its title and count are joined with a
        // space for a single assert.
        assertEquals("Default portfolio · 1", folders!!.getChildAt(0).run { text(R.id.title_folder) + " " + text(R.id.videoNumber) })
        // Row 1 is the created portfolio; its click mask opens the works page, whose right-hand
        // control shows because the viewer owns it.
        folders!!.getChildAt(1).findViewById<View>(R.id.clickMask).performClick()
        val works = MainScreen.top<CollectVideoListFragment>(activity)
        assertEquals("Bridges", works.requireView().text(R.id.tvTitle))
        assertTrue(works.requireView().findViewById<View>(R.id.right).isShown)
    }
}
