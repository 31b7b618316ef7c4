/*
 * Holds one comment or reply record and builds request bodies from it: a like or unlike map and a
 * post-reply map, plus localized time captions. getCommentPostBoy also reads the stored
 * "user_info" entity to add the poster's region and id, so it depends on user storage being
 * filled.
 */
package com.garlafen.module.im.data

import com.android.base.utils.android.views.Resources
import com.android.sdk.cache.data.TypeFlag
import com.app.base.AppContext
import com.app.base.data.models.UserInfo
import com.garlafen.module.im.R

data class ReplyBean(
    val commentReplyType: Int,
    val content: String,
    val createTime: String,
    val delFlag: String,
    val designedModelId: String,
    val id: String,
    var isEnamoured: Boolean,
    val nickName: String,
    val photo: String,
    val pid: String,
    val pidContent: String,
    val smallPicture: String,
    val type: String,
    val userId: Int
) {
    fun getLikeBody(currentUserId: String): Map<String, Any> {
        return mapOf(
            "commentId" to id,
            "commentPid" to pid,
            "enamouredState" to if (!isEnamoured) "cancel" else "enamoured",
            "modelId" to designedModelId,
            "sourceUserId" to userId,
            "type" to type,
            "userId" to currentUserId
        )
    }

    fun getCommentPostBoy(comment: String): Map<String, Any> {
        val userInfo: UserInfo? =
            AppContext.storageManager().userStorage()
                .getEntity("user_info", object : TypeFlag<UserInfo?>() {}.type)
        var id = id
        var pid = pid
        var isPidComment: Boolean = true
        // Only type 1 swaps; any other value keeps id as "pid" and pid as "pidTrackId".
        if (commentReplyType == 1) {
            // Replies swap the roles of the comment id and the parent id
            val temp = pid
            pid = id
            id = temp
            isPidComment = false
        }
        // Example: with id "a", pid "b" and commentReplyType 1, the body gets pid "b", pidTrackId
        // "a" and isPidComment false.
        return HashMap<String, Any>().apply {
            this["type"] = type
            this["checkType"] = "aliyun"
            this["content"] = comment
            this["designedModelId"] = designedModelId
            this["isPidComment"] = isPidComment
            this["pid"] = id
            this["pidTrackId"] = pid

            // With no stored user, region and userId are left out of the body entirely.
            userInfo?.let {
                put("region", it.region)
                put("userId", it.id)
            }

            this["sourceUserId"] = userId
        }
    }

    /**
     * Type 0 picks the comment caption and every other type the reply caption, with createTime
     * filled into the string.
     */
    val createTimeStr: String? get() {
        return Resources.getString(
            if (commentReplyType == 0) R.string.im_comment_tips else R.string.im_reply_tips,
            createTime
        )
    }

    fun getCreateAtTimeStr(): String? {
        return Resources.getString(R.string.im_atme_tips, createTime)
    }
}
