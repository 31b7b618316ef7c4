package com.android.base.app.fragment.tools

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager

/**
 * Shows one tab page at a time in containerId: the selected page is added on first use and shown,
 * the others are hidden, so each keeps its state.
 */
open class TabManager(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val tabs: Tabs,
    private val containerId: Int
) {

    private var selectedId = 0

    /**
     * Selects the tab that was selected before recreation, or the first one.
     */
    fun setup(savedInstanceState: Bundle?) {
        val id = savedInstanceState?.getInt(SELECTED_ID) ?: tabs.pages.firstOrNull()?.pagerId ?: return
        selectTabById(id)
    }

    fun selectTabById(pagerId: Int) {
        val selected = tabs.pages.firstOrNull { it.pagerId == pagerId } ?: return
        val transaction = fragmentManager.beginTransaction()
        for (page in tabs.pages) {
            val fragment = fragmentManager.findFragmentByTag(page.tag)
            when {
                page !== selected -> fragment?.let { transaction.hide(it) }
                fragment != null -> transaction.show(fragment)
                else -> transaction.add(containerId, fragmentManager.fragmentFactory.instantiate(context.classLoader, page.clazz.name), page.tag)
            }
        }
        if (selected.toStack) transaction.addToBackStack(selected.tag)
        transaction.commit()
        selectedId = pagerId
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(SELECTED_ID, selectedId)
    }

    open class Tabs {
        internal val pages = ArrayList<FragmentInfo>()

        fun add(fragmentInfo: FragmentInfo) {
            pages.add(fragmentInfo)
        }
    }

    private companion object {
        const val SELECTED_ID = "tab_manager_selected_id"
    }
}
