/*
 * Binds a received voice message into the row inflated from im_msg_voice_recv. Binding wires up
 * long press, the avatar and nickname, the duration label, the unread dot, the time label and the
 * bubble length, mostly through helpers inherited from BaseMsgBinder. Tapping the bubble passes
 * the body's audio URL and the row view to AudioPlaybackManager. It then hides the dot and marks
 * the message listened, both on the object and through the chat manager, so later binds keep the
 * dot hidden.
 */
package com.garlafen.module.im.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.visible
import com.pelredex.common.ui.round.RoundView
import com.garlafen.module.im.R
import com.garlafen.module.im.audio.AudioPlaybackManager
import com.garlafen.module.im.data.getUrl
import com.google.android.material.imageview.ShapeableImageView
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMVoiceMessageBody
import javax.inject.Inject

/**
 * Has no injected dependencies; all row work happens in the two overrides.
 */
class VoiceMsgRecvBinder @Inject constructor() : BaseMsgBinder() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KtViewHolder {
        val view = inflater.inflate(R.layout.im_msg_voice_recv, parent, false)
        return KtViewHolder(view)
    }

    override fun onBindViewHolder(holder: KtViewHolder, item: EMMessage) {
        // The cast requires the layout root to be a ViewGroup, because processLongPress takes one;
        // any other root makes binding throw ClassCastException.
        processLongPress(holder.itemView as ViewGroup, item)
        //头像、昵称
        val sivRecv = holder.itemView.findViewById<ShapeableImageView>(R.id.sivRecv)
        val tvFriendNick = holder.itemView.findViewById<AppCompatTextView>(R.id.tvFriendNick)
        setRecvAvatarAndNick(item, sivRecv, tvFriendNick)

        //播放语音
        val voiceMsgBody = item.body as EMVoiceMessageBody
        // The body cast above requires that this binder only gets voice messages. The length is
        // shown with a double-prime mark, so a body length of 12 reads 12″.
        val tvVoiceDuration = holder.itemView.findViewById<AppCompatTextView>(R.id.tvVoiceDuration)
        tvVoiceDuration.text = "${voiceMsgBody.length}″"
        val ivVoicePopMsg = holder.itemView.findViewById<AppCompatImageView>(R.id.ivVoiceMsgPop)
        // The closure captures this bind's item and body, so a tap acts on the message bound when
        // the listener was set.
        ivVoicePopMsg.onDebouncedClick {
            val audioUrl = voiceMsgBody.getUrl()
            AudioPlaybackManager.instance.playAudio(audioUrl, holder.itemView)

            //UI更新
            holder.itemView.findViewById<RoundView>(R.id.vUnreadDot).gone()

            //本地更新
            item.isListened = true
            // Saving isListened through the chat manager keeps the dot hidden after the message is
            // loaded again, not just on this in-memory object.
            EMClient.getInstance().chatManager().updateMessage(item)
        }
        val showPoint = !item.isListened
        // Both branches set visibility because a reused row may still carry the dot state of
        // another message.
        if (!showPoint) {
            holder.itemView.findViewById<RoundView>(R.id.vUnreadDot).gone()
        } else {
            holder.itemView.findViewById<RoundView>(R.id.vUnreadDot).visible()
        }

        //消息时间
        processTime(
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvMsgTime),
            item,
            holder.absoluteAdapterPosition
        )

        //音频气泡长度
        setVoiceBarLength(holder.itemView.findViewById<AppCompatImageView>(R.id.ivVoiceMsgPop), voiceMsgBody.length)
    }
}
