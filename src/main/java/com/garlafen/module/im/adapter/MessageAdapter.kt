/*
 * Multi-type chat adapter that holds the conversation, a group-chat flag, the current user's
 * profile and optional callbacks for opening a user's home, resending a message and menu clicks.
 */
package com.garlafen.module.im.adapter

import android.content.Context
import com.android.base.adapter.recycler.MultiTypeAdapter
import com.app.base.AppContext
import com.app.base.data.models.IMConversation
import com.app.base.data.models.UserInfo
import com.hyphenate.chat.EMMessage

class MessageAdapter constructor(
    context: Context,
    val conversation: IMConversation,
    val isGroupChat: Boolean
) : MultiTypeAdapter(context) {
    var jumpUserHome: ((String) -> Unit)? = null
    var resendMessage: ((EMMessage) -> Unit)? = null
    var onMenuClick: ((Int, EMMessage) -> Unit)? = null

    /**
     * Read once at construction, and the !! throws if no user_info entity is stored.
     */
    var me: UserInfo =
        AppContext.storageManager().userStorage().getEntity("user_info", UserInfo::class.java)!!

    val myAvatar: String
        get() = this.me.photo

}
