/*
 * Tests BaseListFragment paging with a fragment whose RecyclerView sits in a SwipeRefreshLayout
 * and whose adapter is wrapped for load-more. onStartLoad records each page requested. deliver
 * feeds a PageData through handlePageDataWithoutState and then drains the main looper, so the
 * state rows and the footer are bound before the asserts run.
 */
package com.android.base.app.fragment

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.base.R
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.SimpleRecyclerAdapter
import com.app.base.data.models.PageData
import com.app.base.ext.handlePageDataWithoutState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseListFragmentTest {

    class TextAdapter(list: RecyclerView) : SimpleRecyclerAdapter<String>(list.context) {
        override fun provideLayout(parent: ViewGroup, viewType: Int) = TextView(parent.context)
        override fun bind(viewHolder: KtViewHolder, item: String) {
            (viewHolder.itemView as TextView).text = item
        }
    }

    /** A list screen like the app's: it records the page each load asks for. */
    class PagedFragment : BaseListFragment<String>() {
        val requestedPages = mutableListOf<Int>()
        lateinit var list: RecyclerView
        lateinit var adapter: TextAdapter

        override fun provideLayout() = SwipeRefreshLayout(requireContext()).apply {
            list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
            addView(list)
        }

        override fun onViewPrepared(view: View, savedInstanceState: android.os.Bundle?) {
            super.onViewPrepared(view, savedInstanceState)
            adapter = TextAdapter(list)
            setDataManager(adapter)
            list.adapter = setupLoadMore(adapter)
            // The first page is numbered 1, as the requested pages below show.
            pager.changePageSetting(1, 2)
        }

        override fun onStartLoad() {
            // A refresh records the start page. A load-more records the page the pager reports,
            // which is 2 in these tests.
            requestedPages += if (isLoadingMore()) pager.currentPage else pager.pageStart
        }

        /**
         * current is the page delivered, pages is the total page count, and records are its rows.
         * With no records, the empty state is shown.
         */
        fun deliver(current: Int, pages: Int, vararg records: String) {
            handlePageDataWithoutState(PageData<String>().also {
                it.current = current
                it.pages = pages
                it.records = records.toMutableList()
            })
            idle()
        }

        /** The view of the wrapper's last row: the state layout or the load-more footer. */
        fun lastRow(): View? = list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)?.itemView
    }

    private fun showFragment(): PagedFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PagedFragment()
        // commitNow builds the fragment's view at once, so list and adapter are set when this
        // returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun refreshShowsLoadingThenEmptyStateAndRetryReloadsFirstPage() {
        val fragment = showFragment()
        fragment.autoRefresh()
        idle()
        assertEquals(listOf(1), fragment.requestedPages)
        // Until data arrives, the only row is the loading layout.
        assertEquals(R.layout.app_base_layout_loading, fragment.list.adapter!!.getItemViewType(0))

        fragment.deliver(1, 1)
        assertEquals(R.layout.app_base_layout_empty, fragment.list.adapter!!.getItemViewType(0))
        // The retry button on the empty layout asks for page 1 again.
        fragment.lastRow()!!.findViewById<View>(R.id.base_retry_btn)!!.performClick()
        idle()
        assertEquals(listOf(1, 1), fragment.requestedPages)
    }

    @Test
    fun footerLoadsTheNextPageUntilThereIsNoMore() {
        val fragment = showFragment()
        fragment.autoRefresh()
        // Page 1 of 2 shows the footer, and binding it requests page 2 without a tap.
        fragment.deliver(1, 2, "a", "b")
        // The footer came into view, so the next page was asked for at once.
        assertEquals(listOf(1, 2), fragment.requestedPages)
        assertTrue(fragment.isLoadingMore())

        // A failed page is asked for again when the footer is tapped.
        fragment.loadMoreController.loadFail()
        idle()
        fragment.lastRow()!!.performClick()
        // After loadFail, tapping the footer asks for page 2 again, so 2 appears twice.
        assertEquals(listOf(1, 2, 2), fragment.requestedPages)

        fragment.deliver(2, 2, "c")
        assertEquals(listOf("a", "b", "c"), fragment.adapter.dataSource)
        assertFalse(fragment.isLoadingMore())
        // Page 2 of 2 is the last page, so the footer shows its no-more text.
        assertEquals("No more", (fragment.lastRow() as TextView).text.toString())

        // A refresh starts again from the first page and replaces the list.
        fragment.onRefresh()
        // The refresh asks for page 1 and replaces the rows with x. Since there are 2 pages, the
        // footer asks for page 2 again, giving [1,2,2,1,2].
        fragment.deliver(1, 2, "x")
        assertEquals(listOf(1, 2, 2, 1, 2), fragment.requestedPages)
        assertEquals(listOf("x"), fragment.adapter.dataSource)
    }
}

/**
 * Runs every task posted to the main looper, such as commits and adapter updates.
 */
private fun idle() = shadowOf(Looper.getMainLooper()).idle()
