/*
 * Shows the search box and its history as a flow of clickable chips. Submitting text or tapping a
 * chip opens the results screen through MainNavigator. The SearchTitle callback pushes each new
 * history list into the adapter and hides the delete button when the list is empty.
 */
package com.garlafen.module.home.main.presentation.feed.search

import android.os.Bundle
import android.view.View
import com.android.base.adapter.recycler.BaseAdapter
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.widget.FlowLayoutManager
import com.garlafen.module.home.R
import com.garlafen.module.home.main.MainNavigator
import com.garlafen.module.home.main.widget.SearchTitle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.main_fragment_search.*
import timber.log.Timber
import java.util.LinkedList
import javax.inject.Inject

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment() {
  @Inject
  lateinit var mainNavigator: MainNavigator

  @Inject
  lateinit var searchItem: SearchItem

  override fun provideLayout() = R.layout.main_fragment_search

  override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
    super.onViewPrepared(view, savedInstanceState)
    // The adapter starts empty; changeHistory fills it whenever SearchTitle reports a new list.
    val adapter = BaseAdapter<String>(searchList)
    adapter.setBinder(searchItem)
    searchList.layoutManager = FlowLayoutManager()
    searchItem.onItemClick = {
      mainNavigator.showSearchResult(it)
    }
    searchTitle.setCallBack(object : SearchTitle.SearchListener {
      override fun onSearch(text: String) {
        Timber.d(searchTitle.history.toString())
        mainNavigator.showSearchResult(text)
      }

      override fun changeHistory(list: LinkedList<String>) {
        adapter.setDataSource(list)
        delete.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
      }
    })
    delete.onDebouncedClick {
      searchTitle.clearHistory()
    }
  }
}
