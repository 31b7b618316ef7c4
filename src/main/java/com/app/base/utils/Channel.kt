/*
 * Returns the app's distribution channel as read by ChannelReaderUtil, or a fixed label when none
 * is set.
 */
package com.app.base.utils

import android.content.Context
import android.text.TextUtils
import com.app.base.debug.Debug
import com.tencent.vasdolly.helper.ChannelReaderUtil

/**
 * 获取app渠道
 * 没打渠道包时，调试模式展示为debug，否则展示为官方包
 */
fun getAppChannel(context: Context): String {
    //获取渠道
    var channelID = ChannelReaderUtil.getChannel(context)
    // An empty or null channel falls back to "debug" when debug mode is open, otherwise to
    // "official".
    if (TextUtils.isEmpty(channelID)) {
        channelID = if (Debug.isOpenDebug()) {
            "debug"
        }else{
            "official"
        }
    }
    return channelID
}
