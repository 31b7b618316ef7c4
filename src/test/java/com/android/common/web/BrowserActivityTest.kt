/*
 * Checks that the browser activity opens what its intent names: an address, a title and a fragment
 * class given by name. Robolectric builds and sets up the activity. The test then finds the named
 * fragment in the activity's container and reads which address that fragment's web view loaded.
 */
package com.android.common.web

import android.content.Intent
import android.webkit.WebView
import com.app.base.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BrowserActivityTest {

    /** A page class handed to the browser by name. */
    class RulesFragment : BaseWebFragment()

    /** The browser opens the fragment class and the address it is given. */
    @Test
    fun opensGivenFragmentWithGivenUrl() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BrowserActivity::class.java)
            .putExtra("url_key", "https://example.org/rules")
            .putExtra("web_title", "Rules")
            .putExtra("fragment_class_key", RulesFragment::class.java.name)
        /**
         * The theme is put on the activity before setup() runs its lifecycle, so its layout is
         * inflated under an AppCompat theme.
         */
        val activity = Robolectric.buildActivity(BrowserActivity::class.java, intent)
            .also { it.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()

        val fragment = activity.supportFragmentManager.findFragmentById(R.id.common_container_id)
        assertTrue(fragment is RulesFragment)
        /**
         * requireView() works here because setup() has already taken the fragment through creating
         * its view.
         */
        val webView = fragment!!.requireView().findViewById<WebView>(R.id.web_view)
        /**
         * lastLoadedUrl is recorded by Robolectric's web view shadow, so the check needs no
         * network.
         */
        assertEquals("https://example.org/rules", shadowOf(webView).lastLoadedUrl)
    }
}
