/*
 * Renders a system notice from a custom message body into im_msg_system, showing its text param
 * and passing the time view to processTime with the row's adapter position.
 */
package com.garlafen.module.im.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.android.base.adapter.recycler.KtViewHolder
import com.garlafen.module.im.R
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import javax.inject.Inject

class SystemTextMsgBinder @Inject constructor() : BaseMsgBinder() {
    var groupId: String = ""
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KtViewHolder {
        return KtViewHolder(inflater.inflate(R.layout.im_msg_system, parent, false))
    }

    override fun onBindViewHolder(holder: KtViewHolder, item: EMMessage) {
        // The cast throws ClassCastException if this binder receives a message whose body is not
        // an EMCustomMessageBody.
        val body = item.body as EMCustomMessageBody
        // A missing text param becomes an empty string below, clearing any text a recycled row
        // still shows.
        val text = body.params["text"] as String?
        holder.containerView.findViewById<AppCompatTextView>(R.id.tvSysMsg).setText(text ?: "")
        val tvMsgTime = holder.containerView.findViewById<AppCompatTextView>(R.id.tvMsgTime)
        processTime(tvMsgTime, item, holder.absoluteAdapterPosition)
    }
}
