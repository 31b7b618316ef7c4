/*
 * Shows a paged list of comments and child replies for the current video or photo, and posts new
 * comments or replies through an injected input popup. Events from the video event center set the
 * target work and call autoRefresh, which leads to onStartLoad requesting a page from the view
 * model; the comments result then feeds the list. The isComment, currentComment and isReplyMain
 * fields are shared between calls: onReply sets them before the popup opens, and getProvince reads
 * them when the popup's send callback fires, then resets isComment to true. Both item binders call
 * back into this fragment for reply, load-more, like and navigation.
 */
package com.garlafen.fanstown.module.video.presentation.detail

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.BaseBinder
import com.android.base.app.fragment.BaseListFragment
import com.android.base.utils.android.SoftKeyboardUtils
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.data.models.BaseInteractWorks
import com.app.base.data.models.PageData
import com.app.base.data.setOpenJSONLog
import com.app.base.ext.handlePageDataWithoutState
import com.app.base.push.PushEventCenter
import com.app.base.widget.dialog.TipsManager
import com.app.base.window.CommentInputPopup
import com.app.base.window.MentionedUser
import com.app.base.window.SimpleFriend
import com.pelredex.common.ui.round.RoundTextView
import com.garlafen.fanstown.module.video.R
import com.garlafen.fanstown.module.video.VideoNavigator
import com.garlafen.fanstown.module.video.adapter.ChildCommentBinder
import com.garlafen.fanstown.module.video.adapter.CommentAdapter
import com.garlafen.fanstown.module.video.adapter.CommentItemBinder
import com.garlafen.fanstown.module.video.adapter.OnChildCommentListener
import com.garlafen.fanstown.module.video.common.VideoEventCenter
import com.garlafen.fanstown.module.video.data.comment.BaseComment
import com.garlafen.fanstown.module.video.data.comment.MainComment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
class CommentFragment : Hilt_CommentFragment(), OnChildCommentListener {

    @Inject
    lateinit var commentInputPopup: CommentInputPopup
    @Inject
    lateinit var parentItemBinder: CommentItemBinder
    @Inject
    lateinit var childItemBinder: ChildCommentBinder

    private lateinit var commentAdapter : CommentAdapter
    private val viewModel: CommentsViewModel by viewModels()

    /**
     * Holds the latest count from updatedBox, currentPhoto or a successful send; after a send it
     * is pushed back to the event center.
     */
    private var commentNumber = 0
    /**
     * True means the next send is a top-level comment on the work; false means a reply to
     * currentComment.
     */
    private var isComment = true

    /**
     * Set only by the event observers, and must be set before onStartLoad or getProvince runs, or
     * the lateinit access throws.
     */
    private lateinit var video : BaseInteractWorks

    /**
     * Assigned only in onReply; showInputPop and getProvince read it only while isComment is
     * false.
     */
    private lateinit var currentComment : BaseComment
    private var isReplyMain = false  //适合回复 主/子评论

    @Inject
    lateinit var navigator: VideoNavigator

    @Inject
    lateinit var videoEventCenter: VideoEventCenter

    override fun provideLayout(): Int? {
        return R.layout.video_fragment_comment
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        setOpenJSONLog(true)
        setUpView()
        subscribeLiveData()
    }

    private fun subscribeLiveData() = with(viewModel) {
        // Unlike the other two sources, this one takes the work from disparityContent and leaves
        // commentNumber unchanged.
        videoEventCenter.currentVideo.observe(this@CommentFragment) {
            video = it.disparityContent
            //刷新
            autoRefresh()
        }

        videoEventCenter.updatedBox.observe(this@CommentFragment) {
            video = it
            commentNumber = it.commentNum
            autoRefresh()
        }

        videoEventCenter.currentPhoto.observe(this@CommentFragment) {
            video = it
            commentNumber = it.commentNum
            autoRefresh()
        }

        commentResult.observe(this@CommentFragment) {
            // A count above zero counts as success; zero or below shows the failure tip. In both
            // cases the write field is cleared, the keyboard hidden and the list reloaded.
            if (it.numCount > 0) {
                TipsManager.showMessage(getString(R.string.video_comment_success))
                commentNumber = it.numCount
                videoEventCenter.setCommentNumber(commentNumber)
            } else {
                TipsManager.showMessage(getString(R.string.video_comment_fail))
            }
            requireView().findViewById<RoundTextView>(R.id.commentEtWrite).text = ""
            SoftKeyboardUtils.hideSoftInput(activity)
            autoRefresh()
        }

        comments.observe(this@CommentFragment) {
            updateListData(it)
            // Resetting here means a reply that was started but never sent does not carry over
            // after a reload.
            isComment = true
        }

        childMore.observe(this@CommentFragment) {
            // Pages of child replies loaded by onLoadMore arrive here and are appended to the
            // adapter.
            commentAdapter.addPageData(it)
        }

        recentFriends.observe(this@CommentFragment) {
            // When more friends remain, an empty SimpleFriend is appended after the real records
            // before the list goes to the popup.
            if(it.hasMore()) {
                it.records.add(SimpleFriend("","",""))
            }
            commentInputPopup.updateRecents(it.records)
        }

        //选择回调
        PushEventCenter.getReceiver<SimpleFriend>("choose_friend")
            .observe(this@CommentFragment){
                // Waits 500 ms before adding the chosen friend as a mention; running on
                // lifecycleScope means the pending add is cancelled if the fragment is destroyed.
                lifecycleScope.launch {
                    delay(500)
                    commentInputPopup.addAtUser(it)
                }
            }
    }

