/*
 * Shows a two-column staggered feed of works for one channel, with a horizontal row of that
 * channel's sub-labels above it, and pages the feed through FeedViewModel. When MainEventCenter
 * publishes a selected channel, the toolbar title and label row are set and a refresh is started.
 * Tapping a label replaces channel and refreshes. Because onStartLoad reads channel, one of these
 * two paths must assign it before any load runs. Loaded pages come back through viewModel.videos
 * into updateListData.
 */
package com.garlafen.module.home.main.presentation.feed.list

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.android.base.adapter.recycler.BaseAdapter
import com.android.base.adapter.recycler.MultiTypeAdapter
import com.android.base.app.fragment.BaseListFragment
import com.android.base.utils.android.views.Sizes
import com.app.base.data.models.BaseWorks
import com.app.base.data.models.CommonType
import com.app.base.data.models.PageData
import com.app.base.ext.handlePageDataWithoutState
import com.pelredex.common.ui.recyclerview.decoration.StaggeredItemDecoration
import com.bilibili.boxing_impl.view.SpacesItemDecoration
import com.garlafen.module.home.R
import com.garlafen.module.home.main.MainNavigator
import com.garlafen.module.home.main.adapter.WorksItemBinder
import com.garlafen.module.home.main.common.MainEventCenter
import com.garlafen.module.home.main.presentation.feed.FeedViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.main_fragment_secondary_list.*
import javax.inject.Inject

@AndroidEntryPoint
class SecondaryListFragment : Hilt_SecondaryListFragment() {

    @Inject
    lateinit var mainNavigator: MainNavigator

    @Inject
    lateinit var worksItemBinder: WorksItemBinder

    @Inject
    lateinit var mainEventCenter: MainEventCenter

    @Inject
    lateinit var labelItemBinder: LabelItemBinder

    private val viewModel: FeedViewModel by viewModels()

    /**
     * Lazy because createAdapter passes feedRvList, which only exists once the view is prepared;
     * setUpView is the first place it is touched.
     */
    private val articleAdapter: BaseAdapter<BaseWorks> by lazy { createAdapter() }

    /**
     * Reading this before the channel observer or a label click assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var channel: CommonType

    private val labelAdapter by lazy { MultiTypeAdapter(requireContext()) }

    override fun provideLayout(): Int = R.layout.main_fragment_secondary_list

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // The first load starts when the selected channel arrives, because onStartLoad reads channel.
        subscribeLiveData()

        setUpView()
        setUpLabels()
    }

    private fun subscribeLiveData() {
        mainEventCenter.selectedChannel.observe(this) {
            channel = it
            Log.d("SecondaryListFragment", channel.toString())
            secondaryAtl.setTitle(channel.name)

            secondaryAtl.centerTitleTextWithNavigation()

            labelAdapter.setDataSource(channel.subLabel.toMutableList())
            autoRefresh()
        }

        viewModel.videos.observe(this, ::updateListData)
    }

    // 设置视图
    private fun setUpView() {
        setDataManager(articleAdapter)
        feedRvList.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        feedRvList.addItemDecoration(StaggeredItemDecoration(Sizes.dp2px(5)))
        feedRvList.adapter = setupLoadMore(articleAdapter)

    }

    // 设置子标签列表
    private fun setUpLabels() {
        // A label click swaps the current channel for the tapped sub-label, so later pages load by
        // that label's name. The toolbar title and label row stay as the parent channel set them.
        labelItemBinder.onItemClick = {
            channel = it
            onRefresh()
        }
        
        labelAdapter.register(CommonType::class.java, labelItemBinder)

        rv_labels.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        rv_labels.addItemDecoration(SpacesItemDecoration(Sizes.dp2px(10)))

        rv_labels.adapter = labelAdapter
    }

    override fun onStartLoad() {
        super.onStartLoad()
        val pager = pager
        // A load-more continues from pager.currentPage; any other load, such as the first one or a
        // refresh, restarts at pager.pageStart. Both use the same page size and channel.name.
        if (isLoadingMore()) {
            viewModel.getSecondaryArticles(pager.currentPage, pager.pageSize, channel.name)
        } else {
            viewModel.getSecondaryArticles(pager.pageStart, pager.pageSize, channel.name)
        }
    }

    // 创建瀑布流列表的适配器
    private fun createAdapter(): BaseAdapter<BaseWorks> {
        return BaseAdapter<BaseWorks>(feedRvList).apply {
            setBinder(worksItemBinder)
            // Sets the click callback on the injected binder, so tapping a works item opens its
            // detail by id and designed type.
            worksItemBinder.callback = {
                mainNavigator.openWorksDetail(it.id, it.designedType)
            }
        }
    }

    // 更新视频列表数据
    private fun updateListData(pageData: PageData<BaseWorks>) {
        // The page is handed to handlePageDataWithoutState, and the block ends the refresh by
        // calling refreshCompleted.
        handlePageDataWithoutState(pageData) {
            refreshCompleted()
        }
    }
}
