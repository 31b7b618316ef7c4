/*
 * Binds an outgoing voice message into the row inflated from im_msg_voice_send. The sender avatar
 * comes from getMyAvatar rather than from the message, and is loaded with the shared user-avatar
 * display config. Tapping the bubble plays the body's URL through AudioPlaybackManager and keeps
 * no listened state. Binding then sets the time label, runs the send-status check and passes the
 * voice length to setVoiceBarLength for the bubble length.
 */
package com.garlafen.module.im.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.Sizes
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.config.DisplayConfigProvider
import com.app.base.utils.setRoundCornerSize
import com.garlafen.module.im.R
import com.garlafen.module.im.audio.AudioPlaybackManager
import com.garlafen.module.im.data.getUrl
import com.google.android.material.imageview.ShapeableImageView
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMVoiceMessageBody
import javax.inject.Inject

class VoiceMsgSendBinder @Inject constructor() : BaseMsgBinder() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KtViewHolder {
        val view = inflater.inflate(R.layout.im_msg_voice_send, parent, false)
        return KtViewHolder(view)
    }

    override fun onBindViewHolder(holder: KtViewHolder, item: EMMessage) {
        //长按事件
        processLongPress(holder.itemView as ViewGroup, item)

        //头像显示
        val sivSender = holder.itemView.findViewById<ShapeableImageView>(R.id.sivSender)
        ImageLoaderFactory.getImageLoader().display(sivSender, getMyAvatar(), DisplayConfigProvider.userAvatarConfig)
        // Multiplying by 1f gives a Float for the corner setter. At density 3 the 4 dp corner
        // becomes 12f.
        sivSender.setRoundCornerSize(Sizes.dp2px(4) * 1f)

        //语音消息体
        val voiceMsgBody = item.body as EMVoiceMessageBody
        val tvVoiceDuration = holder.itemView.findViewById<AppCompatTextView>(R.id.tvVoiceDuration)
        // The body cast above requires a voice body. The length is shown with a double-prime mark,
        // so 7 reads 7″.
        tvVoiceDuration.text = "${voiceMsgBody.length}″"
        val ivVoicePopMsg = holder.itemView.findViewById<AppCompatImageView>(R.id.ivVoiceMsgPop)
        // Unlike the receive side, a tap here leaves the message unchanged and only starts
        // playback of the body captured at bind time.
        ivVoicePopMsg.onDebouncedClick {
            val audioUrl = voiceMsgBody.getUrl()
            AudioPlaybackManager.instance.playAudio(audioUrl, holder.itemView)
        }

        //显示消息创建时间
        processTime(
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvMsgTime),
            item,
            holder.absoluteAdapterPosition
        )

        //判断当前消息发送的状态
        checkSendStatus(holder, item)

        //音频气泡长度
        setVoiceBarLength(holder.itemView.findViewById<AppCompatImageView>(R.id.ivVoiceMsgPop), voiceMsgBody.length)
    }
}
