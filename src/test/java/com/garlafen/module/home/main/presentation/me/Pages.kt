package com.garlafen.module.home.main.presentation.me

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.app.base.AppContext
import com.garlafen.app.realplay.TestSupport
import com.garlafen.module.home.main.MainActivity
import com.garlafen.module.home.main.data.MainApi
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the tests of the profile, relationship and settings pages share: the host, pages, windows. */
internal object Pages {

    /** The app's main screen, which hosts the pages MainNavigator pushes. */
    fun main(): MainActivity {
        TestSupport.routeFromThisApplication()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    val api: MainApi get() = AppContext.serviceFactory().create(MainApi::class.java)

    /** Waits until a page of the type has its view, searching child pages too. */
    inline fun <reified T : Fragment> page(activity: MainActivity): T {
        var found: T? = null
        TestSupport.waitUntil { found = find(activity.supportFragmentManager, T::class.java); found?.view != null }
        return found!!
    }

    fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? = fm.fragments.firstNotNullOfOrNull {
        if (type.isInstance(it)) type.cast(it) else find(it.childFragmentManager, type)
    }

    /** Every shown view of every window (the activity, dialogs and popups), parents first. */
    fun views(): List<View> = TestSupport.shownViews()

    fun texts(): List<String> = views().filterIsInstance<TextView>().map { it.text.toString() }

    /** Waits for a shown view with the text (the last one, the topmost) and taps it or its clickable parent. */
    fun click(text: String, index: Int = -1) = tap(textView(text, index))

    /** Taps the view or its nearest clickable parent, half a second after the last tap (taps are debounced). */
    fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        TestSupport.tapHolder(view)
    }

    /** Taps the view with the id in the list row that shows the text. */
    fun clickInRow(text: String, id: Int) {
        var row: View = textView(text)
        while (row.parent !is RecyclerView) row = row.parent as View
        row.findViewById<View>(id).performClick()
    }

    /** Waits for a shown view with the text; the last one, the topmost, unless an index is given. */
    fun textView(text: String, index: Int = -1): TextView {
        try { TestSupport.waitUntil { text in texts() } } catch (e: AssertionError) { throw AssertionError("no $text in ${texts()}") }
        val views = views().filterIsInstance<TextView>().filter { it.text.toString() == text }
        return if (index < 0) views.last() else views[index]
    }

    /** The topmost shown view with the id. */
    @Suppress("UNCHECKED_CAST")
    fun <V : View> view(id: Int): V {
        TestSupport.waitUntil { views().any { it.id == id } }
        return views().last { it.id == id } as V
    }

    /** The next activity started by the page's activity or by a route. */
    fun started(activity: Activity): Intent {
        val shadows = listOf(shadowOf(activity), shadowOf(RuntimeEnvironment.getApplication()))
        TestSupport.waitUntil { shadows.any { it.peekNextStartedActivity() != null } }
        return shadows.firstNotNullOf { it.nextStartedActivity }
    }

    /** Types into the topmost shown text field. */
    fun type(text: String) = views().filterIsInstance<EditText>().last().setText(text)
}
