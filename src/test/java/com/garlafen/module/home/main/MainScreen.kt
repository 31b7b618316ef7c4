package com.garlafen.module.home.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garlafen.app.realplay.TestSupport
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the home tests share: the main screen of a signed-in user, and finding what it shows. */
object MainScreen {

    /** Signs Lena in and starts the main screen as the launcher does; its MainNavigator pushes pages. */
    fun open(): MainActivity {
        TestSupport.signIn()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }
    }

    /** Lets background calls answer and the main thread handle what they post, for about a second. */
    fun settle() = repeat(10) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** The page on top of the activity's back stack once it is of the given type. */
    inline fun <reified T : Fragment> top(activity: MainActivity): T {
        var page: Fragment? = null
        TestSupport.waitUntil {
            page = activity.supportFragmentManager.fragments.lastOrNull()
            page is T && page!!.view != null
        }
        return page as T
    }

    /** Taps the shown view with this text in any window: the screen, its dialogs and popups. */
    fun tap(text: String) {
        TestSupport.tapHolder(TestSupport.windows().firstNotNullOf { withText(it, text) })
        settle()
    }

    /** The shown view whose text is the given one. */
    fun withText(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text && root.isShown -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { withText(root.getChildAt(it), text) }
        else -> null
    }
}
