package com.garlafen.module.im.presentation.chat

import androidx.core.os.bundleOf

import com.app.base.data.models.IMConversation

/**
 * A single chat passes the conversation's own chatType and its avatar. The whole conversation also
 * travels under "IMConversation".
 */
fun newSingleChatFragment(
    conversation: IMConversation
): ChatFragment {
    return ChatFragment()
        .apply {
            arguments = bundleOf(
                "chat_type" to conversation.chatType,
                "chat_id" to conversation.remoteUserId,
                "chat_name" to conversation.remoteUserName,
                "chat_avatar" to conversation.avatar,
                "isTop" to conversation.top,
                "IMConversation" to conversation
            )
        }
}

/**
 * The chat type is always group here, whatever the conversation holds. Invite ids default to empty
 * strings, never null.
 */
fun newGroupChatFragment(
    conversation: IMConversation,
    inviteId: String = "",
    invitedIds: String = ""
): ChatFragment {
    return ChatFragment()
        .apply {
            arguments = bundleOf(
                "chat_type" to IMConversation.CHAT_TYPE_GROUP,
                "chat_id" to conversation.remoteUserId,
                "chat_name" to conversation.remoteUserName,
                "isTop" to conversation.top,
                "invite_id" to inviteId,
                "invited_ids" to invitedIds,
                "IMConversation" to conversation
            )
        }
}
