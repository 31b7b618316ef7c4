/*
 * Shows a paged feed of works in a two-column staggered grid beneath a list of channel entries,
 * loading pages through FeedViewModel either by type and design type or, when a topic id is set,
 * by topic. onViewPrepared wires the channels, then the LiveData observers, then the grid, and
 * only then starts the first load. onStartLoad picks the page from the pager, and the view model's
 * works or topicWorks results end the refresh. Global design-type changes and pushed like or
 * delete events patch or reload the list in place.
 */
package com.garlafen.module.home.main.presentation.feed.list

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.android.base.adapter.recycler.BaseAdapter
import com.android.base.adapter.recycler.MultiTypeAdapter
import com.android.base.app.fragment.tools.fragmentArgument
import com.android.base.utils.android.views.Sizes
import com.android.base.utils.android.views.visible
import com.app.base.data.models.BaseWorks
import com.app.base.data.models.CommonType
import com.app.base.ext.handlePageDataWithoutState
import com.app.base.push.PushEventCenter
import com.app.base.widget.AppTitleLayout
import com.garlafen.module.home.R
import com.garlafen.module.home.main.MainNavigator
import com.garlafen.module.home.main.adapter.WorksItemBinder
import com.garlafen.module.home.main.common.MainEventCenter
import com.garlafen.module.home.main.presentation.feed.FeedItemBinder
import com.garlafen.module.home.main.presentation.feed.FeedViewModel
import com.pelredex.common.ui.recyclerview.decoration.StaggeredItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class VideoListFragment : Hilt_VideoListFragment() {

    @Inject
    lateinit var mainNavigator: MainNavigator

    @Inject
    lateinit var mainEventCenter: MainEventCenter

    @Inject
    lateinit var channelItemBinder: FeedItemBinder

    @Inject
    lateinit var worksItemBinder: WorksItemBinder

    private val viewModel by viewModels<FeedViewModel>()

    /**
     * Lazy because createAdapter looks the RecyclerView up through requireView, so the first
     * access must happen after the view exists.
     */
    private val feedAdapter: BaseAdapter<BaseWorks> by lazy { createAdapter() }

    private val channelAdapter: MultiTypeAdapter by lazy { MultiTypeAdapter(requireContext()) }

    private val type: String by fragmentArgument()
    /**
     * Mutable because design-type events overwrite it, unless it started as "static".
     */
    private var designedType: String by fragmentArgument()
    private var title: String by fragmentArgument()
    private var topicId: String by fragmentArgument()

    /**
     * Counts onStartLoad calls so a design-type change before the first load does not start a
     * second, overlapping refresh.
     */
    private var loadCount: Int = 0

    override fun provideLayout(): Int? {
        return R.layout.main_fragment_video_list
    }

    /**
     * The order matters: observers and the adapter must be in place before autoRefresh issues the
     * first request.
     */
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        setUpChannel()
        subscribeLiveData()
        setUpList()
        autoRefresh()
    }

    private fun setUpList() {
        if (title.isNotEmpty()) {
            requireView().findViewById<AppTitleLayout>(R.id.atlWorks).visible()
            requireView().findViewById<AppTitleLayout>(R.id.atlWorks).setTitle(title)
        }
        setDataManager(feedAdapter)
        requireView().findViewById<RecyclerView>(R.id.feedRvList).layoutManager =
                StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        requireView().findViewById<RecyclerView>(R.id.feedRvList).addItemDecoration(
                StaggeredItemDecoration(
                        Sizes.dp2px(5)
                )
        )
        requireView().findViewById<RecyclerView>(R.id.feedRvList)
                .adapter = setupLoadMore(feedAdapter, false)
    }

    private fun setUpChannel() {
        // A channel click stores the channel in MainEventCenter before navigating, so the
        // secondary page can read it from there.
        channelItemBinder.onItemClick = {
            mainEventCenter.setChannel(it)
            val args = Bundle()
            args.putString("name", it.name)
            mainNavigator.showSecondaryListPage()
        }
        channelAdapter.register(CommonType::class.java, channelItemBinder)
        requireView().findViewById<RecyclerView>(R.id.rvChannels).adapter = channelAdapter
        viewModel.reqChannels()
    }

    private fun subscribeLiveData() {
        // Both sources feed the same handler because onStartLoad requests only one of them,
        // depending on whether topicId is empty.
        viewModel.works.observe(this) {
            handlePageDataWithoutState(it) {
                refreshCompleted()
            }
        }
        viewModel.topicWorks.observe(this) {
            handlePageDataWithoutState(it) {
                refreshCompleted()
            }
        }
        viewModel.channels.observe(this) {
            if (it.isNotEmpty()) {
                channelAdapter.setDataSource(it.toMutableList())
            }
        }
        // Example: a list created with "normal" that receives "video" switches to "video" and
        // reloads if it has loaded before, while a "static" list keeps "static" and does nothing.
        mainEventCenter.designedType.observe(this) {
            Timber.e("currDesignedType:$designedType,type:$type,newDesignedType:$it,this:${this.hashCode()}")
            // Lists fixed to the "static" design type ignore global design type changes
            if (designedType == "static") return@observe
            this.designedType = it
            Timber.e("--------------->newDesignedType:${this.designedType},type:$type,loadCount:${loadCount},this:${this.hashCode()}")
            if (loadCount > 0) autoRefresh()
        }
        // The count moves only when the like state flips: an item not enamoured that receives a
        // liked push gains one, and a repeated identical push leaves the count as it is.
        PushEventCenter.receiverWorks("like").observe(this) {
            feedAdapter.list.forEach { works ->
                if (works.id == it.id) {
                    if (!works.isEnamoured && it.isLiked()) {
                        works.enamouredNum ++
                    } else if (works.isEnamoured && !it.isLiked()) {
                        works.enamouredNum --
                    }
                    works.isEnamoured = it.isLiked()
                    feedAdapter.notifyElementChanged(works)
                }
            }
        }
        // The pushed string is matched against both id and modelId, and the list is refreshed
        // after removal.
        PushEventCenter.receiverMessage<String>("delete").observe(this) {
            feedAdapter.removeIf { works ->
                works.id == it || works.modelId == it
            }
            autoRefresh()
        }
    }

    override fun onStartLoad() {
        loadCount++
        Timber.e("onStartLoad---->designedType:${designedType},type:${type},loadCount:${loadCount},this:${this.hashCode()}")
        // A load-more request asks for pager.currentPage, and any other load restarts at
        // pager.pageStart.
        if (topicId.isEmpty()) {
            viewModel.reqArticles(
                if (isLoadingMore) pager.currentPage else pager.pageStart,
                pager.pageSize,
                type, designedType
            ) {
                // Request errors here are only printed; the topic request passes no error handler.
                it.printStackTrace()
            }
        } else {
            viewModel.queryForHomeTopicList(
                if (isLoadingMore) pager.currentPage else pager.pageStart,
                pager.pageSize, topicId
            )
        }
    }

    private fun createAdapter(): BaseAdapter<BaseWorks> {

        return BaseAdapter<BaseWorks>(requireView().findViewById(R.id.feedRvList)).apply {
            setBinder(worksItemBinder)
        }.also {
            // Example: an item with designedType "normal" opens the loop video detail with this
            // list's type. Any other design type opens works detail, passing topicId when it is
            // set, otherwise "0" for type "selected" and "" for every other type.
            worksItemBinder.callback = {
                if (it.designedType == "normal") {
                    mainNavigator.openLoopVideoDetail(it, type)
                } else {
                    mainNavigator.openWorksDetail(it.id, it.designedType, if (topicId.isEmpty()) {
                        if (type == "selected") "0" else ""
                    } else {
                        topicId
                    })
                }
            }
            worksItemBinder.onLike = {
                viewModel.likeOrCancelVideo(it)
            }
        }
    }

    /**
     * The page name is the type argument.
     */
    override fun getPageName(): String {
        return type
    }
}

/**
 * title and topicId default to empty, which keeps the title bar hidden and makes onStartLoad use
 * the type-based request.
 */
fun newVideoListFragment(
    type: String,
    designedType: String,
    title: String = "",
    topicId: String = ""
): VideoListFragment {
    return VideoListFragment().apply {
        arguments = bundleOf(
            "type" to type,
            "designedType" to designedType,
            "title" to title,
            "topicId" to topicId
        )
    }
}
