/*
 * Shows a paged list of replies to the user's comments, where each reply can be liked, unliked or
 * answered, and taps open the author's profile or the related work. onViewPrepared connects the
 * adapter to the base list fragment's refresh and load-more handling, then subViewModel starts
 * observing the view model and triggers the first refresh. onStartLoad requests a page from the
 * view model, and the pages it returns come back through liveData into updateListData. A like
 * toggle is shown on screen at once and is reverted when the request fails.
 */
package com.garlafen.module.im.presentation.list

import android.os.Bundle
import android.text.TextUtils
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
import com.android.base.utils.android.views.setLeftDrawable
import com.app.base.data.models.PageData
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
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
class ReplyListFragment : Hilt_ReplyListFragment() {
    @Inject
    lateinit var imNavigator: IMNavigator

    @Inject
    lateinit var mInputWindow: InputCommentWindow
    private val viewModel by viewModels<ReplyViewModel>()

    /**
     * Lazy because createAdapter calls requireView(), so the first access must come after the view
     * exists; the first access is in onViewPrepared.
     */
    internal val mAdapter : BaseAdapter<ReplyBean> by lazy { createAdapter() }

    override fun provideLayout(): Int? = R.layout.im_fragment_list

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // The adapter is registered as the data target before subViewModel runs autoRefresh, so
        // the first page already has somewhere to land.
        dataManager = mAdapter
        requireView().findViewById<AppTitleLayout>(R.id.atlTitleBar).setTitle(R.string.im_comment_reply)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = setupLoadMore(mAdapter)
        setRefreshEnable(true)
        loadMoreController.setVisibilityWhenNoMore(View.GONE)
        subViewModel()
    }

    private fun createAdapter(): BaseAdapter<ReplyBean> {
        return BaseAdapter<ReplyBean>(requireView().findViewById<RecyclerView>(R.id.recyclerView)).apply {
            setBinder(ReplyBinder())
        }
    }

    inner class ReplyBinder: BaseBinder<ReplyBean>(R.layout.im_item_reply) {
        override fun onBindViewHolder(viewHolder: KtViewHolder, itemData: ReplyBean) {
            with(viewHolder) {
                containerView.findViewById<TextView>(R.id.userName).setText(itemData.nickName)
                containerView.findViewById<TextView>(R.id.replyTips).setText(itemData.createTimeStr)
                ImageLoaderFactory.getImageLoader().display(containerView.findViewById<RoundImageView>(R.id.userHead), itemData.photo)
                ImageLoaderFactory.getImageLoader().display(containerView.findViewById<RoundImageView>(R.id.imageContent), itemData.smallPicture)
                containerView.findViewById<TextView>(R.id.formTalk).setText(itemData.content)
                containerView.findViewById<TextView>(R.id.myTalk).setText(itemData.pidContent)
                containerView.findViewById<TextView>(R.id.myTalk).run {
                    // TextUtils.isEmpty treats both null and "" as empty, so the quoted original
                    // comment is hidden unless there is text to show.
                    visibility = if (!TextUtils.isEmpty(itemData.pidContent)) View.VISIBLE else View.GONE
                }
                containerView.findViewById<RoundTextView>(R.id.talkLike).setLeftDrawable(
                    if (itemData.isEnamoured)
                        R.drawable.im_svg_like else R.drawable.im_svg_unlike)
                // Click listeners are set again on every bind, so a recycled row always acts on
                // the item it currently shows and not on an earlier one.
                containerView.findViewById<RoundTextView>(R.id.talkReply).onDebouncedClick{
                    showReplyDialog(itemData)
                }
                containerView.findViewById<RoundTextView>(R.id.talkLike).onDebouncedClick {
                    replyStatusChange(itemData)
                }
                containerView.findViewById<RoundImageView>(R.id.userHead).onDebouncedClick {
                    imNavigator.userInfoPage(itemData.userId.toString())
                }
                containerView.findViewById<RoundImageView>(R.id.imageContent).onDebouncedClick {
                    imNavigator.openWorksDetail(itemData.designedModelId, itemData.type)
                }
            }
        }
    }

    private fun subViewModel() {
        viewModel.liveData.observe(this) {
            // Any value that is not a PageData is ignored; the cast to ReplyBean is unchecked, so
            // the element type is not verified.
            if (it is PageData<*>) {
                updateListData(it as PageData<ReplyBean>)
            }
        }
        autoRefresh()
    }

    override fun onStartLoad() {
        super.onStartLoad()
        Timber.d("onStartLoad")
        val pager = pager
        // Loading more asks for pager.currentPage, while a pull-to-refresh starts again from
        // pager.pageStart.
        val page = if (this.isLoadingMore) {
            pager.currentPage
        } else {
            pager.pageStart
        }
        // The trailing lambda lets the request path end the refresh indicator through
        // refreshCompleted, and updateListData does the same when data arrives.
        viewModel.getReplyList(page, pager.pageSize){
            refreshCompleted()
        }
    }

    private fun updateListData(pageData: PageData<ReplyBean>) {
        handlePageDataWithoutState(pageData) {
            refreshCompleted()
        }
    }

    internal fun showReplyDialog(replyBean: ReplyBean) {
        // The input window is one injected instance shared by every row, so its length limit, hint
        // and text are reset each time before it is shown.
        mInputWindow.setInputMaxLength(50)
        mInputWindow.setInputHint(getString(R.string.im_reply_hint,replyBean.nickName))
        mInputWindow.setInputText("")
        // The confirm handler is replaced on every open, so the entered text goes to the reply
        // that was tapped last.
        mInputWindow.onTextConfirm = {
            mInputWindow.dismiss()
            viewModel.replyComment(replyBean,it)
        }
        mInputWindow.showPopupWindow()
    }

    internal fun replyStatusChange(replyBean: ReplyBean) {
        // Example: if isEnamoured is false, it becomes true and the row redraws at once with the
        // like icon, before the server has answered.
        replyBean.isEnamoured = !replyBean.isEnamoured
        mAdapter.notifyElementChanged(replyBean)

        // Roll back the optimistic like toggle when the request fails
        viewModel.likeComment(replyBean){
            TipsManager.showMessage(R.string.im_like_failed)
            // On failure the flag is inverted once more, so in the example above it returns to
            // false and the row shows the unlike icon again.
            replyBean.isEnamoured = !replyBean.isEnamoured
            mAdapter.notifyElementChanged(replyBean)
        }
    }
}
