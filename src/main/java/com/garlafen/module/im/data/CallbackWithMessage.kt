package com.garlafen.module.im.data

import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMMessage

abstract class CallbackWithMessage : EMCallBack {
    var message: EMMessage? = null
    var isShare: Boolean = false
}
