/*
 * Reads and writes plain text on the system clipboard through the application context, so no
 * activity is needed.
 */
package com.android.base.utils.android

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.blankj.utilcode.util.Utils

object ClipboardUtils {

    /**
     * The text on the clipboard, empty when there is none.
     */
    fun getText(): CharSequence {
        // Only the first item is read; coerceToText turns a non-text item, such as a Uri, into
        // text.
        val clip = clipboard().primaryClip
        return if (clip != null && clip.itemCount > 0) clip.getItemAt(0).coerceToText(Utils.getApp()) else ""
    }

    fun copyText(text: CharSequence) {
        // Replaces the current clip with a single plain-text item.
        clipboard().setPrimaryClip(ClipData.newPlainText("text", text))
    }

    private fun clipboard() = Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
}
