package com.app.base.mention.model

import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

/**
 * Marks an inserted mention in the text: coloured like one, it remembers the text that was
 * inserted and how to write it when the text is formatted. The text keeps the span in place while
 * the user edits around it.
 */
class FormatRange(
    val convert: FormatData,
    val insertedText: String,
    @ColorInt color: Int
) : ForegroundColorSpan(color) {

    interface FormatData {
        fun formatCharSequence(): CharSequence
    }
}
