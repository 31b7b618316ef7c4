package com.android.common.web

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.webkit.WebView
import com.app.base.R
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BrowserActivityTest.HiltApp::class)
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
        val activity = Robolectric.buildActivity(BrowserActivity::class.java, intent)
            .also { it.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()

        val fragment = activity.supportFragmentManager.findFragmentById(R.id.common_container_id)
        assertTrue(fragment is RulesFragment)
        val webView = fragment!!.requireView().findViewById<WebView>(R.id.web_view)
        assertEquals("https://example.org/rules", shadowOf(webView).lastLoadedUrl)
    }

    /** Stands in for the app's Hilt components: the browser screen has nothing injected. */
    class HiltApp : Application(), GeneratedComponentManager<Any> {
        override fun generatedComponent(): Any = RetainedComponent
    }

    object RetainedComponent : HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ActivityRetainedComponentBuilder, ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, GeneratedComponent {
        override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = this
        override fun build(): ActivityRetainedComponent = this
        override fun activityComponentBuilder(): ActivityComponentBuilder = ScreenComponent
    }

    object ScreenComponent : ActivityComponentBuilder, ActivityComponent, BrowserActivity_GeneratedInjector, GeneratedComponent {
        override fun activity(activity: Activity): ActivityComponentBuilder = this
        override fun build(): ActivityComponent = this
        override fun injectBrowserActivity(browserActivity: BrowserActivity) {}
    }
}
