/*
 * Turns a SimpleFriend mention into a self-closing user tag that carries escaped id and nick
 * attributes.
 */
package com.app.base.window

import com.app.base.mention.model.FormatRange

class UserConvert(private val user: SimpleFriend) : FormatRange.FormatData {
    override fun formatCharSequence(): CharSequence {
        return String.format("<user id=\"%s\" nick=\"%s\"/>", escapeAttr(user.sourceUserId.toString()), escapeAttr(user.nickname.toString()))
    }

    private fun escapeAttr(value: String): String {
        // & is replaced first so that entities added by the later steps are not escaped again; for
        // example, a"b becomes a&quot;b.
        return value.replace("&", "&amp;")
            .replace("<", "&lt;")
            .replace(">", "&gt;")
            .replace("\"", "&quot;")
            .replace("'", "&#39;")
    }
}
