/*
 * Binds a received text message into im_msg_text_recv. Each bind passes the row to
 * processLongPress and fills the avatar and nickname through setRecvAvatarAndNick, then sets the
 * message text. It then either shows a quoted reference through setQuote with quoteClick or hides
 * the reference block, and last passes the time view to processTime.
 */
package com.garlafen.module.im.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.utils.android.views.gone
import com.android.base.utils.common.ifNonNull
import com.android.base.utils.common.other
import com.garlafen.module.im.R
import com.google.android.material.imageview.ShapeableImageView
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import javax.inject.Inject

class TextMsgRecvBinder @Inject constructor() : BaseMsgBinder() {

    /**
     * setQuote receives whatever value this holds at bind time, null included.
     */
    var quoteClick: ((View, String, String, String) -> Unit)? = null
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KtViewHolder {
        return KtViewHolder(inflater.inflate(R.layout.im_msg_text_recv, parent, false))
    }

    override fun onBindViewHolder(holder: KtViewHolder, item: EMMessage) {
        // Casts itemView to ViewGroup, so the root of im_msg_text_recv must be a ViewGroup.
        processLongPress(holder.itemView as ViewGroup, item)
        setRecvAvatarAndNick(
            item,
            holder.containerView.findViewById<ShapeableImageView>(R.id.sivRecv),
            holder.containerView.findViewById<AppCompatTextView>(R.id.tvFriendNick)
        )
        // Throws ClassCastException for a message whose body is not an EMTextMessageBody.
        val body = item.body as EMTextMessageBody
        holder.containerView.findViewById<AppCompatTextView>(R.id.tvMsgContent)
            .text = body.message
        item.ext().ifNonNull {
            setQuote(
                this,
                holder.containerView.findViewById<TextView>(R.id.tvReference),
                holder.containerView.findViewById<View>(R.id.clReference),
                quoteClick
            )
        }.other {
            // Hiding the reference block in this branch keeps a recycled row from showing a quote
            // left by an earlier message.
            holder.containerView.findViewById<View>(R.id.clReference).gone()
        }
        val tvMsgTime = holder.containerView.findViewById<AppCompatTextView>(R.id.tvMsgTime)
        processTime(tvMsgTime, item, holder.absoluteAdapterPosition)
    }
}
