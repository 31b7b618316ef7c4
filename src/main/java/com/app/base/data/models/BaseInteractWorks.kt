/*
 * Adds like, share, comment and collect state to a work; subclasses supply the media type string
 * and the liked flag, which likeClick, the type checks and getReplyBody read through getMediaType
 * and isLiked.
 */
package com.app.base.data.models

import com.app.base.AppContext
import com.app.base.window.MentionedUser

abstract class BaseInteractWorks : BaseWorks() {

    abstract fun getMediaType(): String

    abstract fun isLiked(): Boolean

    abstract fun updateLiked(newValue: Boolean)

    var isPubliclyVisible: Boolean = false
    var shareNum = 0
    var commentNum = 0
    var collectNum = 0
    var collect: Boolean = false
    var interestUser: Boolean = false

    fun likeClick() {
        // The count moves against the current state, so 5 while liked gives 4 and 5 while unliked
        // gives 6; isLiked() still reports the old state here because updateLiked runs afterwards.
        val changedEnamouredNum = if (isLiked()) {
            enamouredNum - 1;
        } else {
            enamouredNum + 1;
        }
        enamouredNum = changedEnamouredNum
        updateLiked(!isLiked())
    }

    var subscribeType = ""

    fun isFree(): Boolean = "free" == subscribeType
    fun isBoxVideo(): Boolean = "box" == getMediaType()
    fun isStaticPhoto(): Boolean = "static" == getMediaType()
    fun isRecreateVideo(): Boolean = "normal" == getMediaType()

    fun getReplyBody(content: String, users: List<MentionedUser>): HashMap<String, Any> {
        val jsonBody = hashMapOf<String, Any>()
        jsonBody["checkType"] = "aliyun"
        jsonBody["type"] = getMediaType()
        jsonBody["content"] = content;
        jsonBody["designedModelId"] = this.id;
        jsonBody["isPidComment"] = false
        jsonBody["pid"] = this.id
        // Media type normal takes this work's own userId as the source user; every other type
        // passes sourceUserId through.
        if (isRecreateVideo()) {
            jsonBody["sourceUserId"] = this.userId
        } else {
            jsonBody["sourceUserId"] = this.sourceUserId;
        }
        jsonBody["userId"] = AppContext.appDataSource().user().userId;
        jsonBody["pidTrackId"] = this.id
        jsonBody["atUsers"] = users
        return jsonBody
    }
}
