package com.garlafen.fanstown.module.video.data.comment

/**
 * 回复评论
 */
data class ReplyComment (

     val id: String,
     var commentContent: String,
     val commentUserName: String,
     val replyUserName: String? = null


)
