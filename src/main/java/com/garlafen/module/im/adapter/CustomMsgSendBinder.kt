/*
 * Binds a custom message the user sent, drawn as a share card. It works like the receiving binder,
 * with three differences: it shows the user's own avatar, it has an extra layout and label for the
 * "normal" event, and it finishes with checkSendStatus. Card text and picture come from the
 * EMCustomMessageBody params map. A tap on the card reports the "id" param and event type through
 * shareCardClick. The body cast means only messages with a custom body may reach this binder.
 */
package com.garlafen.module.im.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.Sizes
import com.android.base.utils.android.views.getString
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.config.DisplayConfigProvider
import com.app.base.utils.setRoundCornerSize
import com.pelredex.common.ui.round.RoundConstraintLayout
import com.garlafen.module.im.R
import com.google.android.material.imageview.ShapeableImageView
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import javax.inject.Inject

/**
 * 自定义消息我的发送的
 *
 */

class CustomMsgSendBinder @Inject constructor() : BaseMsgBinder() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KtViewHolder {
        return KtViewHolder(inflater.inflate(R.layout.im_msg_custom_send, parent, false))
    }

    var shareCardClick: ((id: String, eventType: String) -> Unit)? = null

    override fun onBindViewHolder(holder: KtViewHolder, item: EMMessage) {
        processLongPress(holder.itemView as ViewGroup, item)
        //头像
        val sivSender = holder.containerView.findViewById<ShapeableImageView>(R.id.sivSender)
        // Draws the user's own avatar with the shared user-avatar display config. It then rounds
        // the corners by 4 dp converted to pixels, passed as a float.
        ImageLoaderFactory.getImageLoader()
            .display(sivSender, getMyAvatar(), DisplayConfigProvider.userAvatarConfig)
        sivSender.setRoundCornerSize(Sizes.dp2px(4) * 1.0F)
        //   params 自定义字段 包含以下字段：
        //   title: 卡片标题。
        //   intro: 卡片副标题。
        //   smallPicture: 卡片小图标路径。
        //   id: 事件实体标识。
        //   event: 事件类型，如 box 或 normal
        val emCustomMessageBody = item.body as EMCustomMessageBody
        // For a "normal" event, the intro goes in the title view and the intro view is set to "".
        // The explicit clear matters because a recycled row may still hold an intro from a
        // different card.
        if (emCustomMessageBody.event() == "normal") {
            holder.containerView.findViewById<AppCompatTextView>(R.id.tvCardTitle).text =
                emCustomMessageBody.params["intro"]
            holder.containerView.findViewById<AppCompatTextView>(R.id.tvCardIntro).text =
                ""
        } else {
            holder.containerView.findViewById<AppCompatTextView>(R.id.tvCardTitle).text =
                emCustomMessageBody.params["title"]
            holder.containerView.findViewById<AppCompatTextView>(R.id.tvCardIntro).text =
                emCustomMessageBody.params["intro"]
        }



        ImageLoaderFactory.getImageLoader().display(
            holder.containerView.findViewById<AppCompatImageView>(R.id.ivCardCover),
            emCustomMessageBody.params["smallPicture"]
        )
        // The label has three cases: "box" gives "BoxVideo", "normal" gives the
        // app_base_recreation string, and any other event gives stereoscopic_photo.
        holder.containerView.findViewById<TextView>(R.id.tvCardType).text =
            if (emCustomMessageBody.event() == "box") "BoxVideo"
            else if (emCustomMessageBody.event() == "normal") getString(R.string.app_base_recreation)
            else getString(R.string.stereoscopic_photo)

        processTime(
            holder.containerView.findViewById<AppCompatTextView>(R.id.tvMsgTime),
            item,
            holder.absoluteAdapterPosition
        )
        //点击
        holder.containerView.findViewById<RoundConstraintLayout>(R.id.clCard).onDebouncedClick {
            // Throws when the card has no "id" param, because of !!. Nothing is sent to the
            // callback in that case.
            val id = emCustomMessageBody.params["id"]!!
            shareCardClick?.invoke(id, emCustomMessageBody.event())
        }
        // Runs after all card content is bound and receives the whole holder along with the
        // message.
        checkSendStatus(holder, item)
    }
}
