/*
 * Holds one follow or fan notification entry and maps it to an IMConversation so that the user can
 * be opened as a chat.
 */
package com.garlafen.module.im.data

import com.app.base.data.models.IMConversation

data class InterestStatus(
    val createTime: String,
    val isRead: Boolean,
    val nickName: String,
    val photo: String,
    val userId: Int
) {
    fun getIMConversation(type: String): IMConversation {
        // Any type other than follow, mutual or fan falls back to the stranger chat type; for
        // example, "mutual" gives CHAT_TYPE_FRIENDS.
        val chatType =  when (type) {
            "follow" -> IMConversation.CHAT_TYPE_FOLLOWED
            "mutual" -> IMConversation.CHAT_TYPE_FRIENDS
            "fan" -> IMConversation.CHAT_TYPE_FANS
            else -> IMConversation.CHAT_TYPE_STRANGER
        }
        return IMConversation(
            photo,
            chatType,
            "",
            userId.toString(),
            "",
            "",
            "",
            userId.toString(),
            nickName,
            false,
            0
        )
    }
}
