/*
 * Tests the fragment stack helpers on a BaseActivity. push adds the first page with addFragment
 * and each later one with addToStack, then commits and drains the looper. The test covers hiding
 * covered pages, lookup by class tag, fragmentArgument defaults, backToFragment, Back handling,
 * clearBackStack and exitFragment.
 */
package com.android.base.app.fragment.tools

import android.os.Looper
import androidx.appcompat.R
import androidx.fragment.app.Fragment
import com.android.base.app.activity.BaseActivity
import com.android.base.app.fragment.BaseFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FragmentsTest {

    /** Its view comes from the layout given to the constructor, as the account pages do it. */
    class Page : BaseFragment(com.android.base.R.layout.app_base_activity) {
        var consumeBack = false
        /**
         * Stored as a fragment argument; a page where it is never set reads the default, none.
         */
        var title: String by fragmentArgument(defaultValue = "none")
        override fun handleBackPress() = consumeBack
    }

    class Other : BaseFragment()

    /**
     * The theme is set before setup, so the activity is created with an AppCompat theme.
     */
    private fun startActivity() = Robolectric.buildActivity(BaseActivity::class.java)
        .also { it.get().setTheme(R.style.Theme_AppCompat_Light) }.setup().get()

    private fun BaseActivity.push(fragment: Fragment, first: Boolean = false) {
        val transaction = supportFragmentManager.beginTransaction()
        EnhanceFragmentTransaction(supportFragmentManager, transaction).run {
            if (first) addFragment(fragment) else addToStack(fragment = fragment)
        }
        transaction.commit()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun pagesStackUpAndGoBackByTagBackPressAndExit() {
        val activity = startActivity()
        val fm = activity.supportFragmentManager
        val root = Page().also { activity.push(it, first = true) }
        val second = Page().apply { title = "second" }.also { activity.push(it) }
        val third = Other().also { activity.push(it) }
        // Adding third hides the page beneath it.
        assertTrue(second.isHidden)
        assertSame(third, fm.findFragmentByTag(Other::class))
        assertEquals("second", second.title)
        assertEquals("none", root.title)

        // Pops back to the newest Page entry, which is second: third is removed and second is
        // shown again.
        fm.backToFragment(Page::class.java.name)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(third.isAdded)
        assertTrue(second.isVisible)

        // The page on top may keep Back for itself; otherwise Back pops it.
        second.consumeBack = true
        activity.onBackPressed()
        // handleBackPress returning true keeps the back stack at one entry.
        assertEquals(1, fm.backStackEntryCount)
        second.consumeBack = false
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, fm.backStackEntryCount)
        // Popping second leaves only root, which was added without a back-stack entry.
        assertTrue(root.isVisible)

        activity.push(Other())
        fm.clearBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, fm.backStackEntryCount)
        // With nothing left to pop, exiting the page closes the activity.
        root.exitFragment()
        // root is the last page, so exiting it finishes the activity.
        assertTrue(activity.isFinishing)
    }
}
