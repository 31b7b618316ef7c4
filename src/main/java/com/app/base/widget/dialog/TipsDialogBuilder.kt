package com.app.base.widget.dialog

import com.android.base.foundation.common.ActFragWrapper

class TipsDialogBuilder constructor(private val actFragWrapper: ActFragWrapper) {

    companion object {
        /**
         * the Tips type of message success
         */
        const val TYPE_SUCCESS = 1;

        /**
         * the Tips type of message failure
         */
        const val TYPE_FAILURE = 2;

        /**
         * the Tips type of message warning
         */
        const val TYPE_WARNING = 3;
    }
    /**
     * set the message with string id
     */
    var messageId: Int = 0
        set(value) {
            // The text is resolved into message at assignment time. The context must therefore be
            // non-null when this is set.
            message = actFragWrapper.context!!.getText(value)
        }

    /**
     * set the message
     */
    var message: CharSequence = "debug：请设置message"

    /**
     * the dismiss callback
     */
    var onDismiss: (() -> Unit)? = null

    /**
     * the type
     */
    @TipsType
    var type = TYPE_SUCCESS

    /**
     * the dialog auto dismiss millisecond
     */
    var autoDismissMillisecond = 1500L
}

/**
 * Receiver lambda that configures a TipsDialogBuilder in place.
 */
typealias TipsDialogBuilderHandler = TipsDialogBuilder.() -> Unit
