package com.app.base.mention.edit

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.app.base.mention.edit.listener.InsertData
import com.app.base.mention.model.FormatRange

/**
 * An edit text that takes mentions: insert shows a mention where the cursor is, and
 * formatCharSequence gives the content with every mention written in its format. A mention the
 * user has changed since it was inserted stays plain text.
 */
class MentionEditText : AppCompatEditText {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var onCursorMoved: ((selStart: Int, selEnd: Int) -> Unit)? = null

    val formatCharSequence: CharSequence
        get() {
            val content = text ?: return ""
            val formatted = StringBuilder(content)
            // From the last mention to the first, so the earlier offsets stay valid.
            content.getSpans(0, content.length, FormatRange::class.java)
                .sortedByDescending { content.getSpanStart(it) }
                .forEach {
                    val start = content.getSpanStart(it)
                    val end = content.getSpanEnd(it)
                    if (content.subSequence(start, end).toString() == it.insertedText) {
                        formatted.replace(start, end, it.convert.formatCharSequence().toString())
                    }
                }
            return formatted
        }

    fun setOnCursorMovedListener(listener: (selStart: Int, selEnd: Int) -> Unit) {
        onCursorMoved = listener
    }

    /** Puts [data] in place of the selection, or at the cursor. */
    fun insert(data: InsertData) {
        val content = text ?: return
        val start = minOf(selectionStart, selectionEnd).coerceAtLeast(0)
        val end = maxOf(selectionStart, selectionEnd).coerceAtLeast(0)
        val inserted = data.charSequence().toString()
        content.replace(start, end, inserted)
        content.setSpan(
            FormatRange(data.formatData(), inserted, data.color()),
            start,
            start + inserted.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        setSelection(start + inserted.length)
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // Null while the constructor of TextView is still running.
        onCursorMoved?.invoke(selStart, selEnd)
    }
}
