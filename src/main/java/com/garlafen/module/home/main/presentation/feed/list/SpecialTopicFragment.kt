/*
 * Shows a paged, vertical list of special topics backed by FeedViewModel. Once the view is
 * prepared, it observes the view model's topic pages, connects adapter clicks to MainNavigator,
 * attaches the adapter through the list base's load-more wrapper, and then starts an automatic
 * refresh.
 */
package com.garlafen.module.home.main.presentation.feed.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.app.fragment.BaseListFragment
import com.app.base.ext.handlePageDataWithoutState
import com.garlafen.module.home.R
import com.garlafen.module.home.main.MainNavigator
import com.garlafen.module.home.main.adapter.SpecialTopicAdapter
import com.garlafen.module.home.main.common.MainEventCenter
import com.garlafen.module.home.main.presentation.feed.FeedViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SpecialTopicFragment : Hilt_SpecialTopicFragment() {

    override fun provideLayout(): Int = R.layout.main_fragment_special_topic

    private val viewModel: FeedViewModel by viewModels()

    @Inject
    lateinit var feedAdapter: SpecialTopicAdapter

    @Inject
    lateinit var mainNavigator: MainNavigator

    @Inject
    lateinit var mainEventCenter: MainEventCenter

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // The observer and adapter are set up before autoRefresh starts the first load.
        subscribeLiveData()
        setupViews()
        autoRefresh()
    }

    private fun setupViews() {
        feedAdapter.apply {
            // A topic click opens its page using the item's name and id, plus two fixed strings.
            onItemClick = {
                mainNavigator.showSpecialTopicPage("recommend",
                    "static",
                    it.topicName,
                    it.topicId)
            }

            // The work id goes first and the topic id last, which reverses the callback's argument
            // order.
            onWorkClick = { topicId, id ->
                mainNavigator.openWorksDetail(id, "static", topicId)
            }
        }
        setDataManager(feedAdapter)
        requireView().findViewById<RecyclerView>(R.id.feedRvList).layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // The list gets the adapter returned by setupLoadMore, not feedAdapter directly.
        requireView().findViewById<RecyclerView>(R.id.feedRvList).adapter = setupLoadMore(feedAdapter, false)
    }

    private fun subscribeLiveData() {
        // Each page emitted is passed to handlePageDataWithoutState, with refreshCompleted as its
        // callback.
        viewModel.specialTopics.observe(this) { pageData ->
            handlePageDataWithoutState(pageData) {
                refreshCompleted()
            }
        }
    }

    override fun onStartLoad() {
        // A load-more request asks for pager.currentPage, while a refresh asks for
        // pager.pageStart; both use pager.pageSize.
        viewModel.queryForHomeTopicGroupList(if (isLoadingMore()) pager.currentPage else pager.pageStart, pager.pageSize)
    }
}
