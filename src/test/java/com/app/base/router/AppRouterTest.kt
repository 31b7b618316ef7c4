/*
 * Checks the app router with a recording callback. Building the browser route with an address
 * starts BrowserActivity carrying that address as an extra. A path not in the route table is
 * reported through onLost. The callback appends each event in the order the router calls it, so
 * one list covers both navigations.
 */
package com.app.base.router

import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.Postcard
import com.android.common.web.BrowserActivity
import com.app.base.AppContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppRouterTest {

    /** A path of the route table opens its page with the arguments; any other path is reported lost. */
    @Test
    fun aRegisteredRouteOpensItsPageAndAnUnknownOneIsLost() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = screen.get()
        val events = mutableListOf<String>()
        // Each method only appends its own name, so events keeps the order of the router's calls.
        val callback = object : AppNavigationCallback {
            override fun onFound(postcard: Postcard) { events.add("found") }
            override fun onLost(postcard: Postcard) { events.add("lost") }
            override fun onArrival(postcard: Postcard) { events.add("arrival") }
            override fun onInterrupt(postcard: Postcard) { events.add("interrupt") }
        }

        AppContext.appRouter().build(RouterPath.Browser.PATH)
            .withString(RouterPath.Browser.URL_KEY, "https://web.product.example/FAQ.html")
            .navigation(activity, callback)
        // nextStartedActivity is the intent Robolectric caught, so the check reads the intent
        // without building the browser page.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, started.component!!.className)
        assertEquals("https://web.product.example/FAQ.html", started.getStringExtra(RouterPath.Browser.URL_KEY))

        AppContext.appRouter().build("/module_home/no_such_page").navigation(activity, callback)
        // found and arrival come from the browser navigation, and lost from the unknown path.
        assertEquals(listOf("found", "arrival", "lost"), events)
        // Destroying the activity ends its lifecycle within this test.
        screen.destroy()
    }
}
