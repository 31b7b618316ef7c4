/*
 * Shows a paged, refreshable list of likes and collections with links to users and works.
 * onStartLoad asks ReplyViewModel for a page. The liveData observer then receives the PageData and
 * passes it to the list base class through handlePageDataWithoutState. The adapter is built lazily
 * because it looks up the RecyclerView in the view. So onViewPrepared first registers the adapter
 * and sets up paging and refresh, and only then subscribes and triggers the first load.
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
import com.android.base.app.fragment.BaseListFragment
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.data.models.PageData
import com.app.base.ext.handlePageDataWithoutState
import com.app.base.widget.AppTitleLayout
import com.pelredex.common.ui.round.RoundImageView
import com.garlafen.module.im.IMNavigator
import com.garlafen.module.im.R
import com.garlafen.module.im.data.LikeOrCollect
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LikeFragment:Hilt_LikeFragment() {
  @Inject
  lateinit var imNavigator: IMNavigator

  private val viewModel by viewModels<ReplyViewModel>()
  /**
   * Lazy because createAdapter calls requireView(), which throws if the adapter is first touched
   * before the view exists.
   */
  private val mAdapter: BaseAdapter<LikeOrCollect> by lazy { createAdapter() }


  override fun provideLayout(): Int? {
    return R.layout.im_fragment_list
  }

  override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
    super.onViewPrepared(view, savedInstanceState)
    setDataManager(mAdapter)
    requireView().findViewById<AppTitleLayout>(R.id.atlTitleBar).setTitle(R.string.im_like_collect)
    requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = setupLoadMore(mAdapter)
    // Pager settings of 1 and 50 are what onStartLoad later reads back as pageStart and pageSize.
    pager.changePageSetting(1,50)
    setRefreshEnable(true)
    loadMoreController.setVisibilityWhenNoMore(View.GONE)
    // Subscribing last means the adapter, load-more wrapper and pager are ready before autoRefresh
    // starts the first load.
    subViewModel()
  }

  private fun createAdapter(): BaseAdapter<LikeOrCollect> {
    return BaseAdapter<LikeOrCollect>(requireView().findViewById(R.id.recyclerView)).apply {
      setBinder(LikeOrCollectBinder())
    }
  }

  private fun subViewModel(){
    viewModel.liveData.observe(this){
      if (it is PageData<*>) {
        // Unchecked cast: any PageData posted on this model's liveData is treated as holding
        // LikeOrCollect items.
        updateListData(it as PageData<LikeOrCollect>)
      }
    }
    autoRefresh()
  }

  override fun onStartLoad() {
    super.onStartLoad()
    // A refresh reloads from the pager's start page, while load-more requests the pager's current
    // page.
    val page = if (isLoadingMore()) {
      pager.currentPage
    } else {
      pager.pageStart
    }
    viewModel.getApproveOrCollect(
      page,
      pager.pageSize
    ) {
      // The callback only calls refreshCompleted; the page data itself arrives through liveData in
      // subViewModel.
      refreshCompleted()
    }
  }

  private fun updateListData(pageData: PageData<LikeOrCollect>) {
    // An empty page just ends the refresh indicator; handlePageDataWithoutState deals with
    // non-empty pages.
    handlePageDataWithoutState(pageData, onEmpty = {
      refreshCompleted()
    })
  }

  private inner class LikeOrCollectBinder:BaseBinder<LikeOrCollect>(R.layout.im_item_like) {
    override fun onBindViewHolder(viewHolder: KtViewHolder, itemData: LikeOrCollect) {
      viewHolder.containerView.findViewById<TextView>(R.id.userName).text = itemData.nickName
      viewHolder.containerView.findViewById<TextView>(R.id.replyTips).text = itemData.showTips()
      ImageLoaderFactory.getImageLoader().display(viewHolder.containerView.findViewById<RoundImageView>(R.id.userHead),itemData.photo)
      ImageLoaderFactory.getImageLoader().display(viewHolder.containerView.findViewById<RoundImageView>(R.id.imageContent),itemData.smallPicture)
      viewHolder.containerView.findViewById<TextView>(R.id.formTalk).text = itemData.showContent
      // Listeners are set again on every bind, so a recycled row always opens the item it
      // currently shows.
      viewHolder.containerView.findViewById<RoundImageView>(R.id.userHead).onDebouncedClick {
        imNavigator.userInfoPage(itemData.userId.toString())
      }
      // Taps on the avatar go to its own listener and open the user page; taps elsewhere on the
      // row open the work.
      viewHolder.itemView.onDebouncedClick {
        imNavigator.openWorksDetail(itemData.designedModelId,itemData.designedType)
      }
    }
  }
}
