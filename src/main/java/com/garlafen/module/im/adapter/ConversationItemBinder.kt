/*
 * Binds one IMConversation to a conversation row: name, last message text, an unread badge, a
 * formatted time, an avatar, and a pinned or normal background. Rows are recycled, so each branch
 * sets its views both ways (shown or hidden, coloured or cleared) and nothing from an earlier item
 * stays on screen. Taps are passed to onItemClick, which the owner sets; while it is null, a tap
 * does nothing.
 */
package com.garlafen.module.im.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.android.base.adapter.recycler.ItemViewBinder
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.getColorCompat
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.visible
import com.app.base.data.models.IMConversation
import com.pelredex.common.ui.round.RoundImageView
import com.garlafen.module.im.R
import com.garlafen.module.im.data.getFormattedTime
import javax.inject.Inject

/**
 * ================= 会话 item
 */
class ConversationItemBinder @Inject constructor() : ItemViewBinder<IMConversation, KtViewHolder>() {

    //点击
    var onItemClick: ((IMConversation) -> Unit)? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KtViewHolder {
        val layout = inflater.inflate(R.layout.im_item_person, parent, false)
        return KtViewHolder(layout)
    }

    /**
     * This runs again whenever a row is reused, so every field is overwritten, not only set when
     * present.
     */
    override fun onBindViewHolder(holder: KtViewHolder, item: IMConversation) {
        holder.containerView.findViewById<TextView>(R.id.userName).text = item.remoteUserName
        holder.containerView.findViewById<TextView>(R.id.subtitle).text = item.content
        // A positive count shows the badge with that number, so unread 3 shows "3". Zero or less
        // hides the badge and clears its text.
        if (item.unread > 0) {
            holder.containerView.findViewById<TextView>(R.id.unread).visible()
            holder.containerView.findViewById<TextView>(R.id.unread).text = item.unread.toString()
        } else {
            holder.containerView.findViewById<TextView>(R.id.unread).gone()
            holder.containerView.findViewById<TextView>(R.id.unread).text = ""
        }

        // isDigitsOnly is true for an empty string, so the isNotEmpty check is what keeps toLong
        // from throwing on "". Any non-numeric value leaves the time blank.
        if (item.latestMsgTime.isNotEmpty() && TextUtils.isDigitsOnly(item.latestMsgTime)) {
            holder.containerView.findViewById<TextView>(R.id.time).text =
                getFormattedTime(item.latestMsgTime.toLong())
        } else {
            holder.containerView.findViewById<TextView>(R.id.time).text = ""
        }

        ImageLoaderFactory.getImageLoader().display(holder.containerView.findViewById<RoundImageView>(R.id.im_imageview), item.avatar)
        // The listener is replaced on each bind so that it captures the item now shown.
        holder.itemView.onDebouncedClick {
            onItemClick?.invoke(item)
        }

        // A top row gets a theme background and an accent line. Any other row gets a fixed dark
        // colour and line colour 0, which is fully transparent.
        if (item.top) {
            holder.itemView.setBackgroundColor(holder.getColorCompat(R.color.app_dark_blue2))
            holder.containerView.findViewById<View>(R.id.line).setBackgroundColor(holder.getColorCompat(R.color.colorAccent))
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#071D2D"))
            holder.containerView.findViewById<View>(R.id.line).setBackgroundColor(0)
        }
    }
}
