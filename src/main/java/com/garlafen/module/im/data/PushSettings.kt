/*
 * Mutable notification preferences stored as integer flags, where 1 means enabled. The toggle
 * methods flip a flag in place.
 */
package com.garlafen.module.im.data

data class PushSettings(
    var atMe: Int,
    var collectNotification: Int,
    var commentNotification: Int,
    var followAccept: Int,
    var msgAccept: Int,
    var sysNoticeAccept: Int
) {
    fun isCheckMsg() = msgAccept == 1
    /**
     * Any value other than 1 counts as off, and toggling it sets the flag to 1.
     */
    fun toggleMsg() {
        msgAccept = if (msgAccept == 1) 0 else 1
    }

    fun isCheckFollow() = followAccept == 1
    fun toggleFollow() {
        followAccept = if (followAccept == 1) 0 else 1
    }

    fun toggleSystemNotification() {
        sysNoticeAccept = if (sysNoticeAccept == 1) 0 else 1
    }

}
