package com.garlafen.module.home.main.presentation.me

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.app.base.AppContext
import com.garlafen.app.realplay.TestSupport
import com.garlafen.module.home.main.MainActivity
import com.garlafen.module.home.main.data.MainApi
import org.robolectric.Robolectric

/** What the tests of the profile, relationship and settings pages share: the host, pages, windows. */
internal object Pages {

    /** The app's main screen, which hosts the pages MainNavigator pushes. */
    fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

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

    /** Shown windows: the activity, dialogs and popups. */
    private fun roots(): List<View> = WindowManagerGlobal.getInstance().let { g -> g.viewRootNames.map { g.getRootView(it) } }
        .filter { it.isShown }

    fun texts(): List<String> = mutableListOf<String>().also { list -> roots().forEach { collect(it, list) } }

    private fun collect(view: View, list: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView) list += view.text.toString()
        if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it), list) }
    }

    /** Waits for a shown view with the text (the last one, the topmost) and taps it or its clickable parent. */
    fun click(text: String, index: Int = -1) {
        TestSupport.waitUntil { text in texts() }
        val views = mutableListOf<View>()
        roots().forEach { withText(it, text, views) }
        var view: View? = if (index < 0) views.last() else views[index]
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
    }

    private fun withText(view: View, text: String, out: MutableList<View>) {
        if (!view.isShown) return
        if (view is TextView && view.text.toString() == text) out += view
        if (view is ViewGroup) (0 until view.childCount).forEach { withText(view.getChildAt(it), text, out) }
    }
}
