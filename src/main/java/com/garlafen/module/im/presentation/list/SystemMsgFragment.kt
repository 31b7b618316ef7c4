/*
 * Shows a paged, pull-to-refresh list of system notifications. Once the view is ready, the
 * fragment binds an adapter to the recycler view, sets up the pager, then observes the view
 * model's notification pages before starting the first load. Each load asks the view model for one
 * page. Each page that arrives goes into the list through the shared page-data helper.
 */
package com.garlafen.module.im.presentation.list

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.BaseAdapter
import com.android.base.adapter.recycler.BaseBinder
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.app.fragment.BaseListFragment
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.visible
import com.app.base.AppContext
import com.app.base.data.models.PageData
import com.app.base.ext.handlePageDataWithoutState
import com.app.base.widget.AppTitleLayout
import com.garlafen.module.im.IMNavigator
import com.garlafen.module.im.R
import com.garlafen.module.im.data.SystemNotification
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class SystemMsgFragment : Hilt_SystemMsgFragment() {

    @Inject
    lateinit var imNavigator: IMNavigator

    private val viewModel by viewModels<ReplyViewModel>()

    override fun provideLayout() = R.layout.im_fragment_list

    /**
     * Built lazily because createAdapter calls requireView(). The first access must come after the
     * view exists, which onViewPrepared ensures by touching it first in setDataManager.
     */
    private val mAdapter by lazy {
        createAdapter()
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        setDataManager(mAdapter)
        requireView().findViewById<AppTitleLayout>(R.id.atlTitleBar)
            .setTitle(getString(R.string.im_system_notification))
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .adapter = setupLoadMore(mAdapter)
        // Pages start at 1 and hold 50 items each; onStartLoad reads these back as pageStart and
        // pageSize.
        pager.changePageSetting(1, 50)
        setRefreshEnable(true)
        loadMoreController.setVisibilityWhenNoMore(View.GONE)
        subscribeViewModel()
    }

    inner class AtMeBinder :
        BaseBinder<SystemNotification>(R.layout.im_item_sys_msg) {

        override fun onBindViewHolder(viewHolder: KtViewHolder, itemData: SystemNotification) {
            viewHolder.containerView.findViewById<TextView>(R.id.tvSysTitle).text = itemData.title
            viewHolder.containerView.findViewById<TextView>(R.id.tvSysContent).text =
                itemData.content
            // Rows are recycled, so every bind must show or hide the link row; otherwise a reused
            // row could keep a previous item's link and click handler.
            if (itemData.msgBtlink.isNotEmpty()) {
                viewHolder.containerView.findViewById<LinearLayout>(R.id.llWebLink).visible()
                viewHolder.containerView.findViewById<LinearLayout>(R.id.llWebLink)
                    .onDebouncedClick {
                        // Opens the browser route with the item's link as the URL and its title as
                        // the page title.
                        AppContext.appRouter().build("/module_base/browser")
                            .withString("url_key", itemData.msgBtlink)
                            .withString("web_title", itemData.title)
                            .navigation()
                    }
            } else viewHolder.containerView.findViewById<LinearLayout>(R.id.llWebLink).gone()
        }

    }

    private fun createAdapter(): BaseAdapter<SystemNotification> {
        return BaseAdapter<SystemNotification>(requireView().findViewById(R.id.recyclerView)).apply {
            setBinder(AtMeBinder())
        }
    }


    private fun subscribeViewModel() {
        viewModel.apply {
            sysNotification.observe(this@SystemMsgFragment) { pageData ->
                updateListData(pageData)
            }
        }
        // Starts the first load only after the list is wired to the view model's results.
        autoRefresh()
    }

    override fun onStartLoad() {
        super.onStartLoad()
        Timber.d("onStartLoad")
        pager.apply {
            // A refresh requests pageStart and a load-more requests currentPage; with the settings
            // above, a refresh asks for page 1 with 50 items. The trailing block ends the refresh
            // indicator.
            viewModel.getSystemNotifications(
                if (isLoadingMore()) currentPage else pageStart,
                pageSize
            ) {
                refreshCompleted()
            }
        }
    }

    private fun updateListData(pageData: PageData<SystemNotification>) {
        // The helper applies the page to the list and runs refreshCompleted as its follow-up.
        handlePageDataWithoutState(pageData) {
            refreshCompleted()
        }
    }

}
