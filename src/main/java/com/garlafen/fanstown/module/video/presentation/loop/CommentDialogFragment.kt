/*
 * Shows a video's comments as a paged list and lets the user post a top-level comment or a reply
 * through a shared input popup. The item binders report replies, likes, child-comment loading and
 * profile taps back here, and those calls go on to the view model or the navigator. The view
 * model's results come back through LiveData observers, which update the adapter, the popup and
 * the video's comment count. The fields isLevelOneComment, currentComment and isReplyMain are set
 * by onReply, read by showInputPop and getProvince, and reset to top-level mode after each send
 * and each new comment page.
 */
package com.garlafen.fanstown.module.video.presentation.loop

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.base.adapter.recycler.BaseBinder
import com.android.base.app.fragment.tools.exitFragment
import com.android.base.app.fragment.tools.fragmentArgument
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.data.models.LoopVideo
import com.app.base.data.models.PageData
import com.app.base.data.setOpenJSONLog
import com.app.base.ext.handlePageDataWithoutState
import com.app.base.push.PushEventCenter
import com.app.base.widget.dialog.TipsManager
import com.app.base.window.CommentInputPopup
import com.app.base.window.MentionedUser
import com.app.base.window.SimpleFriend
import com.blankj.utilcode.util.KeyboardUtils
import com.garlafen.fanstown.module.video.R
import com.garlafen.fanstown.module.video.VideoNavigator
import com.garlafen.fanstown.module.video.adapter.ChildCommentBinder
import com.garlafen.fanstown.module.video.adapter.CommentAdapter
import com.garlafen.fanstown.module.video.adapter.CommentItemBinder
import com.garlafen.fanstown.module.video.adapter.OnChildCommentListener
import com.garlafen.fanstown.module.video.common.VideoEventCenter
import com.garlafen.fanstown.module.video.data.comment.BaseComment
import com.garlafen.fanstown.module.video.data.comment.MainComment
import com.garlafen.fanstown.module.video.presentation.detail.CommentsViewModel
import com.garlafen.fanstown.module.video.presentation.detail.showFriendsDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.video_fragment_comment_dialog.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import androidx.core.os.bundleOf

/**
 * 显示评论列表
 */
fun newCommentDialogFragment(video: LoopVideo): CommentDialogFragment {
    // The video is stored under the "video" key, which the fragmentArgument delegate on the video
    // property reads back, so the fragment must be built through this function.
    val commentDialogFragment = CommentDialogFragment()
    commentDialogFragment.setArguments(bundleOf("video" to video))
    return commentDialogFragment
}

/**
 * Registers itself as the OnChildCommentListener of both item binders, so actions inside list rows
 * call back into this fragment.
 */
@AndroidEntryPoint
class CommentDialogFragment : Hilt_CommentDialogFragment(), OnChildCommentListener {

    val viewModel: CommentsViewModel by viewModels()

    private val video: LoopVideo by fragmentArgument("video")

    @Inject
    lateinit var navigator: VideoNavigator

    @Inject
    lateinit var videoEventCenter: VideoEventCenter

    @Inject
    lateinit var childItemBinder: ChildCommentBinder

    @Inject
    lateinit var parentItemBinder: CommentItemBinder

    /**
     * This popup does the real text entry; commentEtWrite only opens it and holds a draft when the
     * popup is dismissed.
     */
    @Inject
    lateinit var commentInputPopup: CommentInputPopup

    override fun provideLayout(): Int = R.layout.video_fragment_comment_dialog

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        setOpenJSONLog(true)
        // setupView must run before the observers are attached, because they use the lateinit
        // commentAdapter and the views it configures.
        setupView()
        subscribeLiveData()

