/*
 * Shows a search panel with a text field and one RecyclerView that switches between saved search
 * history and search results. Pressing search (or the IME search action wired through
 * handleEditEnter) saves the non-empty query to a history queue persisted under "searchUserKey",
 * then hands the text to onSearchText, which loads results. When results arrive, onChanged
 * replaces the RecyclerView's adapter with a results adapter and hides the history header.
 * Emptying the text field clears the results and rebuilds the history adapter. Because both
 * adapters target the same RecyclerView, the latest one built owns the list.
 */
package com.garlafen.module.home.main.presentation.me.list

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.BaseAdapter
import com.android.base.utils.android.views.KTextWatcher
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.isVisible
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.visible
import com.android.base.utils.common.handleEditEnter
import com.android.sdk.cache.data.TypeFlag
import com.app.base.AppContext
import com.app.base.widget.FlowLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.garlafen.module.home.R
import com.garlafen.module.home.main.data.fans.FansAttribute
import com.garlafen.module.home.main.presentation.feed.search.SearchItem
import com.garlafen.module.home.main.presentation.multiplex.FansItemBinder
import com.garlafen.module.home.main.widget.BaseTroy
import com.garlafen.module.home.main.widget.SearchTitle

class SearchTroy<T : FansAttribute<T>>(context: Context) :
    BaseTroy<T, List<T>>(R.layout.main_troy_search, context) {

    /**
     * Results adapter; null until onChanged gets a non-empty list, so the calls on it are no-ops
     * before then.
     */
    private var mAdapter: BaseAdapter<T>? = null
    private lateinit var mHistoryAdapter: BaseAdapter<String>
    var onSearchText: ((String) -> Unit)? = null

    /**
     * Built with 10 in onCreateView and filled from storage by updateHistory.
     */
    private lateinit var mHistory: SearchTitle.FIFOQueue<String>
    /**
     * Public and reassignable, but onChanged reads it when it builds each results adapter, so it
     * must be set before results arrive.
     */
    var itemBinder: FansItemBinder<T> = FansItemBinder(context)

    override val containerView: View
        get() = mView

    /**
     * mHistory and mHistoryAdapter must be set here before any listener or updateHistory uses
     * them.
     */
    override fun onCreateView(view: View) {
        super.onCreateView(view)
        mHistory = SearchTitle.FIFOQueue(10)
        mHistoryAdapter = createSearchAdapter()
        updateHistory()

        val search = containerView.findViewById<TextView>(R.id.search_go)
        search.onDebouncedClick {
            val key: String = containerView
                .findViewById<AppCompatEditText>(R.id.searchEdit).text.toString()
            KeyboardUtils.hideSoftInput(it)
            // An empty query saves nothing and does not call onSearchText; it only removes every
            // child view of mLayout.
            if (TextUtils.isEmpty(key)) {
                mLayout.removeAllViews()
                return@onDebouncedClick
            }
            saveHistory(key)
            this.onSearchText?.invoke(key)
        }
        val clear = containerView.findViewById<ImageView>(R.id.clear)
        clear.onDebouncedClick {
            clear()
        }
        val delete = containerView.findViewById<ImageView>(R.id.delete)
        delete.onDebouncedClick {
            clearHistory()
        }
        val search1 = containerView.findViewById<TextView>(R.id.search_go)
        search1.handleEditEnter(
            containerView.findViewById<AppCompatEditText>(R.id.searchEdit),
            EditorInfo.IME_ACTION_SEARCH
        )
        containerView.findViewById<AppCompatEditText>(R.id.searchEdit)
            .addTextChangedListener(KTextWatcher().apply {
                afterTextChanged {
                    // Fires only when the text becomes empty, such as after clear() or manual
                    // deletion; typing does not trigger a search.
                    if (it.isNullOrEmpty()) {
                        mAdapter?.clear()
                        showSearchList()
                    }
                }
            })
    }

    override fun onChanged(changeData: List<T>) {
        // Hiding the history header here lets showSearchList rebuild the history later, since it
        // returns early while deleteLayout is visible.
        containerView.findViewById<LinearLayout>(R.id.deleteLayout).visibility = View.GONE
        // An empty result list shows empty_view and leaves the previous adapter attached, just
        // hidden.
        if (changeData.isNullOrEmpty()) {
            showEmptyView(true)
        } else {
            showEmptyView(false)
            // A new adapter is built on every result delivery, taking the RecyclerView from the
            // history adapter.
            mAdapter = BaseAdapter<T>(containerView.findViewById<RecyclerView>(R.id.recyclerView))
            mAdapter?.apply {
                setBinder(itemBinder)
                setDataSource(changeData.toMutableList())
            }
        }
    }

    override fun onDataChange(data: T) {
        mAdapter?.notifyElementChanged(data)
    }

    private fun createSearchAdapter(): BaseAdapter<String> {
        return context.run {
            val itemBinder = SearchItem(this)
            // Tapping a history chip searches right away and fills the edit field with that text.
            itemBinder.onItemClick = {
                onSearchText?.invoke(it)
                containerView.findViewById<AppCompatEditText>(R.id.searchEdit).setText(it)
            }
            BaseAdapter<String>(containerView.findViewById<RecyclerView>(R.id.recyclerView))
                .apply { setBinder(itemBinder) }
        }.also {
            // FlowLayoutManager is set again on each rebuild so the history entries lay out as
            // flowing chips.
            containerView.findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
                FlowLayoutManager()
        }
    }

    private fun showEmptyView(isShow: Boolean) {
        if (isShow) {
            containerView.findViewById<View>(R.id.empty_view).visibility = View.VISIBLE
            containerView.findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
        } else {
            containerView.findViewById<View>(R.id.empty_view).visibility = View.GONE
            containerView.findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
        }
    }

    private fun showSearchList() {
        // Prevents a rebuild each time afterTextChanged reports empty text while the history is
        // already showing.
        if (containerView.findViewById<LinearLayout>(R.id.deleteLayout).isVisible) {
            return
        }
        containerView.findViewById<LinearLayout>(R.id.deleteLayout).visible()
        mHistoryAdapter = createSearchAdapter()
        updateHistory()
    }

    private fun saveHistory(key: String) {
        // A repeated query is dropped outright, so it is not moved to the front; for example, with
        // history [b, a], searching "a" leaves [b, a].
        if (mHistory.contains(key)) {
            return
        }
        mHistory.addFirst(key)
        // The whole queue is written back on every new entry, not just the new key.
        AppContext.storageManager().userStorage().putEntity("searchUserKey", mHistory)
        containerView.findViewById<ImageView>(R.id.delete).visible()
    }

    private fun updateHistory() {
        val history = AppContext.storageManager().userStorage()
            .getEntity("searchUserKey", object : TypeFlag<List<String>>() {}.rawType)
        // With nothing stored, the in-memory queue is kept as it is.
        if (null != history) {
            mHistory.clear()
            (mHistory as MutableCollection<String>).addAll(history as List<String>)
        }
        mHistoryAdapter.setDataSource(mHistory as MutableList<String>?)
    }

    private fun clearHistory() {
        // Storage, adapter and in-memory queue are all cleared together, so a later updateHistory
        // cannot restore the old entries.
        AppContext.storageManager().userStorage().remove("searchUserKey")
        mHistoryAdapter.clear()
        mHistory.clear()
        containerView.findViewById<ImageView>(R.id.delete).gone()
    }

    override fun addToParent(parent: ViewGroup) {
        // Weight 1 with MATCH_PARENT makes the panel fill the space left in a LinearLayout parent.
        mView.layoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f
            )
        super.addToParent(parent)
    }

}
