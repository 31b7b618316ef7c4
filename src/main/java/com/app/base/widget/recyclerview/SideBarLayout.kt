/*
 * Couples the letter strip with the list held by the bound adapter, in both directions. Touching a
 * letter shows it in tvTips and smooth-scrolls the adapter's RecyclerView to the first data item
 * whose pinyinHead equals that letter; lifting the finger hides tvTips. A scroll listener, moved
 * to the new list in setSideBarBindAdapter, selects the pinyinHead of the first visible item.
 * Until an adapter is bound, a touch only shows the letter.
 */
package com.app.base.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.BaseAdapter
import com.app.base.databinding.ViewSidebarLayoutBinding
import com.app.base.utils.PinyinInterface

/**
 * A letter index beside a list sorted by pinyin initials: touching a letter shows it large and
 * scrolls the bound adapter's list to the first item under that letter; scrolling the list
 * selects the letter of its top item.
 */
class SideBarLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ViewSidebarLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private var adapter: BaseAdapter<out PinyinInterface>? = null

    private val onListScrolled = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Lists laid out by any other kind of layout manager never update the strip.
            val first = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
            adapter?.getItem(first)?.let { onItemScrollUpdateSideBarText(it.pinyinHead) }
        }
    }

    init {
        binding.sortView.onLetterTouched = { letter ->
            binding.tvTips.text = letter
            binding.tvTips.visibility = View.VISIBLE
            adapter?.let { adapter ->
                val position = adapter.getDataSource().indexOfFirst { it.pinyinHead == letter }
                // A letter with no matching item shows the tip but does not scroll.
                if (position >= 0) {
                    adapter.mRecyclerView.smoothScrollToPosition(position)
                }
            }
        }
        binding.sortView.onTouchEnd = { binding.tvTips.visibility = View.GONE }
    }

    fun setSideBarBindAdapter(adapter: BaseAdapter<out PinyinInterface>) {
        // Detaching the listener from the previous list stops that list from still moving the
        // strip after rebinding.
        this.adapter?.mRecyclerView?.removeOnScrollListener(onListScrolled)
        this.adapter = adapter
        adapter.mRecyclerView.addOnScrollListener(onListScrolled)
    }

    fun onItemScrollUpdateSideBarText(letter: String) {
        // select ignores letters outside LETTERS and does not redraw for the letter already
        // selected.
        binding.sortView.select(letter)
    }
}
