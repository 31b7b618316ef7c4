/*
 * Holds the settings for a brief message dialog: text, background, a type constant, a dismiss
 * callback and an auto-dismiss delay.
 */
package com.app.base.widget.dialog

import com.android.base.foundation.common.ActFragWrapper

class CommentDialogBuilder(private val actFragWrapper: ActFragWrapper) {

    companion object {
        /**
         * 成功类型
         */
        const val TYPE_SUCCESS: Int = 1

        /**
         * 失败类型
         */
        const val TYPE_FAILURE: Int = 2
    }

    /**
     * message 显示的提示文字
     */
    var message: CharSequence = "debug：请设置message"

    /**
     * backgroundRes: 背景资源
     */
    var backgroundRes: Int = 0

    /**
     * messageId 显示的提示文字的id
     */
    var messageId: Int = 0
        set(value) {
            // Throws if the wrapper has no context. This setter only writes message, so the text
            // set last wins.
            this.message = actFragWrapper.context!!.getText(value)
        }

    /**
     * 设置一个Dismiss监听事件。
     */
    var onDismiss: (() -> Unit)? = null

    /**
     * 自动消失时间，单位 ms，默认 1500
     */
    var autoDismissMillisecond: Long = 1500

}
