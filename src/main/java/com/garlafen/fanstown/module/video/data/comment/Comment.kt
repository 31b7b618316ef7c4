/*
 * Models one comment in a tree on a work, with its replies and like counters. Top-level status
 * comes from pid equalling designedModelId. getReplyBody builds the request map for answering this
 * comment.
 */
package com.garlafen.fanstown.module.video.data.comment

import android.text.TextUtils
import com.android.base.adapter.recycler.TreeInterface
import com.app.base.AppContext

/**
 * description 评论实体
 * @param designedModelId 平台作品id
 * @param type 作品类型
 */
data class Comment(
    val childList: List<Comment>? = null,
    /**
     * 评论数
     */
    val commentNum: String? = null,
    /**
     * 子集评论总数
     */
    val commentTotal: Int? = null,
    /**
     * 评论内容
     */
    val content: String? = null,
    val createTime: String? = null,
    /**
     * 作品 id
     */
    val designedModelId: String,
    /**
     * 点赞数量
     */
    var enamouredNum: Int? = null,
    /**
     * 评论id
     */
    val id: String,
    /**
     * 是否点赞
     */
    var isEnamoured: Boolean? = null,
    /**
     * 是否是一级评论
     */
    val isPidComment: Boolean,
    /**
     * 作者昵称
     */
    val nickName: String? = null,
    /**
     * 作者头像地址
     */
    val photo: String? = null,
    /**
     * 父级 id
     */
    val pid: String,
    /**
     * 参与地址
     */
    val region: String? = null,
    /**
     * 源用户昵称
     */
    val sourceNickName: String? = null,
    /**
     * 原用户头像地址
     */
    val sourcePhoto: String? = null,
    /**
     * 原用户id
     */
    val sourceUserId: Int,
    /**
     * 作品类型
     */
    val type: String,
    /**
     * 用户id
     */
    val userId: Int,
    /**
     * 该用户媒体资源检测状态
     */
    val userMediaCheckState: String? = null,
    /**
     * 用户状态
     */
    val userStatus: Int? = null,
    /**
     * 未加载剩余评论
     */
    var residueNum: Int = 0,
    //缓存每个评论下的二级评论分页对象
    var pageData: List<Comment>?


    ) : TreeInterface {
    /**
     * Type 1 marks a top-level comment and type 2 a reply. For example, pid "m1" with
     * designedModelId "m1" gives 1.
     */
    override fun getItemType(): Int {
        return if (pid == designedModelId) 1 else 2
    }

    override fun childList(): List<Comment>? {
        return childList
    }

    /**
     * Uses the same test as getItemType, done through TextUtils.equals.
     */
    fun isMainReply() = TextUtils.equals(pid, designedModelId)

    /**
     * On comment id c5 with pid m1, replyMain true gives pid c5 and pidTrackId m1, while false
     * gives pid m1 and pidTrackId c5.
     */
    fun getReplyBody(content: String, replyMain: Boolean): HashMap<String, Any> {
        val body = HashMap<String, Any>()
        body["checkType"] = "aliyun"
        body["type"] = type
        body["content"] = content
        body["designedModelId"] = designedModelId
        body["sourceUserId"] = userId//回复目标 userId
        // The sender is the user currently held by the app data source.
        body["userId"] = AppContext.appDataSource().user().userId
        body["pid"] = getParentId(replyMain)
        // Takes the opposite choice from pid, so the map always carries both this comment's id and
        // its pid.
        body["pidTrackId"] = getParentId(!replyMain)
        body["isPidComment"] = replyMain

        return body
    }

    /**
     * True selects this comment's own id and false its pid.
     */
    private fun getParentId(is2: Boolean): String {
        return if (is2) {
            id
        } else {
            pid
        }
    }
}
