/*
 * Comment callbacks, plus a request to load more replies under a comment.
 */
package com.garlafen.fanstown.module.video.adapter

import com.garlafen.fanstown.module.video.data.comment.BaseComment

interface OnChildCommentListener : OnCommentListener {
    fun onLoadMore(comment: BaseComment)
}
