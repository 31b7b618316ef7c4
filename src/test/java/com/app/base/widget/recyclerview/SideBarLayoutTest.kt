/*
 * Checks a side bar bound to a list of one-letter names sorted by letter. Touches on the bar's
 * letters scroll the list and show the touched letter in a tip. Touching C puts the first C item,
 * index 13, at the top. Moving onto X, which no item starts with, leaves the list where it was.
 * Lifting the finger hides the tip.
 */
package com.app.base.widget.recyclerview

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import com.android.base.adapter.recycler.BaseAdapter
import com.android.base.adapter.recycler.BaseBinder
import com.android.base.adapter.recycler.KtViewHolder
import com.app.base.R
import com.app.base.utils.PinyinInterface
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SideBarLayoutTest {

    /**
     * Each person's pinyin head and full pinyin are both the single letter it was made with.
     */
    private class Person(private val head: String) : PinyinInterface {
        override fun getPinyinHead() = head
        override fun getPinyinAll() = head
    }

    /**
     * Binds a person into the dialog list item layout, showing only its letter.
     */
    private class PersonBinder : BaseBinder<Person>(R.layout.dialog_list_item) {
        override fun onBindViewHolder(viewHolder: KtViewHolder, itemData: Person) {
            viewHolder.itemView.findViewById<TextView>(R.id.tvDialogItem).text = itemData.pinyinHead
        }
    }

    /** Touching a letter scrolls the list to the first person under it, and shows the letter. */
    @Test
    fun touchingALetterScrollsToItsFirstItem() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val context = ContextThemeWrapper(activity, androidx.appcompat.R.style.Theme_AppCompat)
        val recyclerView = RecyclerView(context)
        val sideBar = SideBarLayout(context)
        val adapter = BaseAdapter<Person>(recyclerView).apply { setBinder(PersonBinder()) }
        recyclerView.layoutManager = SmoothLayoutManager(context)
        // There are five A's, eight B's, ten C's and six D's, 29 items in all, so the first C sits
        // at index 5 + 8 = 13.
        adapter.setDataSource(("AAAAABBBBBBBBCCCCCCCCCCDDDDDD".map { Person(it.toString()) }).toMutableList())
        // The bar is given the adapter whose items it looks touched letters up in.
        sideBar.setSideBarBindAdapter(adapter)
        activity.setContentView(FrameLayout(context).apply {
            // A fixed 300 px height shows only part of the list, so a scroll to 13 is seen in
            // findFirstVisibleItemPosition.
            addView(recyclerView, FrameLayout.LayoutParams(400, 300))
            addView(sideBar, FrameLayout.LayoutParams(400, 540))
        })
        // Idling lays the views out, so sortView has a height that touch can divide among the
        // letters.
        shadowOf(Looper.getMainLooper()).idle()
        val sortView = sideBar.findViewById<SideBarSortView>(R.id.sortView)
        // The +0.5 aims at the middle of a letter's slot; for example, index 2 in a bar 540 px
        // high with 27 slots gives 2.5 × 540 / 27 = 50.
        fun touch(action: Int, letter: Char) {
            // 27 letters share the bar's height: a letter's slot is found by its index.
            val y = (SideBarSortView.LETTERS.indexOf(letter.toString()) + 0.5f) * sortView.height / SideBarSortView.LETTERS.size
            val time = SystemClock.uptimeMillis()
            // The event goes straight to the sort view at x = 10, so only its own touch handling
            // is tested.
            sortView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 10f, y, 0))
        }

        touch(MotionEvent.ACTION_DOWN, 'C')
        // Two seconds of main looper time let any scroll posted on the main thread finish before
        // the position is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // Index 13 is the first C item, as the data source is laid out.
        assertEquals(13, layoutManager.findFirstVisibleItemPosition())
        assertEquals("C", sideBar.findViewById<TextView>(R.id.tvTips).text.toString())
        assertEquals(View.VISIBLE, sideBar.findViewById<View>(R.id.tvTips).visibility)

        // A letter no one's name starts with leaves the list where it is.
        touch(MotionEvent.ACTION_MOVE, 'X')
        // The same wait as after C, so a scroll would have had time to show if one had started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(13, layoutManager.findFirstVisibleItemPosition())

        // The tip is checked without idling, so lifting the finger hides it synchronously.
        touch(MotionEvent.ACTION_UP, 'X')
        assertEquals(View.GONE, sideBar.findViewById<View>(R.id.tvTips).visibility)
    }
}
