/*
 * Tests the feed tab of the main activity under Robolectric against a test server started once per
 * class; the expected titles are that server's data. Before each test a user signs in, the SDK is
 * initialised and MainActivity is built through setup, and after each test the activity is paused,
 * stopped and destroyed. Pages are found with shown(), which searches every nested fragment
 * manager until a resumed match appears. Lists are read with rows(), cards() and titles(), which
 * lay a list out first so its rows exist. Server answers arrive asynchronously, so checks wait
 * with TestSupport.waitUntil rather than assert at once.
 */
package com.garlafen.module.home.main.presentation.feed

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.app.base.AppContext
import com.app.base.data.models.ThreeDPhoto
import com.app.base.push.PushEventCenter
import com.garlafen.fanstown.module.video.WorksDetailActivity
import com.garlafen.app.realplay.TestSupport
import com.garlafen.module.home.R
import com.garlafen.module.home.main.MainActivity
import com.app.base.widget.AppTitleLayout
import com.garlafen.module.home.main.data.MainApi
import com.garlafen.module.home.main.presentation.feed.list.SecondaryListFragment
import com.garlafen.module.home.main.presentation.feed.list.SpecialTopicFragment
import com.garlafen.module.home.main.presentation.feed.list.VideoListFragment
import com.garlafen.module.home.main.presentation.feed.list.WeeklyFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class FeedFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestSupport.startServer()
        }
    }

    private lateinit var screen: ActivityController<MainActivity>
    /**
     * The signed-in user's id, passed to the API so its queries are made as the user the screen
     * shows.
     */
    private lateinit var userId: String

    /** A signed-in user on the main screen, its feed tab open. */
    @Before
    fun openFeed() {
        userId = TestSupport.signIn().userId
        AppContext.get().initSDKAfterProtocolAgreed()
        // setup() takes the activity through create, start and resume, so the feed is resumed when
        // a test begins.
        screen = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup()
    }

    @After
    fun close() {
        screen.pause().stop().destroy()
    }

    /**
     * Inline and reified so the type reaches the extension, which checks it at run time.
     */
    private inline fun <reified T : Fragment> shown(crossinline match: (T) -> Boolean = { true }) = screen.get().shown(match)

    /**
     * first() throws when no laid-out card shows this title.
     */
    private fun card(fragment: Fragment, title: String): View =
        cards(fragment.requireView().findViewById(R.id.feedRvList)).first { it.findViewById<TextView>(R.id.tvArticleTitle).text == title }

    /**
     * All three arguments must equal the given ones, so the call with "t1" finds only that topic's
     * page.
     */
    private fun list(type: String, designedType: String, topicId: String = "") = shown<VideoListFragment> {
        it.requireArguments().getString("type") == type && it.requireArguments().getString("designedType") == designedType &&
            it.requireArguments().getString("topicId") == topicId
    }

    /** Job 9: picking the box channel rebuilds the feed's pages for box works. */
    @Test
    fun channelSwitchShowsBoxWorks() {
        val feed = shown<FeedFragment>()
        // Opens the channel popup; its rows are TextViews, picked by the box channel's string.
        feed.requireView().findViewById<View>(R.id.btn_slide).performClick()
        rows(feed.typeWindow.contentView.findViewById(R.id.recyclerView))
            .first { (it as TextView).text == feed.getString(R.string.main_box_video) }.performClick()

        // Compared as sets, so order does not matter.
        assertEquals(setOf("Deer park", "Summit", "Bridge lights"), titles(list("recommend", "box").requireView().findViewById(R.id.feedRvList)).toSet())
    }

    /** Job 10: the first feed page lists works; like, unlike and like again reach the server and stay on a redrawn card; a tap opens the work. */
    @Test
    fun feedLikesAndOpensWork() {
        val page = list("recommend", "static")
        val rvList = page.requireView().findViewById<RecyclerView>(R.id.feedRvList)
        assertEquals(setOf("Market faces", "Alpine lake", "Harbour at dusk"), titles(rvList).toSet())

        val api = AppContext.serviceFactory().create(MainApi::class.java)
        // Three taps toggle the like: liked, not liked, liked again.
        listOf(true, false, true).forEach { liked ->
            card(page, "Alpine lake").findViewById<View>(R.id.ivLikeThis).performClick()
            // The tap sends its change asynchronously, so the wait polls the server's first page
            // until this work's flag matches.
            TestSupport.waitUntil {
                runBlocking { api.reqWorksByPage(1, 10, userId, "recommend", "static") }.data!!.records.first { it.title == "Alpine lake" }.isEnamoured == liked
            }
            // Rebinding every row makes the count below come from a redrawn card, not from the
            // view the tap changed.
            rvList.adapter!!.notifyDataSetChanged()
            // The count is "1" only while liked, so the work starts with no likes.
            assertEquals(if (liked) "1" else "0", card(page, "Alpine lake").findViewById<TextView>(R.id.tvLikeCount).text.toString())
            // Each following tap comes a second of main-looper time after this one.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        }

        card(page, "Alpine lake").performClick()
        // The tap starts the detail activity, which the shadow application records with its
        // intent.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WorksDetailActivity::class.java.name, started.component!!.className)
        assertEquals("static", started.getStringExtra("video_type"))
    }

    /** A like from the detail page shows on the card once, a repeat changes nothing; a deleted work leaves. */
    @Test
    fun detailPageEventsUpdateFeedCards() {
        val page = list("recommend", "static")
        val api = AppContext.serviceFactory().create(MainApi::class.java)
        // The work's id comes from the server, for the events below.
        val lake = runBlocking { api.reqWorksByPage(1, 10, userId, "recommend", "static") }.data!!.records.first { it.title == "Alpine lake" }
        // Called only to wait until the list shows cards, so the events reach a loaded list.
        titles(page.requireView().findViewById(R.id.feedRvList))
        val liked = ThreeDPhoto().apply { id = lake.id; isEnamoured = true }
        // The same like is pushed twice, each handled before the next; the count must stay at "1".
        repeat(2) {
            PushEventCenter.pushWorks(liked, "like")
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("1", card(page, "Alpine lake").findViewById<TextView>(R.id.tvLikeCount).text.toString())

        // A delete message with the work's id removes its card, which the wait checks by title.
        PushEventCenter.pushMessage(lake.id, "delete")
        TestSupport.waitUntil { "Alpine lake" !in titles(page.requireView().findViewById(R.id.feedRvList)) }
    }

    /** Job 11: the weekly page shows this week's picks; choosing last week shows its picks. */
    @Test
    fun weeklyPicksSwitchWeek() {
        // Page 2 of the discovery pager is the weekly page, found by type below.
        shown<DiscoveryFragment>().requireView().findViewById<ViewPager2>(R.id.vpSubPages).currentItem = 2
        val weekly = shown<WeeklyFragment>()
        val label = weekly.requireView().findViewById<TextView>(R.id.tvCurrWeek)
        TestSupport.waitUntil { label.text == "This week" }
        assertEquals(setOf("Market faces", "Deer park"), titles(weekly.requireView().findViewById(R.id.feedRvList)).toSet())

        weekly.requireView().findViewById<View>(R.id.llWeekItems).performClick()
        rows(weekly.weeklyWindow.contentView.findViewById(R.id.rvWeekItems))
            .first { (it.findViewById<TextView>(R.id.tvWeekly)).text == "Last week" }.performClick()
        // The label is asserted without a wait; the new picks arrive later and are waited for.
        assertEquals("Last week", label.text)
        TestSupport.waitUntil { titles(weekly.requireView().findViewById(R.id.feedRvList)).toSet() == setOf("Sunday afternoon", "Deer park") }
    }

    /** Job 12: a special topic opens its own titled list of works. */
    @Test
    fun specialTopicOpensItsWorks() {
        shown<DiscoveryFragment>().requireView().findViewById<ViewPager2>(R.id.vpSubPages).currentItem = 3
        val topics = shown<SpecialTopicFragment>().requireView().findViewById<RecyclerView>(R.id.feedRvList)
        // Rows without a topic title are skipped by the safe call.
        TestSupport.waitUntil { rows(topics).any { it.findViewById<TextView>(R.id.tvTopicTitle)?.text == "City lights" } }
        rows(topics).first { it.findViewById<TextView>(R.id.tvTopicTitle)?.text == "City lights" }
            .findViewById<View>(R.id.llTopic).performClick()

        val topic = list("recommend", "static", "t1")
        assertEquals(setOf("Harbour at dusk", "Through the old town", "Bridge lights"), titles(topic.requireView().findViewById(R.id.feedRvList)).toSet())
    }

    /** Job 13: a list page's channel opens its page, titled with the channel, listing its works; a sub-label narrows the list. */
    @Test
    fun channelOpensItsLabelPage() {
        val channels = list("recommend", "static").requireView().findViewById<RecyclerView>(R.id.rvChannels)
        TestSupport.waitUntil { rows(channels).any { it.findViewById<TextView>(R.id.name_channel).text == "landscape" } }
        rows(channels).first { it.findViewById<TextView>(R.id.name_channel).text == "landscape" }.performClick()

        val page = shown<SecondaryListFragment>()
        // The page title is read as the first TextView among the toolbar's children.
        val title = page.requireView().findViewById<AppTitleLayout>(R.id.secondaryAtl).toolbar.children.filterIsInstance<TextView>().first()
        TestSupport.waitUntil { title.text == "landscape" }
        val works = page.requireView().findViewById<RecyclerView>(R.id.feedRvList)
        assertEquals(listOf("Summit"), titles(works))

        rows(page.requireView().findViewById(R.id.rv_labels)).first { (it as TextView).text == "sea" }.performClick()
        // cards() rather than titles(), since titles() waits for a non-empty list.
        TestSupport.waitUntil { cards(works).isEmpty() }
    }
}

/** Every fragment of the activity, nested ones included. */
internal fun all(manager: FragmentManager): List<Fragment> =
    manager.fragments.flatMap { listOf(it) + if (it.isAdded) all(it.childFragmentManager) else emptyList() }

/** The first resumed fragment of the type that matches, once there is one. */
internal inline fun <reified T : Fragment> FragmentActivity.shown(crossinline match: (T) -> Boolean = { true }): T {
    var found: T? = null
    TestSupport.waitUntil {
        // Each try rebuilds the whole fragment tree, so pages added since the last try are found;
        // a match must be resumed, have a view and pass match.
        found = all(supportFragmentManager).filterIsInstance<T>().firstOrNull { it.isResumed && it.view != null && match(it) }
        found != null
    }
    // Non-null here, since the wait ends only once found is set.
    return found!!
}

/** The rows a list holds, laid out as on a tall screen (popups and pages are not laid out here). */
internal fun rows(list: RecyclerView): List<View> {
    // Measuring and laying out at 720 by 4000 pixels makes the RecyclerView create its child
    // views; rows that would lie past 4000 are not returned.
    list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 720, 4000)
    return (0 until list.childCount).map { list.getChildAt(it) }
}

/** The work cards a list shows. */
internal fun cards(list: RecyclerView) = rows(list).filter { it.findViewById<View>(R.id.tvArticleTitle) != null }

/** The titles the cards of a list show, once it shows some. */
internal fun titles(list: RecyclerView): List<String> {
    // Returns only once a card shows, so on a list that stays empty this keeps waiting.
    TestSupport.waitUntil { cards(list).isNotEmpty() }
    return cards(list).map { it.findViewById<TextView>(R.id.tvArticleTitle).text.toString() }
}
