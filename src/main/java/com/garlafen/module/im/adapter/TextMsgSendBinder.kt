/*
 * Binds a text message sent by the current user into im_msg_text_send. A bind runs
 * processLongPress on the row, loads getMyAvatar into the sender image with the user avatar
 * display config and rounds its corners. It then sets the message text and shows or hides the
 * quoted reference through setQuote. It passes the time view to processTime and ends with
 * checkSendStatus on the holder and message.
 */
package com.garlafen.module.im.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.Sizes
import com.android.base.utils.android.views.gone
import com.android.base.utils.common.ifNonNull
import com.android.base.utils.common.other
import com.app.base.config.DisplayConfigProvider
import com.app.base.utils.setRoundCornerSize
import com.garlafen.module.im.R
import com.google.android.material.imageview.ShapeableImageView
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import javax.inject.Inject

class TextMsgSendBinder @Inject constructor() : BaseMsgBinder() {

    var quoteClick: ((View, String, String, String) -> Unit)? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KtViewHolder {
        return KtViewHolder(inflater.inflate(R.layout.im_msg_text_send, parent, false))
    }

    override fun onBindViewHolder(holder: KtViewHolder, item: EMMessage) {
        processLongPress(holder.itemView as ViewGroup, item)
        holder.containerView.findViewById<ShapeableImageView>(R.id.sivSender).apply {
            ImageLoaderFactory.getImageLoader().display(
                this,
                getMyAvatar(),
                DisplayConfigProvider.userAvatarConfig
            )
            // Multiplying by 1.0F turns the pixel count from Sizes.dp2px(4) into the Float corner
            // size, so at a density of 3.0 the 12 pixels become 12.0F.
            setRoundCornerSize(Sizes.dp2px(4) * 1.0F)
        }
        // Throws ClassCastException for a message whose body is not an EMTextMessageBody.
        val body = item.body as EMTextMessageBody
        holder.containerView.findViewById<AppCompatTextView>(R.id.tvMsgContent).text = body.message
        val ext = item.ext()
        ext.ifNonNull {
            setQuote(
                this,
                holder.containerView.findViewById<TextView>(R.id.tvReference),
                holder.containerView.findViewById<View>(R.id.clReference),
                quoteClick
            )
        }.other {
            // Hiding clReference here keeps a recycled row from showing a quote left by an earlier
            // message.
            holder.containerView.findViewById<View>(R.id.clReference).gone()
        }
        val tvMsgTime = holder.containerView.findViewById<AppCompatTextView>(R.id.tvMsgTime)
        processTime(tvMsgTime, item, holder.absoluteAdapterPosition)
        checkSendStatus(holder, item)
    }
}
