/*
 * Immutable value holding a quoted message's id, preview text, sender and type.
 */
package com.app.base.data.models

data class MsgQuote(
    val msgID: String,
    val msgPreview: String,
    val msgSender: String,
    val msgType: String
)
