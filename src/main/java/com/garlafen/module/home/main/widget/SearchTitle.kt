/*
 * Search bar view that reads a keyword from its edit field and hands it to a registered
 * SearchListener. It keeps up to ten distinct past keywords in user storage, newest first. The
 * history is loaded at construction, and each save or clear is written back. Changes reach the
 * listener through changeHistory on load and clear, while setCallBack pushes the current list
 * immediately. The back button exits the hosting fragment through the real context.
 */
package com.garlafen.module.home.main.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import com.android.base.app.fragment.tools.Fragments
import com.android.base.utils.android.views.getRealContext
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.common.handleEditEnter
import com.android.sdk.cache.data.TypeFlag
import com.app.base.data.app.StorageManager
import com.app.base.widget.dialog.TipsManager
import com.pelredex.common.ui.text.ClearableEditText
import com.blankj.utilcode.util.KeyboardUtils

import dagger.hilt.android.AndroidEntryPoint

import java.util.LinkedList

import javax.inject.Inject

import com.garlafen.module.home.R

import timber.log.Timber

/**
 * 搜索标题
 */
@AndroidEntryPoint
class SearchTitle @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Hilt_SearchTitle(context, attrs, defStyleAttr) {
    private var mListener: SearchListener? = null

    @Inject
    lateinit var storageManager: StorageManager
    private val searchSaveKey = "searchSaveHistory"

    /**
     * This list backs the saving, loading, clearing and copying of history. Only additions through
     * addFirst are capped at ten.
     */
    private val mHistory = FIFOQueue<String>(10)

    init {
        inflate(context, R.layout.main_include_search, this)
        findViewById<ImageView>(R.id.back).onDebouncedClick {
            back()
        }
        findViewById<TextView>(R.id.search_go).onDebouncedClick {
            val keyword = findViewById<ClearableEditText>(R.id.searchEdit).text.toString()
            // Whitespace-only input shows a tip and stops. A keyword that passes is used
            // untrimmed.
            if (TextUtils.isEmpty(keyword.trim())) {
                TipsManager.showMessage(context.getString(R.string.main_search_content_is_blank))
                return@onDebouncedClick
            }
            KeyboardUtils.hideSoftInput(it)
            // Without a listener, nothing is saved or searched.
            mListener?.let {
                val searchKeyword = findViewById<ClearableEditText>(R.id.searchEdit).text.toString()
                if (TextUtils.isEmpty(searchKeyword)) return@onDebouncedClick
                saveHistory(searchKeyword)
                it.onSearch(searchKeyword)
            }
        }
        findViewById<TextView>(R.id.search_go)
            .handleEditEnter(
                findViewById<ClearableEditText>(R.id.searchEdit), EditorInfo.IME_ACTION_SEARCH
            )
        // mListener is still null during init, so the loaded list reaches a listener only later
        // through setCallBack.
        updateHistory()
    }

    private fun back() {
        val context = getRealContext()
        if (context != null) {
            Fragments.exitFragment(context, false)
        } else {
            // With no real context, the press only logs a warning.
            Timber.w("perform onNavigationOnClick --> fragmentBack, but real context can not be found")
        }
    }

    fun setSearchText(str: String) {
        findViewById<ClearableEditText>(R.id.searchEdit).setText(str)
    }

    interface SearchListener {
        fun onSearch(text: String)
        fun changeHistory(list: LinkedList<String>)
    }

    /**
     * 存储10条历史记录, [addFirst]
     */
    class FIFOQueue<T>(private val maxSize: Int) : LinkedList<T>() {
        /**
         * When full, the oldest (last) entry is dropped before inserting at the front. For
         * example, with 10 entries, adding "k" removes entry 10 and puts "k" first. add and addAll
         * bypass this cap.
         */
        override fun addFirst(e: T) {
            if (size >= maxSize) {
                removeLast() // remove last to make sure obey the rule
            }
            super.addFirst(e)
        }

        override fun remove(): T {
            // poll returns null on an empty list instead of throwing.
            return poll()
        }
    }

    private fun saveHistory(key: String) {
        // A keyword already present is ignored: it is not moved to the front, and storage is not
        // rewritten.
        if (mHistory.contains(key)) {
            return
        }
        mHistory.addFirst(key)
        storageManager.userStorage().putEntity(searchSaveKey, mHistory)
    }

    private fun updateHistory() {
        val temp: List<String>? = storageManager.userStorage()
            .getEntity(searchSaveKey, object : TypeFlag<List<String>>() {}.rawType)
        // A null read leaves the in-memory history as it was.
        if (temp != null) {
            mHistory.clear()
            mHistory.addAll(temp)
        }
        mListener?.changeHistory(mHistory)
    }

    fun clearHistory() {
        mHistory.clear()
        // Saving the empty list clears the stored history as well.
        storageManager.userStorage().putEntity(searchSaveKey, mHistory)
        mListener?.changeHistory(mHistory)
    }

    fun setCallBack(listener: SearchListener) {
        mListener = listener
        mListener?.changeHistory(mHistory)
    }

    val history: LinkedList<String>
        get() {
            // A fresh copy is returned, so callers cannot change the capped list.
            val temp = LinkedList<String>()
            temp.addAll(mHistory)
            return temp
        }

}
