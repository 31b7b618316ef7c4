/*
 * Shows a paged list of users who recently followed the current user and lets the viewer open each
 * one's profile or start a chat. Pages are fetched through ReplyViewModel in onStartLoad, and the
 * results come back on its liveData to be merged into the adapter. Tapping a row stores that row
 * in mInterestStatus and asks the view model for the relationship. The String reply on the same
 * liveData then opens the chat for the stored row.
 */
package com.garlafen.module.im.presentation.list

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.BaseAdapter
import com.android.base.adapter.recycler.BaseBinder
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.data.models.PageData
import com.app.base.ext.handlePageDataWithoutState
import com.app.base.widget.AppTitleLayout
import com.pelredex.common.ui.round.RoundImageView
import com.garlafen.module.im.IMNavigator
import com.garlafen.module.im.R
import com.garlafen.module.im.data.InterestStatus
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NewFollowerFragment : Hilt_NewFollowerFragment() {

    @Inject
    lateinit var imNavigator: IMNavigator

    private val viewModel by viewModels<ReplyViewModel>()

    /**
     * Written in getRelationship before the request and read in sendMessage when the reply
     * arrives, so a second tap before the reply makes the chat open for the later row.
     */
    private var mInterestStatus: InterestStatus? = null

    /**
     * Lazy because createAdapter calls requireView(), which throws until the view exists; it is
     * first touched in onViewPrepared.
     */
    private val mAdapter: BaseAdapter<InterestStatus> by lazy { createAdapter() }


    override fun provideLayout(): Int {
        return R.layout.im_fragment_list
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        setDataManager(mAdapter)
        requireView().findViewById<AppTitleLayout>(R.id.atlTitleBar).setTitle(R.string.im_new_follows)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = setupLoadMore(mAdapter)
        pager.changePageSetting(1, 50)
        setRefreshEnable(true)
        loadMoreController.setVisibilityWhenNoMore(View.GONE)
        subViewModel()
    }


    private fun createAdapter(): BaseAdapter<InterestStatus> {
        val adapter = BaseAdapter<InterestStatus>(requireView().findViewById<RecyclerView>(R.id.recyclerView))
        adapter.setBinder(InterestBinder())
        return adapter
    }

    @Suppress("UNCHECKED_CAST")
    private fun subViewModel() {
        // The same stream carries two kinds of value: PageData for list pages and a String
        // conversation type for a chat request. Any other value is ignored, and the cast is
        // unchecked because the element type is erased at runtime.
        viewModel.liveData.observe(this) {
            if (it is PageData<*>) {
                updateListData(it as PageData<InterestStatus>)
            } else if (it is String) {
                sendMessage(it)
            }
        }
        // The first load starts only after the observer is attached.
        autoRefresh()
    }

    override fun onStartLoad() {
        super.onStartLoad()
        // A load-more request uses the pager's current page, while a refresh restarts from
        // pageStart.
        viewModel.getInterestUser(if (isLoadingMore) pager.currentPage else pager.pageStart, pager.pageSize){
            refreshCompleted()
        }
    }

    private fun updateListData(pageData: PageData<InterestStatus>) {
        handlePageDataWithoutState(pageData){
            refreshCompleted()
        }
    }

    // The view model answers with a conversation type, which opens the chat in sendMessage.
    internal fun getRelationship(itemData: InterestStatus) {
        this.mInterestStatus = itemData
        viewModel.getRelationship(itemData.userId.toString())
    }

    private fun sendMessage(type: String) {
        this.mInterestStatus?.let {
            // Nothing opens if no row has been tapped yet, because mInterestStatus is still null.
            imNavigator.openIMActivity(2, it.getIMConversation(type))
        }
    }

    inner class InterestBinder: BaseBinder<InterestStatus>(R.layout.im_item_addfollow) {
        override fun onBindViewHolder(viewHolder: KtViewHolder, itemData: InterestStatus) {
            viewHolder.containerView.findViewById<TextView>(R.id.userName).text = itemData.nickName
            // The follow time is inserted into the im_follow_tips format string.
            viewHolder.containerView.findViewById<TextView>(R.id.tips).text = getString(R.string.im_follow_tips, itemData.createTime)

            ImageLoaderFactory.getImageLoader().display(viewHolder.containerView.findViewById<RoundImageView>(R.id.userHead), itemData.photo)
            
            // The avatar has its own click handler that goes to the profile, so it is handled
            // apart from the row click, which starts the chat flow.
            viewHolder.containerView.findViewById<RoundImageView>(R.id.userHead).onDebouncedClick {
                imNavigator.userInfoPage(itemData.userId.toString())
            }

            viewHolder.itemView.onDebouncedClick {
                getRelationship(itemData)
            }
        }
    }

}
