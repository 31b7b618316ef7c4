/*
 * Makes a tapped clickable span show a pressed background. On down, the ClickableSpan under the
 * finger is covered by a BackgroundColorSpan in pressedColor. On up or cancel, that same range is
 * repainted in normalColor. The field holds the one span being moved between calls, and every
 * event still goes to LinkMovementMethod, so clicks fire as usual.
 */
package com.garlafen.fanstown.module.video.widgets

import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * Lets the clickable spans of a TextView take taps, and paints the touched span's background in
 * pressedColor while it is held, then in normalColor.
 */
class CircleMovementMethod(private val pressedColor: Int, private val normalColor: Int) :
    LinkMovementMethod() {

    private var background: BackgroundColorSpan? = null

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val layout = widget.layout
                // Removes the padding and adds the scroll so the touch maps to the right line and
                // character even after the view has scrolled.
                val line = layout.getLineForVertical(event.y.toInt() - widget.totalPaddingTop + widget.scrollY)
                val offset = layout.getOffsetForHorizontal(line, event.x - widget.totalPaddingLeft + widget.scrollX)
                // Only the first span found at that offset is highlighted.
                buffer.getSpans(offset, offset, ClickableSpan::class.java).firstOrNull()?.let {
                    paint(buffer, buffer.getSpanStart(it), buffer.getSpanEnd(it), pressedColor)
                }
            }
            // A start of -1 means the span is no longer in this buffer, as happens after the text
            // is replaced, so nothing is painted. The span is repainted rather than removed, so
            // normalColor stays on the range afterwards.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> background?.takeIf { buffer.getSpanStart(it) >= 0 }?.let {
                paint(buffer, buffer.getSpanStart(it), buffer.getSpanEnd(it), normalColor)
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }

    private fun paint(buffer: Spannable, start: Int, end: Int, color: Int) {
        // Removing the previous span first keeps at most one background from this class on the
        // buffer.
        background?.let { buffer.removeSpan(it) }
        background = BackgroundColorSpan(color).also {
            buffer.setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
