/*
 * Binds a received image message row: long-press handling, the sender's avatar and nickname, the
 * sized picture from setPhotoInMessage, a click callback and the time label.
 */
package com.garlafen.module.im.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.utils.android.views.onDebouncedClick
import com.garlafen.module.im.R
import com.garlafen.module.im.data.getUrl
import com.google.android.material.imageview.ShapeableImageView
import com.hyphenate.chat.EMImageMessageBody
import com.hyphenate.chat.EMMessage
import javax.inject.Inject

class ImgMsgRecvBinder @Inject constructor() : BaseMsgBinder() {

    /**
     * The owner of the list sets this; while it is null, taps on the picture do nothing.
     */
    var imgClick: ((String, View) -> Unit)? = null

    override fun onBindViewHolder(holder: KtViewHolder, item: EMMessage) {

        // The cast needs the row's root view to be a ViewGroup.
        processLongPress(holder.itemView as ViewGroup, item)
        val sivRecv = holder.containerView.findViewById<ShapeableImageView>(R.id.sivRecv)
        val tvFriendNick = holder.containerView.findViewById<AppCompatTextView>(R.id.tvFriendNick)
        setRecvAvatarAndNick(item, sivRecv, tvFriendNick)

        val sivImage = holder.containerView.findViewById<ShapeableImageView>(R.id.sivImage)
        setPhotoInMessage(item, sivImage)

        // imgClick is read when the tap happens, so assigning it after binding still takes effect.
        holder.containerView.findViewById<ShapeableImageView>(R.id.sivImage).onDebouncedClick {
            val body = item.body as EMImageMessageBody
            imgClick?.let {
                // Example: an 800x600 body yields getUrl() followed by ?width=800&height=600.
                val url = body.getUrl() + "?width=${body.width}&height=${body.height}"
                val view = holder.containerView.findViewById<ShapeableImageView>(R.id.sivImage)
                it.invoke(url, view)
            }
        }

        val tvMsgTime = holder.containerView.findViewById<AppCompatTextView>(R.id.tvMsgTime)
        processTime(tvMsgTime, item, holder.absoluteAdapterPosition)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KtViewHolder {
        return KtViewHolder(inflater.inflate(R.layout.im_msg_img_recv, parent, false))
    }

}
