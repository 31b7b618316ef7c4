package com.garlafen.fanstown.module.video.presentation.loop

import androidx.core.os.bundleOf

import com.app.base.data.models.LoopVideo

/**
 * 显示评论列表
 */
fun newCommentDialogFragment(video: LoopVideo): CommentDialogFragment {
    val commentDialogFragment = CommentDialogFragment()
    // The dialog reads its video back from the "video" key, and the arguments bundle survives
    // fragment recreation.
    commentDialogFragment.setArguments(bundleOf("video" to video))
    return commentDialogFragment
}