    private fun showInputPop() {
        // An empty id is passed for a top-level comment; otherwise the id of the comment being
        // replied to.
        val commentId : String = if (isComment) "" else currentComment.id
        val userId = viewModel.user.userId
        commentInputPopup.showPopupWindow(commentId,userId,getString(R.string.video_speak_gently))
    }

    private fun setUpView() {

        commentInputPopup.listener = object :CommentInputPopup.OnActionListener{
            override fun onSend(cs: CharSequence, users: List<MentionedUser>) {
                Timber.e("onSend:${cs}")
                commentInputPopup.dismiss()
                getProvince(cs.toString(),users)
            }

            override fun onAtClick() {
                viewModel.getInterestUser()
            }

            override fun onDismiss(cs: CharSequence) {
                Timber.e("onDismiss:${cs}")
                // A non-empty draft is copied back into the write field, which fires the text
                // watcher and enables the send button.
                if(cs.isNotEmpty()) requireView().findViewById<RoundTextView>(R.id.commentEtWrite).text = cs
            }

            override fun viewAll() {
                this@CommentFragment.showFriendsDialog()
            }

        }

        val etWrite = requireView().findViewById<RoundTextView>(R.id.commentEtWrite)
        etWrite.onDebouncedClick {
            showInputPop()
        }

        val rvComments = requireView().findViewById<RecyclerView>(R.id.rvComments)

        commentAdapter = CommentAdapter(rvComments)
        // Unchecked casts let both binders serve the adapter's BaseComment items.
        commentAdapter.setBinder(parentItemBinder as BaseBinder<BaseComment>,childItemBinder as BaseBinder<BaseComment>)

        parentItemBinder.commentListener = this
        childItemBinder.commentListener = this

        rvComments.layoutManager = LinearLayoutManager(requireContext())
        setDataManager(commentAdapter)
        rvComments.adapter = setupLoadMore(commentAdapter)

        // Sets the pager whose pageStart and pageSize onStartLoad reads.
        pager.changePageSetting(1,10)

        val btnSend = requireView().findViewById<RoundTextView>(R.id.btnSend)

        btnSend.isEnabled=false
        etWrite.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null or empty field disables the send button and gives it the border colour;
                // any text enables it with the accent colour.
                val isEmpty = s==null || s.isEmpty()
                btnSend.isEnabled= !isEmpty
                btnSend.changeColor(if (isEmpty)  R.color.button_border_white else R.color.colorAccent)
            }

        })
        btnSend.onDebouncedClick {
            // Submitting the popup leads to its onSend callback, which dismisses it and routes the
            // text to getProvince.
            commentInputPopup.submit()
        }
    }

    fun getProvince(content: String, users: List<MentionedUser>){
        val strContent = content.trim()
        //获取评论内容
        if (isComment) {
            viewModel.sendComment(video.getReplyBody(strContent, users))
        } else {
            val replyBody = currentComment.getReplyBody(strContent, isReplyMain,users,false)
            viewModel.sendComment(replyBody)
        }

        isComment = true
    }

    private fun updateListData(pageData: PageData<MainComment>) {
        handlePageDataWithoutState(pageData as PageData<BaseComment>){
            refreshCompleted()
        }
    }

    override fun onStartLoad() {
        //重写简单获取数据的接口
        super.onStartLoad()

        // Loading more requests pager.currentPage; a fresh load starts again from pageStart.
        val pageIndex = if (isLoadingMore()) pager.currentPage else pager.pageStart
        viewModel.getComments(video.id, video.id, pageIndex, pager.pageSize,this)
    }

    override fun onReply(comment: BaseComment) {
        currentComment = comment
        isComment = false

        // True when the comment's pid equals the work id, so a pid of "42" under a work with id
        // "42" gives true, and a pid pointing at another comment gives false.
        isReplyMain = video.id == comment.pid

        showInputPop()
        SoftKeyboardUtils.showSoftInput(activity)
    }

    override fun onLoadMore(comment: BaseComment) {
        // 加载更多评论用于加载更多的评论
        viewModel.getChildAllList(comment,this)
    }

    override fun onLike(comment: BaseComment, isEnamoured: Boolean) {
        // 获取评论id进行点赞/反点赞
        viewModel.likeOrCancelCommit(comment, isEnamoured)
    }

    override fun navTo(userId: String) {
        navigator.userInfoPage(userId)
    }
}
