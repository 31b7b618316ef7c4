/*
 * Turns a menu type code into the label and icon shown for a button, with isDisplay carried
 * alongside. Codes 0 to 3 each pick their own string and drawable, and any other code falls back
 * to the system-notification pair. The label string is looked up again on every read.
 */
package com.garlafen.module.im.data

import com.android.base.utils.android.views.Resources
import com.garlafen.module.im.R

data class ButtonStatus(val isDisplay: Boolean, val type: Int) {
    val menuText: String
        get() = when (type) {
            MENU_DEFAULT -> Resources.getString(R.string.im_comment_reply_newline)
            MENU_VOICE -> Resources.getString(R.string.im_like_collect_newline)
            MENU_EMOJI -> Resources.getString(R.string.im_new_follows_newline)
            MENU_PHOTO -> Resources.getString(R.string.im_at_me)
            else -> Resources.getString(R.string.im_system_notification)
        }
    val menuIcon: Int
        get() = when (type) {
            MENU_DEFAULT -> R.drawable.im_ic_reply
            MENU_VOICE -> R.drawable.im_ic_like
            MENU_EMOJI -> R.drawable.im_ic_follow
            MENU_PHOTO -> R.drawable.im_ic_msg_at
            else -> R.drawable.im_ic_msg_system
        }
}
