/*
 * Parses a notification jump JSON string into ExtraInfo and passes it to handExtraInfo, which logs
 * the payload's page_url.
 */
package com.app.base.linker

import android.content.Context
import com.android.base.utils.common.ifNonNull
import com.app.base.data.utils.JsonUtils
import timber.log.Timber

/**
 * 处理用户通知跳转
 */
object SchemeJumper {

    /**
     * 处理用户通知跳转，输入为json字符串，格式为
    {"type":"","data":{"image_url":"","file_type":"","page_url":"","corner":0}}
     */
    @JvmStatic
    fun handlePushingMessageJump(appContext: Context, jumpInfo:String?) {

        // Null or empty input ends here, before any logging or parsing.
        if (jumpInfo.isNullOrEmpty()) {
            return
        }

        Timber.d(" jumpInfo   $jumpInfo")
        // If JsonUtils yields null for the string, nothing further happens.
        val extraInfo = JsonUtils.fromJson(jumpInfo, ExtraInfo::class.java) ?: return
        handExtraInfo(appContext, extraInfo)
    }

    private fun handExtraInfo(context: Context, extraInfo: ExtraInfo) {
        // A message with no data object logs nothing.
        extraInfo.data.ifNonNull {
            Timber.d("handExtraInfo  page url  %s", page_url)
        }
    }
}
