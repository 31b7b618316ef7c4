/*
 * Drives the feed's search flow end to end under Robolectric against a stub server started once
 * for the class. Each test signs in, builds MainActivity and goes from the feed's search button to
 * the search page, then reads results from whichever fragments and lists are shown at that moment.
 * Small helpers do most of the work: one types a keyword and taps search, one reads the history
 * rows, one picks a result tab's list by the type in its arguments, and one opens the user-results
 * tab. Before taps on the same button, the clock moves forward by idling the main looper, and
 * @After tears the activity down so each test starts on a new screen.
 */
package com.garlafen.module.home.main.presentation.feed.search

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.app.base.AppContext
import com.app.base.data.setOpenJSONLog
import com.garlafen.app.realplay.TestSupport
import com.garlafen.module.home.R
import com.garlafen.module.home.main.MainActivity
import com.garlafen.module.home.main.data.MainApi
import com.garlafen.module.home.main.presentation.feed.FeedFragment
import com.garlafen.module.home.main.presentation.feed.rows
import com.garlafen.module.home.main.presentation.feed.shown
import com.garlafen.module.home.main.presentation.feed.titles
import com.garlafen.module.home.main.presentation.me.MeFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import timber.log.Timber
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class SearchTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Runs once, before any @Before, so every test in the class talks to the same running
            // server.
            TestSupport.startServer()
        }
    }

    private lateinit var screen: ActivityController<MainActivity>

    /** A signed-in user on the main screen. */
    @Before
    fun openMain() {
        // Order matters: the user is signed in and SDK init has run before setup() creates, starts
        // and resumes the activity, so the main screen comes up signed in.
        TestSupport.signIn()
        AppContext.get().initSDKAfterProtocolAgreed()
        screen = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup()
    }

    @After
    fun close() {
        // Runs the lifecycle down in order (pause, stop, destroy) so no live activity carries over
        // into the next test.
        screen.pause().stop().destroy()
    }

    /** The search button of the feed opens the search page. */
    private fun openSearch(): SearchFragment {
        // Taps the search button of the feed fragment that is currently shown; shown() on the next
        // line takes its fragment type from this method's return type.
        screen.get().shown<FeedFragment>().requireView().findViewById<View>(R.id.btnSearch).performClick()
        return screen.get().shown()
    }

    /** Types the keyword into a search title and taps search. */
    private fun search(page: androidx.fragment.app.Fragment, keyword: String) {
        // The keyword is set before the looper idles, so the later tap sends the typed text.
        page.requireView().findViewById<EditText>(R.id.searchEdit).setText(keyword)
        // A tap within a second of the last one on the same button is ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        page.requireView().findViewById<View>(R.id.search_go).performClick()
    }

    /**
     * Returns the label of each history row in list order; an empty list means the page shows no
     * history rows.
     */
    private fun history(page: SearchFragment) =
        rows(page.requireView().findViewById(R.id.searchList)).map { it.findViewById<TextView>(R.id.textContent).text.toString() }

    /** Job 14: a search opens its results and is kept in the history the search page shows next time. */
    @Test
    fun searchOpensResultsAndKeepsHistory() {
        search(openSearch(), "lake")
        // The results page has its own search field, which must carry the searched keyword over.
        assertEquals("lake", screen.get().shown<SearchResultFragment>().requireView().findViewById<EditText>(R.id.searchEdit).text.toString())

        // Popping the whole back stack inclusively returns to the feed, so openSearch() builds a
        // new search page that has to reload its history.
        screen.get().supportFragmentManager.popBackStackImmediate(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        assertEquals(listOf("lake"), history(openSearch()))
    }

    /** A blank keyword is refused; a repeat keeps one entry; clearing empties the history. */
    @Test
    fun searchHistoryRules() {
        val page = openSearch()
        // Two spaces count as blank: a toast appears instead of a results page, so the same page
        // takes the next searches.
        search(page, "  ")
        TestSupport.waitUntil { ShadowToast.getTextOfLatestToast() == page.getString(R.string.main_search_content_is_blank) }
        search(page, "sea")
        // The same word a second time; the check below expects only one history entry.
        search(page, "sea")
        screen.get().supportFragmentManager.popBackStackImmediate(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val again = openSearch()
        assertEquals(listOf("sea"), history(again))

        // The delete control clears every entry and then hides itself, because the history is
        // empty.
        again.requireView().findViewById<View>(R.id.delete).performClick()
        assertEquals(emptyList<String>(), history(again))
        assertEquals(View.GONE, again.requireView().findViewById<View>(R.id.delete).visibility)
    }

    /**
     * Picks the shown result list whose VIDEO_TYPE argument matches, so tabs are told apart by
     * argument rather than by pager position.
     */
    private fun resultList(type: String) = screen.get().shown<SearchResultListFragment> { it.requireArguments().getString("VIDEO_TYPE") == type }
        .requireView().findViewById<RecyclerView>(R.id.rvSearchList)

    /** Job 15: results come by type, one tab each; a new search on the results page reloads them. */
    @Test
    fun searchResultsByType() {
        search(openSearch(), "city")
        val result = screen.get().shown<SearchResultFragment>()
        assertEquals(listOf("Harbour at dusk"), titles(resultList("static")))
        // Setting currentItem to 2 brings up the tab whose list is read next.
        result.requireView().findViewById<ViewPager2>(R.id.vpResult).currentItem = 2
        assertEquals(listOf("Bridge lights"), titles(resultList("box")))

        // search() accepts any fragment, so here it types into the results page's own field, and
        // that reloads its tab lists asynchronously, hence the wait below.
        search(result, "Summit")
        TestSupport.waitUntil { titles(resultList("box")) == listOf("Summit") }
    }

    /** A search right after another: the new results page's tabs ask the server for the new word only. */
    @Test
    fun aNewSearchAsksForItsOwnWord() {
        val page = openSearch()
        search(page, "city")
        assertEquals(listOf("Harbour at dusk"), titles(resultList("static")))
        // Without a name, popBackStackImmediate pops only the top entry, which returns to the same
        // search page held in page.
        screen.get().supportFragmentManager.popBackStackImmediate()

        // Thread-safe, because the tree may be called from whichever thread logs the request while
        // the test thread reads the list.
        val asked = CopyOnWriteArrayList<String>()
        val requests = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                // Captures the keyword query value of each logged homeSecondPageList URL; \w+
                // stops at the first non-word character, such as the & before the next parameter.
                Regex("homeSecondPageList\\?\\S*keyword=(\\w+)").find(message)?.let { asked += it.groupValues[1] }
            }
        }
        Timber.plant(requests)
        // Turns request logging on so the URLs reach the tree; the finally block turns it off and
        // uproots the tree so later tests inherit neither.
        setOpenJSONLog(true)
        try {
            search(page, "lake")
            TestSupport.waitUntil { titles(resultList("static")) == listOf("Alpine lake") }
            // After the new results arrive, about a second of real time with looper idling gives
            // any late request from the old tabs a chance to be logged before the check.
            repeat(10) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
            // Compared as a set: repeated requests for "lake" pass, while any request for "city"
            // fails.
            assertEquals(setOf("lake"), asked.toSet())
            assertEquals(listOf("Alpine lake"), titles(resultList("static")))
        } finally {
            setOpenJSONLog(false)
            Timber.uproot(requests)
        }
    }

    private fun users(keyword: String): ResultUserFragment {
        search(openSearch(), keyword)
        // Pager index 3 is the user tab; the ResultUserFragment shown after the switch is
        // returned.
        screen.get().shown<SearchResultFragment>().requireView().findViewById<ViewPager2>(R.id.vpResult).currentItem = 3
        return screen.get().shown()
    }

    private fun userRow(page: ResultUserFragment, name: String): View {
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Rows fill in asynchronously, so this waits for a row with the name and then looks it up
        // again, since rows can be rebound between the two calls.
        TestSupport.waitUntil { rows(list).any { it.findViewById<TextView>(R.id.fansName)?.text == name } }
        return rows(list).first { it.findViewById<TextView>(R.id.fansName)?.text == name }
    }

    /** Job 16: a found user is followed and unfollowed from the list, and a tap opens the profile. */
    @Test
    fun searchUsersFollowAndOpenProfile() {
        val page = users("Mar")
        val api = AppContext.serviceFactory().create(MainApi::class.java)
        // Asks the server directly for the user's id; single() fails the test unless exactly one
        // record matches.
        val marco = runBlocking { api.searchUser("Marco", 0) }.data!!.records.single().sourceUserId
        userRow(page, "Marco").findViewById<View>(R.id.fansButton).performClick()
        // The follow is confirmed on the server, not by the button's label.
        TestSupport.waitUntil { runBlocking { api.getUserIsInterest(marco) }.data == "follow" }
        // Moves the clock a second between the two taps on the same button so the second tap is
        // not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        userRow(page, "Marco").findViewById<View>(R.id.fansButton).performClick()
        TestSupport.waitUntil { runBlocking { api.getUserIsInterest(marco) }.data == "strange" }

        // Tapping the row itself, not its button, opens the profile, which receives the user id in
        // its user_info argument.
        userRow(page, "Marco").performClick()
        assertEquals(marco, screen.get().shown<MeFragment>().requireArguments().getString("user_info"))
    }

    /** The user-type filter picked from its popup names the button and reloads: no institutions here. */
    @Test
    fun searchUsersFilterByType() {
        val page = users("Mar")
        userRow(page, "Marco")
        page.requireView().findViewById<View>(R.id.btn_user).performClick()
        // Lets the popup be created before its rows are searched.
        shadowOf(Looper.getMainLooper()).idle()
        val institution = page.getString(R.string.main_search_institution_verify)
        // The option, in the popup's own window.
        var option: View? = null
        // The popup lives in its own window, so the RecyclerViews of every window are searched for
        // a row whose name matches; the wait retries until the popup has laid out.
        TestSupport.waitUntil {
            option = TestSupport.windows().flatMap { lists(it) }.flatMap { rows(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.name)?.text == institution }
            option != null
        }
        option!!.performClick()

        // The filter button takes the chosen option's text as its label.
        assertEquals(institution, page.requireView().findViewById<TextView>(R.id.btn_user).text)
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Passes once no row has a name field, which also holds when the list is empty.
        TestSupport.waitUntil { rows(list).none { it.findViewById<TextView>(R.id.fansName) != null } }
    }

    /**
     * Depth-first: the view itself comes first if it is a RecyclerView, then the lists found under
     * each child, in child order.
     */
    private fun lists(view: View): List<RecyclerView> = (if (view is RecyclerView) listOf(view) else emptyList()) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { lists(group.getChildAt(it)) } } ?: emptyList())
}
