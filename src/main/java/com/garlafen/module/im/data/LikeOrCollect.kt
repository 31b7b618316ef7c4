/*
 * Models one like or collect notification and builds the text shown for it. showContent picks the
 * work title or the comment text, or a deleted placeholder, based on type and the matching delete
 * flag. showTips builds the localized sentence from string resources and the current locale.
 */
package com.garlafen.module.im.data

import com.android.base.utils.android.views.Resources
import com.app.base.AppContext
import com.app.base.ext.isZh
import com.garlafen.module.im.R

data class LikeOrCollect(
    val approveCollectId: String,
    val approveOrCollectType: Int, //类型 0：点赞 1：收藏
    val commentContent: String, //comment的话展示这个
    val commentdelFlag: Int, //当前comment的删除标记
    val createTime: String,
    val delFlag:Int, // 用于当前designed_modelId的删除标记
    val designedModelId: String,
    val designedType: String,
    val id: String,
    val nickName: String,
    val num: Int,
    val photo: String,
    val smallPicture: String,
    val title: String,
    val type: String, //点赞类型，分为comment和works
    val userId: Int
) {
    // 点赞展示的作品
    // 点赞展示的评论
    val showContent: String get() {
        // Only "works" counts as a work; every other type value reads the comment fields.
        if (type == "works") {
            return if (delFlag == 1) {
                Resources.getString(R.string.im_delete_work)
            } else {
                title
            }
        } else {
            return if (commentdelFlag == 1) {
                Resources.getString(R.string.im_comment_work)
            } else {
                commentContent
            }
        }
    }

    // 展示点赞或收藏的提示信息
    fun showTips(): String {
        val isZh = AppContext.get().currLocale.isZh
        val msg = StringBuilder()
        // Chinese puts the count through a formatted resource, while other locales use an inline
        // English phrase. Both add the count only when num is above 1: num 3 gives "and 3 users
        // etc" in English, and num 1 adds nothing.
        if (isZh) {
            if (num > 1) {
                msg.append(Resources.getString(R.string.im_tips_num, num))
            }
        } else {
            if (num > 1) msg.append("and " + num + " users etc")
        }
        if (approveOrCollectType == 0) {
            msg.append(" " + Resources.getString(R.string.im_like) + " ")
        } else {
            msg.append(" " + Resources.getString(R.string.im_collect) + " ")
        }
        msg.append(Resources.getString(R.string.im_adj))
        msg.append(Resources.getString(R.string.im_my) + " ")
        if (type == "works") {
            msg.append(Resources.getString(R.string.im_work))
        } else {
            msg.append(Resources.getString(R.string.im_comment))
        }
        msg.append(" ").append(createTime)
        return msg.toString()
    }



}
