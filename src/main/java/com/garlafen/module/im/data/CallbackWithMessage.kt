/*
 * Abstract EMCallBack that also holds an optional EMMessage and a share flag, so a callback can
 * read the message and flag that were set on it.
 */
package com.garlafen.module.im.data

import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMMessage

abstract class CallbackWithMessage : EMCallBack {
    private var message: EMMessage? = null
    private var isShare: Boolean = false
    fun getMessage() = message
    fun setMessage(message: EMMessage?) { this.message = message }
    fun isShare() = isShare
    fun setShare(share: Boolean) { isShare = share }
}
