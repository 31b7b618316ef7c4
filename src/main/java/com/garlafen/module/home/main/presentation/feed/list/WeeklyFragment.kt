/*
 * Shows a two-column staggered feed of works filtered by a selected week. When the view is
 * prepared, the fragment subscribes to the view model, sets up the list and week selector, asks
 * for the week list and starts a load. onStartLoad pages through works using the id of the current
 * week. Picking a week in the popup changes weeklyIndex and reloads the feed. Like events update
 * the items already loaded, in place. weeklyItems and weeklyIndex are shared by the selector, the
 * loader and detail navigation.
 */
package com.garlafen.module.home.main.presentation.feed.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.android.base.adapter.recycler.BaseAdapter
import com.android.base.app.fragment.BaseListFragment
import com.android.base.utils.android.views.Sizes
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.visible
import com.app.base.data.models.BaseWorks
import com.app.base.ext.handlePageDataWithoutState
import com.app.base.push.PushEventCenter
import com.pelredex.common.ui.recyclerview.decoration.StaggeredItemDecoration
import com.garlafen.module.home.R
import com.garlafen.module.home.main.MainNavigator
import com.garlafen.module.home.main.adapter.WorksItemBinder
import com.garlafen.module.home.main.common.MainEventCenter
import com.garlafen.module.home.main.data.WeeklyItem
import com.garlafen.module.home.main.presentation.feed.FeedViewModel
import com.garlafen.module.home.main.widget.WeeklyExpandWindow
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.main_fragment_weekly.*
import razerdp.basepopup.BasePopupWindow

@AndroidEntryPoint
class WeeklyFragment : Hilt_WeeklyFragment() {

    @Inject
    lateinit var mainEventCenter: MainEventCenter

    @Inject
    lateinit var worksItemBinder: WorksItemBinder

    @Inject
    lateinit var mainNavigator: MainNavigator

    @Inject
    lateinit var weeklyWindow: WeeklyExpandWindow

    private val viewModel: FeedViewModel by viewModels()

    private val feedAdapter: BaseAdapter<BaseWorks> by lazy { createAdapter() }
    /**
     * Holds the latest week list. weeklyIndex points into it and is not reset when the list is
     * replaced.
     */
    private val weeklyItems = mutableListOf<WeeklyItem>()
    private var weeklyIndex = 0
    /**
     * Set to true when the popup opens and back to false by the dismiss listener.
     */
    private var expanded = false

    override fun provideLayout() = R.layout.main_fragment_weekly

    /**
     * Observers are attached before the requests so their results are seen. The first load can run
     * before the week list arrives, and then it queries with an empty week id.
     */
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        subscribeLiveData()
        setupViews()
        viewModel.reqWeeklyTimeList()
        autoRefresh()
    }

    private fun setupViews() {
        setDataManager(feedAdapter)
        // The item spacing is 5dp, converted to pixels.
        feedRvList.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        feedRvList.addItemDecoration(StaggeredItemDecoration(Sizes.dp2px(5)))
        feedRvList.adapter = setupLoadMore(feedAdapter, false)
        llWeekItems.onDebouncedClick {
            // With only one week there is nothing to choose, so a click just flips the arrow. For
            // example, a rotation of 90 becomes -90, while 0 or -90 becomes 90.
            if (weeklyItems.size == 1) {
                if (ivRotateArrow.rotation > 0f) ivRotateArrow.rotation = -90f
                else ivRotateArrow.rotation = 90f
            } else {
                weeklyWindow.setData(weeklyItems, weeklyIndex)
                weeklyWindow.showPopupWindow(vAnchor)
                expanded = true
            }
        }
        // A negative index or the current index only closes the popup. A new index updates the
        // label and reloads the feed.
        weeklyWindow.onEvent = {
            if (it >= 0 && it != weeklyIndex) {
                weeklyItems[it].let { b ->
                    weeklyIndex = it
                    tvCurrWeek.text = b.name
                    autoRefresh()
                }
            }
            weeklyWindow.dismiss()
        }
        // Runs however the popup is closed, so expanded is cleared on every dismissal.
        weeklyWindow.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                expanded = false
            }
        })
    }

    private fun subscribeLiveData() {
        viewModel.topicWorks.observe(this) {
            handlePageDataWithoutState(it) { refreshCompleted() }
        }
        // Matches each loaded item by id. The count changes only when the like state flips: an
        // unliked item with 4 becomes 5 on a like event. A repeated like leaves it at 5, because
        // isEnamoured is already true.
        PushEventCenter.receiverWorks("like").observe(this) { worksItem ->
            feedAdapter.list.forEach {
                if (it.id == worksItem.id) {
                    when {
                        !it.isEnamoured && worksItem.isLiked() -> it.enamouredNum += 1
                        it.isEnamoured && !worksItem.isLiked() -> it.enamouredNum -= 1
                    }
                    it.isEnamoured = worksItem.isLiked()
                    feedAdapter.notifyElementChanged(it)
                }
            }
        }

        viewModel.weeklyTimeList.observe(this){
            // An empty list hides the selector. Otherwise the contents are replaced and the name
            // at the kept index is shown.
            if(it.isEmpty()){
                llWeekItems.gone()
            }else{
                if(weeklyItems.isNotEmpty()){
                    weeklyItems.clear()
                }
                weeklyItems.addAll(it)
                llWeekItems.visible()
                tvCurrWeek.text = it[weeklyIndex].name
            }
        }
    }

    override fun onStartLoad() {
        // Loading more continues from pager.currentPage, while a refresh starts at pageStart. The
        // week id is empty until weeks are known.
        viewModel.queryForHomeTopicList(
            if (isLoadingMore()) pager.currentPage else pager.pageStart,
            pager.pageSize,
            if(weeklyItems.isEmpty()) "" else weeklyItems[weeklyIndex].id
        )
    }

    private fun createAdapter(): BaseAdapter<BaseWorks> {
        return BaseAdapter<BaseWorks>(feedRvList).apply {
            setBinder(this@WeeklyFragment.worksItemBinder)
            this@WeeklyFragment.worksItemBinder.apply {
                // Opens the detail page with the same week id that the feed uses.
                callback = {
                    mainNavigator.openWorksDetail(
                        it.id,
                        it.designedType,
                        if (weeklyItems.isEmpty()) "" else weeklyItems[weeklyIndex].id
                    )
                }
                // Only sends the request. The list counts change in the "like" push observer.
                onLike = { viewModel.likeOrCancelVideo(it) }
            }
        }
    }

}
