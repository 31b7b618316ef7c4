/*
 * Chooses the item view binder class for each chat message in a multi-type list, based on the
 * message type and direction. Text, image and voice messages map to a send or receive binder by
 * direction. Custom messages first dispatch on their event name, and group invites and system
 * events use one binder for both directions. Any other type falls back to the text binders, and
 * the position argument is ignored.
 */
package com.garlafen.module.im.presentation.chat

import com.garlafen.module.im.adapter.CustomMsgRecvBinder
import com.garlafen.module.im.adapter.CustomMsgSendBinder
import com.garlafen.module.im.adapter.GroupInviteMsgBinder
import com.garlafen.module.im.adapter.ImgMsgRecvBinder
import com.garlafen.module.im.adapter.ImgMsgSendBinder
import com.garlafen.module.im.adapter.SystemTextMsgBinder
import com.garlafen.module.im.adapter.TextMsgRecvBinder
import com.garlafen.module.im.adapter.TextMsgSendBinder
import com.garlafen.module.im.adapter.VoiceMsgRecvBinder
import com.garlafen.module.im.adapter.VoiceMsgSendBinder
import com.drakeet.multitype.ItemViewBinder
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import kotlin.reflect.KClass

/**消息类型选择*/
internal object MsgBinderSelector : (Int, EMMessage) -> KClass<out ItemViewBinder<EMMessage, *>> {
    override fun invoke(position: Int, data: EMMessage): KClass<out ItemViewBinder<EMMessage, *>> {
        // Example: an IMAGE message received from another user yields ImgMsgRecvBinder.
        return when (data.type) {
            EMMessage.Type.TXT -> {
                if (data.direct() == EMMessage.Direct.SEND) {
                    TextMsgSendBinder::class
                } else {
                    TextMsgRecvBinder::class
                }
            }
            EMMessage.Type.IMAGE -> {
                if (data.direct() == EMMessage.Direct.SEND) {
                    ImgMsgSendBinder::class
                } else {
                    ImgMsgRecvBinder::class
                }
            }
            EMMessage.Type.VOICE -> {
                if (data.direct() == EMMessage.Direct.SEND) {
                    VoiceMsgSendBinder::class
                } else {
                    VoiceMsgRecvBinder::class
                }
            }
            EMMessage.Type.CUSTOM -> {
                // This assumes every CUSTOM message carries an EMCustomMessageBody, and the cast
                // throws otherwise.
                val event = (data.body as EMCustomMessageBody)!!.event()
                when {
                    // Event checks come before direction, so a sent groupInvite still uses
                    // GroupInviteMsgBinder.
                    event == "groupInvite" -> GroupInviteMsgBinder::class
                    event == "system" -> SystemTextMsgBinder::class
                    data.direct() == EMMessage.Direct.SEND -> CustomMsgSendBinder::class
                    else -> CustomMsgRecvBinder::class
                }
            }
            else -> {
                if (data.direct() == EMMessage.Direct.SEND) {
                    TextMsgSendBinder::class
                } else {
                    TextMsgRecvBinder::class
                }
            }
        }
    }
}
