/*
 * Lists works of one type that match a search keyword, in a two-column staggered grid with paging
 * and load-more. The type and the initial keyword come from fragment arguments. After that, the
 * keyword follows the event center, and each new value triggers a refresh. Loads are issued in
 * onStartLoad through the view model, whose videos results come back into the page-data handler.
 * Pushed "delete" messages remove matching works from the adapter and reload the list.
 */
package com.garlafen.module.home.main.presentation.feed.search

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.android.base.adapter.recycler.BaseAdapter
import com.android.base.app.fragment.tools.fragmentArgument
import com.android.base.utils.android.views.Sizes
import com.app.base.data.models.BaseWorks
import com.app.base.data.models.PageData
import com.app.base.ext.handlePageDataWithoutState
import com.app.base.push.PushEventCenter
import com.pelredex.common.ui.recyclerview.decoration.StaggeredItemDecoration
import com.garlafen.module.home.R
import com.garlafen.module.home.main.MainNavigator
import com.garlafen.module.home.main.adapter.WorksItemBinder
import com.garlafen.module.home.main.common.MainEventCenter
import com.garlafen.module.home.main.presentation.feed.FeedViewModel
import com.garlafen.module.home.main.presentation.feed.list.LabelItemBinder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SearchResultListFragment: Hilt_SearchResultListFragment() {
    /**
     * Empty when the argument is absent. It is overwritten whenever the event center publishes a
     * new keyword.
     */
    private var keyword: String by fragmentArgument(SEARCH_VIDEO_LIST, "")
    private var type: String by fragmentArgument("VIDEO_TYPE", "")

    private val viewModel: FeedViewModel by viewModels()
    @Inject lateinit var eventCenter: MainEventCenter

    @Inject lateinit var worksItemBinder: WorksItemBinder
    @Inject lateinit var labelItemBinder: LabelItemBinder
    @Inject lateinit var mainNavigator: MainNavigator
    
    /**
     * Lazy because createAdapter looks up the RecyclerView through requireView, so it must not be
     * touched before the view exists.
     */
    private val articleAdapter by lazy { createAdapter() }

    override fun provideLayout(): Any = R.layout.main_fragment_result_video

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        // Order matters: the observers are in place and the adapter is attached before autoRefresh
        // starts the first load.
        super.onViewPrepared(view, savedInstanceState)
        subscribeLiveData()
        setUpView()
        autoRefresh()
    }

    private fun createAdapter(): BaseAdapter<BaseWorks> {
        val view = requireView().findViewById<RecyclerView>(R.id.rvSearchList)
        return BaseAdapter<BaseWorks>(view).apply {
            setBinder(worksItemBinder)
            // The injected binder gets its callback replaced here, so each tap routes through this
            // fragment's navigator and uses the keyword current at tap time. "normal" works open
            // the looping video detail tagged "search"; every other type opens the generic detail
            // by id and type.
            worksItemBinder.callback = {
                if (it.designedType == "normal") {
                    mainNavigator.openLoopVideoDetail(it, "search", keyword)
                } else {
                    mainNavigator.openWorksDetail(it.id, it.designedType)
                }
            }
        }
    }

    private fun setUpView() {
        setDataManager(articleAdapter)

        // Two columns, with a 5 dp spacing (converted to pixels) between items.
        requireView().findViewById<RecyclerView>(R.id.rvSearchList).layoutManager =
            StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        requireView().findViewById<RecyclerView>(R.id.rvSearchList).addItemDecoration(
            StaggeredItemDecoration(Sizes.dp2px(5))
        )
        requireView().findViewById<RecyclerView>(R.id.rvSearchList).adapter =
            setupLoadMore(articleAdapter, false)
    }

    private fun subscribeLiveData() {
        viewModel.videos.observe(this, ::updateListData)
        eventCenter.keyWord.observe(this) {
            // Overwrites the argument-backed keyword, so later loads and detail navigation use the
            // new value.
            keyword = it
            onRefresh()
        }
        PushEventCenter.receiverMessage<String>("delete").observe(this) {
            // A message matches a work by either its id or its modelId. After the removal the list
            // is reloaded.
            articleAdapter.removeIf { item -> item.id == it || item.modelId == it }
            autoRefresh()
        }
    }

    private fun updateListData(result: PageData<BaseWorks>) {
        handlePageDataWithoutState(result) { refreshCompleted() }
    }

    override fun onStartLoad() {
        super.onStartLoad()
        val pager = getPager()
        // Load-more continues from pager.currentPage, while any other load starts at
        // pager.pageStart. Both pass the same keyword and type.
        if (isLoadingMore()) {
            viewModel.searchArticles(pager.currentPage, pager.pageSize, keyword, type = type)
        } else {
            viewModel.searchArticles(pager.pageStart, pager.pageSize, keyword, type = type)
        }
    }
}

private const val SEARCH_VIDEO_LIST = "SEARCH_VIDEO_LIST"

/**
 * mData is the keyword. Both keys must match the fragmentArgument keys above. SearchResultFragment
 * passes "static", "normal" or "box" as the type.
 */
fun newSearchResultList(type:String, mData: String): SearchResultListFragment {
    return SearchResultListFragment().apply {
        val param = arrayOf(SEARCH_VIDEO_LIST to mData, "VIDEO_TYPE" to type)
        arguments = bundleOf(*param)
    }
}
