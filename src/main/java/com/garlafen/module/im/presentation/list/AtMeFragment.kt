/*
 * Shows a paged list of replies that mention the current user, with pull-to-refresh and load-more.
 * The list is fed by the view model's mentionMsg LiveData. AtMeBinder draws each ReplyBean and
 * sends its taps to this fragment. A reply tap opens the shared input window and ends in
 * viewModel.replyComment. A like tap flips isEnamoured at once, redraws the row, and flips it back
 * if the request's failure callback runs.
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
import com.android.base.utils.android.views.setLeftDrawable
import com.app.base.ext.handlePageDataWithoutState
import com.app.base.widget.AppTitleLayout
import com.app.base.widget.dialog.TipsManager
import com.pelredex.common.ui.round.RoundImageView
import com.pelredex.common.ui.round.RoundTextView
import com.garlafen.module.im.IMNavigator
import com.garlafen.module.im.R
import com.garlafen.module.im.data.ReplyBean
import com.garlafen.module.im.dialog.InputCommentWindow
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class AtMeFragment:Hilt_AtMeFragment() {

    @Inject
    lateinit var imNavigator: IMNavigator

    @Inject
    lateinit var mInputWindow: InputCommentWindow

    private val viewModel: ReplyViewModel by viewModels()

    /**
     * Lazy because createAdapter calls requireView(). The first access happens in onViewPrepared,
     * after the view exists.
     */
    private val mAdapter by lazy {
        createAdapter()
    }

    override fun provideLayout() = R.layout.im_fragment_list

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // Registers the adapter as the data manager before it is wrapped for load-more.
        setDataManager(mAdapter)
        requireView().findViewById<AppTitleLayout>(R.id.atlTitleBar).setTitle(R.string.im_at_me)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = setupLoadMore(mAdapter)
        setRefreshEnable(true)
        loadMoreController.setVisibilityWhenNoMore(View.GONE)
        subViewModel()
    }

    private fun createAdapter():BaseAdapter<ReplyBean> {
        return BaseAdapter<ReplyBean>(requireView().findViewById<RecyclerView>(R.id.recyclerView)).apply {
            setBinder(AtMeBinder())
        }
    }

    /**
     * The observer is registered before autoRefresh starts the first load.
     */
    private fun subViewModel() {
        viewModel.mentionMsg.observe(this) {
            handlePageDataWithoutState(it) {
                refreshCompleted()
            }
        }
        autoRefresh()
    }

    override fun onStartLoad() {
        super.onStartLoad()
        Timber.d("onStartLoad")
        // The current page index and size come from the pager. The trailing lambda also calls
        // refreshCompleted, just as the observer does when data arrives.
        viewModel.getCommentAtMe(pager.currentPage,pager.pageSize){
            refreshCompleted()
        }
    }

    inner class AtMeBinder : BaseBinder<ReplyBean>(R.layout.im_item_at_me) {

        /**
         * All listeners are set again on every bind and capture this itemData, so a recycled
         * holder always acts on the item it currently shows.
         */
        override fun onBindViewHolder(viewHolder: KtViewHolder, itemData: ReplyBean) {
            viewHolder.containerView.findViewById<TextView>(R.id.userName).text = itemData.nickName
            // Builds the text as the localized tip, one space, then createTime.
            viewHolder.containerView.findViewById<TextView>(R.id.tvAtTips).text = getString(R.string.im_tip_someone_at_me)+" "+itemData.createTime
            ImageLoaderFactory.getImageLoader().display(viewHolder.containerView.findViewById<RoundImageView>(R.id.userHead),itemData.photo)

            ImageLoaderFactory.getImageLoader().display(viewHolder.containerView.findViewById<RoundImageView>(R.id.imageContent),itemData.smallPicture)

            viewHolder.containerView.findViewById<TextView>(R.id.tvAtComment).text = itemData.content

            // The icon follows isEnamoured, so notifyElementChanged after a toggle rebinds the row
            // and swaps im_svg_like and im_svg_unlike.
            viewHolder.containerView.findViewById<RoundTextView>(R.id.talkLike).apply {
                setLeftDrawable(
                    if (itemData.isEnamoured) R.drawable.im_svg_like else  R.drawable.im_svg_unlike)
            }

            viewHolder.containerView.findViewById<RoundTextView>(R.id.talkReply).onDebouncedClick {
                showReplyDialog(itemData)
            }

            viewHolder.containerView.findViewById<RoundTextView>(R.id.talkLike).onDebouncedClick {
                replyStatusChange(itemData)
            }
            viewHolder.containerView.findViewById<RoundImageView>(R.id.userHead).onDebouncedClick {
                imNavigator.userInfoPage(itemData.userId.toString())
            }
            viewHolder.containerView.findViewById<RoundImageView>(R.id.imageContent).onDebouncedClick {
                imNavigator.openWorksDetail(itemData.designedModelId,itemData.type)
            }
        }
    }

    /**
     * mInputWindow is a single injected instance. Each call resets the 50-character limit, the
     * hint, the empty text and onTextConfirm, so no earlier reply target is kept.
     */
    private fun showReplyDialog(replyBean: ReplyBean) {
        mInputWindow.setInputMaxLength(50)
        mInputWindow.setInputHint(getString(R.string.im_reply_hint, replyBean.nickName))

        mInputWindow.setInputText("")
        mInputWindow.onTextConfirm = { text ->
            mInputWindow.dismiss()

            viewModel.replyComment(replyBean, text)
        }
        mInputWindow.showPopupWindow()
    }

    /**
     * Example: isEnamoured false becomes true, and the row shows im_svg_like before the request is
     * sent. The failure callback sets it back to false and redraws the row again.
     */
    private fun replyStatusChange(replyBean: ReplyBean) {
        replyBean.isEnamoured = !replyBean.isEnamoured
        mAdapter.notifyElementChanged(replyBean)
        viewModel.likeComment(replyBean) {
            // Request failed: tell the user and undo the optimistic toggle
            TipsManager.showMessage(R.string.im_like_failed)
            replyBean.isEnamoured = !replyBean.isEnamoured
            mAdapter.notifyElementChanged(replyBean)
        }
    }
}
