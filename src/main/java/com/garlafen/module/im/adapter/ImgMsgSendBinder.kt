/*
 * Binds a sent image message row: the user's own avatar with rounded corners, the same picture
 * click callback as received images, the time label and the send status. While the message is
 * uploading, a progress bar tagged with the message id tracks item.progress(), and the picture is
 * loaded only when that bar reads zero. Once the message leaves INPROGRESS, the bar is hidden and
 * the picture is loaded on every bind.
 */
package com.garlafen.module.im.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.Sizes
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.visible
import com.app.base.config.DisplayConfigProvider
import com.app.base.utils.setRoundCornerSize
import com.garlafen.module.im.R
import com.garlafen.module.im.data.getUrl
import com.google.android.material.imageview.ShapeableImageView
import com.hyphenate.chat.EMImageMessageBody
import com.hyphenate.chat.EMMessage
import javax.inject.Inject

class ImgMsgSendBinder @Inject constructor() : BaseMsgBinder() {

    /**
     * This is read at tap time; while it is null, taps have no effect.
     */
    var imgClick: ((String, View) -> Unit)? = null

    override fun onBindViewHolder(holder: KtViewHolder, item: EMMessage) {

        processLongPress(holder.itemView as ViewGroup, item)
        val sivSender = holder.containerView.findViewById<ShapeableImageView>(R.id.sivSender)
        ImageLoaderFactory.getImageLoader()
            .display(sivSender, getMyAvatar(), DisplayConfigProvider.userAvatarConfig)
        sivSender.setRoundCornerSize(Sizes.dp2px(4) * 1.0f)

        val sivImage = holder.containerView.findViewById<ShapeableImageView>(R.id.sivImage)
        sivImage.onDebouncedClick {
            val body = item.body as EMImageMessageBody
            imgClick?.let {
                val url = body.getUrl() + "?width=${body.width}&height=${body.height}"
                val view = holder.containerView.findViewById<ShapeableImageView>(R.id.sivImage)
                it.invoke(url, view)
            }
        }
        val tvMsgTime = holder.containerView.findViewById<AppCompatTextView>(R.id.tvMsgTime)
        processTime(tvMsgTime, item, holder.absoluteAdapterPosition)
        checkSendStatus(holder, item)

        if (item.status() == EMMessage.Status.INPROGRESS) {
            val progressBar = holder.containerView.findViewById<ProgressBar>(R.id.progressBar)
            if (progressBar.visibility == View.GONE) {
                progressBar.visible()
            }
            // Holders are recycled, so the tag under R.id.progressBar records which message the
            // bar belongs to. A different msgId resets progress to 0, so the previous message's
            // value cannot stop the picture from loading.
            if (progressBar.getTag(R.id.progressBar) != item.msgId) {
                progressBar.progress = 0
                progressBar.setTag(R.id.progressBar, item.msgId)
            }
            val paddingInProgress = holder.containerView.findViewById<ProgressBar>(R.id.progressBar).progress
            // The bar keeps the value from this message's previous bind, so the picture loads only
            // at 0. Later progress refreshes do not reload it.
            if (paddingInProgress == 0) {
                val sivImage = holder.containerView.findViewById<ShapeableImageView>(R.id.sivImage)
                setPhotoInMessage(item, sivImage)
            }
            // This is stored after the check, so it is what the next bind reads. A bind at 0 loads
            // the picture and records, say, 35, so the next bind for the same message skips the
            // load. If progress() is still 0, the picture loads again.
            holder.containerView.findViewById<ProgressBar>(R.id.progressBar).progress = item.progress()
        } else {
            // Only visibility changes here and the tag is left in place; the picture is then
            // loaded on every bind.
            holder.containerView.findViewById<ProgressBar>(R.id.progressBar).gone()
            val sivImage = holder.containerView.findViewById<ShapeableImageView>(R.id.sivImage)
            setPhotoInMessage(item, sivImage)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KtViewHolder {
        return KtViewHolder(inflater.inflate(R.layout.im_msg_img_send, parent, false))

    }
}
