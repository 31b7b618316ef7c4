/*
 * Callbacks for replying to a comment, liking or unliking it, and opening a user by id.
 */
package com.garlafen.fanstown.module.video.adapter

import com.garlafen.fanstown.module.video.data.comment.BaseComment

interface OnCommentListener {
    fun onReply(comment: BaseComment)
    fun onLike(comment: BaseComment, isEnamoured: Boolean)
    fun navTo(userId: String)
}