        autoRefresh()
    }

    private fun subscribeLiveData() {
        // A positive numCount counts as success and is forwarded as the new comment total; in
        // either case the write box is cleared and the list reloaded.
        viewModel.commentResult.observe(this) {
            if (it.numCount > 0) {
                TipsManager.showMessage(getString(R.string.video_comment_success))
                videoEventCenter.setCommentNumber(it.numCount)
            } else {
                TipsManager.showMessage(getString(R.string.video_comment_fail))
            }
            commentEtWrite.setText("")
            autoRefresh()
        }
        // Each delivered page returns to top-level mode, so a later tap on the write box starts a
        // new comment, not a reply.
        viewModel.comments.observe(this) {
            updateListData(it)
            isLevelOneComment = true
        }
        viewModel.childMore.observe(this) {
            // Child replies requested through onLoadMore arrive here and are appended to the
            // adapter.
            commentAdapter.addPageData(it)
        }
        viewModel.recentFriends.observe(this) {
            if (it.hasMore()) {
                // When more friends exist, one extra SimpleFriend with blank fields is appended
                // after the real records.
                it.records.add(SimpleFriend("", "", ""))
            }
            commentInputPopup.updateRecents(it.records)
        }

        PushEventCenter.getReceiver<Any>("choose_friend").observe(this) {
            // The payload is cast unchecked, so anything other than a SimpleFriend on this channel
            // throws; the friend is added to the popup after 500 ms.
            val friend = it as SimpleFriend
            lifecycleScope.launch {
                delay(500)
                commentInputPopup.addAtUser(friend)
            }
        }

    }

    private fun showInputPop() {
        // currentComment is read only in reply mode, because it stays uninitialised until the
        // first onReply.
        commentInputPopup.showPopupWindow(
            if (isLevelOneComment) "" else currentComment.id,
            viewModel.user.userId, getString(R.string.video_speak_gently)
        )
    }

    private fun setupView() {
        commentInputPopup.listener = object : CommentInputPopup.OnActionListener {
            override fun onSend(input: CharSequence, atUsers: List<MentionedUser>) {
                Timber.e("onSend:$input")
                // The popup is closed before the text is sent through getProvince.
                commentInputPopup.dismiss()
                getProvince(input.toString(), atUsers)
            }

            override fun onAtClick() {
                viewModel.getInterestUser()
            }

            override fun onDismiss(input: CharSequence) {
                Timber.e("onDismiss:$input")
                // A non-empty draft is copied back, and the text watcher then enables btnSend.
                if (input.isNotEmpty()) {
                    commentEtWrite.text = input
                }
                lifecycleScope.launch {
                    delay(500)
                    KeyboardUtils.hideSoftInput(requireActivity())
                }
            }

            override fun viewAll() {
                this@CommentDialogFragment.showFriendsDialog()
            }
        }

        commentEtWrite.onDebouncedClick {
            showInputPop()
        }
        // The binders are cast unchecked to BaseBinder<BaseComment> so the adapter can treat main
        // and child comments alike.
        commentAdapter = CommentAdapter(rvComments).also {
            it.setBinder(
                parentItemBinder as BaseBinder<BaseComment>,
                childItemBinder as BaseBinder<BaseComment>
            )
        }

        parentItemBinder.commentListener = this@CommentDialogFragment
        childItemBinder.commentListener = this@CommentDialogFragment

        rvComments.layoutManager = LinearLayoutManager(requireContext())
        dataManager = commentAdapter
        rvComments.adapter = setupLoadMore(commentAdapter)
        pager.changePageSetting(1, 10)

        // The button starts disabled; afterTextChanged enables it and sets its colour whenever the
        // box holds any text.
        btnSend.isEnabled = false
        commentEtWrite.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val isEmpty = s == null || s.isEmpty()
                btnSend.isEnabled = !isEmpty
                btnSend.changeColor(
                    if (isEmpty) {
                        R.color.button_border_white
                    } else {
                        R.color.colorAccent
                    }
                )
            }
        })

        btnSend.onDebouncedClick {
            commentInputPopup.submit()
        }

        ivDismiss.onDebouncedClick {
            exitFragment(true)
        }

        // A finger-down on the list closes the popup and consumes that event; every other action
        // returns false and passes through.
        rvComments.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                commentInputPopup.dismiss()
                return@setOnTouchListener true
            } else {
                return@setOnTouchListener false
            }
        }
    }

    /**
     * True means the next send creates a top-level comment; false means it replies to
     * currentComment.
     */
    private var isLevelOneComment = true

    /** Sends the trimmed text as a top-level comment or as a reply to [currentComment]. */
    fun getProvince(content: String, atUsers: List<MentionedUser>) {
        // The text is trimmed before sending; getProvince resets to top-level mode after either
        // branch, so each reply needs a new onReply.
        val newContent = content.trim()
        if (isLevelOneComment) {
            viewModel.sendComment(video.getReplyBody(newContent, atUsers))
        } else {
            val replyBody = currentComment.getReplyBody(newContent, isReplyMain, atUsers, true)
            viewModel.sendComment(replyBody)
        }
        isLevelOneComment = true
    }

    private lateinit var commentAdapter: CommentAdapter
    private lateinit var currentComment: BaseComment
    /**
     * True when the replied comment's pid equals the video id; it is passed into the reply body.
     */
    private var isReplyMain = false
    private fun updateListData(pageData: PageData<MainComment>) {
        // The MainComment page is cast to BaseComment for the shared handler, and refreshCompleted
        // runs once it finishes.
        handlePageDataWithoutState(pageData as PageData<BaseComment>) {
            refreshCompleted()
        }
    }

    override fun onStartLoad() {
        super.onStartLoad()
        // A refresh always asks for pager.pageStart, so the list restarts; load-more asks for
        // pager.currentPage.
        val index = if (isLoadingMore) pager.currentPage else pager.pageStart
        viewModel.getComments(video.id, video.id, index, pager.pageSize,
            this@CommentDialogFragment
        )
    }

    override fun onReply(comment: BaseComment) {
        Timber.e("onReply....")
        currentComment = comment
        isLevelOneComment = false
        // Records the target and compares its pid with the video id before opening the popup in
        // reply mode and raising the keyboard.
        isReplyMain = video.id == comment.pid
        showInputPop()
        KeyboardUtils.showSoftInput(activity)
    }

    override fun onLoadMore(comment: BaseComment) {
        // The result arrives through the childMore observer.
        viewModel.getChildAllList(comment, this)
    }

    override fun onLike(comment: BaseComment, isEnamoured: Boolean) {
        // Passes the comment and its new like state straight to the view model.
        viewModel.likeOrCancelCommit(comment, isEnamoured)
    }

    override fun navTo(userId: String) {
        navigator.userInfoPage(userId)
    }

}
