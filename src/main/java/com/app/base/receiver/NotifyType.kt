/*
 * Values of the payload notifyType field. The receivers compare only CREATE_STATIC_FINISHED
 * directly, and only after a negative mapped index.
 */
package com.app.base.receiver

class NotifyType{
    companion object{
        const val FOLLOW = "follow"
        const val COMMENT = "comment"
        const val APPROVE = "approve"
        const val COLLECT = "collect"
        const val AT_ME = "atMe"
        const val SYS_NOTICE = "sysNotice"
        const val CREATE_STATIC_FINISHED = "createStaticFinished"
    }
}
