/*
 * Runs the main activity under Robolectric against the test server, which starts once per class,
 * and checks its bottom tabs and its press-back-twice exit. Each test builds the activity lazily
 * on first use: sign-in, then MainActivity with the "show_active" extra, then two waits in turn.
 * The first wait is for the splash page to appear, the second for it to leave with MainFragment
 * visible. The tab pages live in MainFragment's own fragment manager, which tabs() reads.
 */
package com.garlafen.module.home.main

import android.content.Intent
import com.garlafen.app.realplay.TestSupport
import com.garlafen.module.box.presentation.box.BoxMainFragment
import com.garlafen.module.home.R
import com.garlafen.module.home.main.presentation.activity.SplashActivityFragment
import com.garlafen.module.home.main.presentation.box.IdeaFragment
import com.garlafen.module.home.main.presentation.feed.FeedFragment
import com.garlafen.module.home.main.presentation.me.MeFragment
import com.garlafen.module.im.presentation.home.MessageHomeFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainTabsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestSupport.startServer()
        }
    }

    /** The main page as the log-in opens it, for a signed-in user, once the promotion page, which comes with the server's answer, has counted down. */
    private val activity by lazy {
        TestSupport.routeFromThisApplication()
        TestSupport.signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("show_active", true)
        // The first wait keeps the second from passing before the splash page was ever added; the
        // second needs an empty back stack as well as a visible MainFragment.
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            .also { TestSupport.waitUntil { it.supportFragmentManager.fragments.any { f -> f is SplashActivityFragment } } }
            .also { TestSupport.waitUntil { it.supportFragmentManager.backStackEntryCount == 0 && it.supportFragmentManager.fragments.any { f -> f is MainFragment && f.isVisible } } }
    }

    /**
     * single() fails when there is no MainFragment or more than one.
     */
    private fun tabs() = activity.supportFragmentManager.fragments.single { it is MainFragment }.childFragmentManager

    /** Each of the five tabs shows its page when selected. */
    @Test
    fun eachTabShowsItsPage() {
        val bar = activity.findViewById<BottomNavigationView>(R.id.mainBottomBar)
        // Five items, so the five pairs below select every one.
        assertEquals(5, bar.menu.size())
        listOf(
            R.id.main_feed to FeedFragment::class.java, R.id.main_idea to IdeaFragment::class.java,
            R.id.main_box to BoxMainFragment::class.java, R.id.main_message to MessageHomeFragment::class.java,
            R.id.main_me to MeFragment::class.java
        ).forEach { (item, page) ->
            bar.selectedItemId = item
            ShadowLooper.idleMainLooper()
            // Only visible pages count, and the list must hold exactly the expected class, so a
            // page left visible from an earlier tab fails.
            val shown = tabs().fragments.filter { it.isVisible }
            assertEquals(listOf(page), shown.map { it.javaClass })
        }
    }

    /** Back once tells how to leave and stays; again within a second leaves; after the second passes it asks again. */
    @Test
    fun backTwiceExits() {
        // A second passes before each press that must only show the tip, so it falls outside the
        // window of the press before it; the last press comes with no time passing and leaves.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        activity.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.main_exit_tips), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        activity.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
    }
}
