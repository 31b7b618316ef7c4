/*
 * Draws section headers over a vertical list whose items are grouped by the text the callback
 * returns for each adapter position. isGroupStart decides where a group begins. getItemOffsets
 * reserves headerHeight above those items, and onDraw paints each attached group-start child's
 * header into that gap. onDrawOver then paints the first attached child's group header pinned at
 * the top, over the content. Each decision asks the callback again, sometimes for position - 1, so
 * the callback must answer for any adapter position.
 */
package com.app.base.widget.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.base.utils.android.views.Sizes
import com.app.base.R

/**
 * Section headers for a vertical list grouped by a text such as a name's first letter: a header
 * above the first item of every group, and the current group's header held at the top while the
 * list scrolls. An item whose text is empty belongs to no group.
 */
class HoverItemDecoration(context: Context, private val callback: BindItemTextCallback) :
    RecyclerView.ItemDecoration() {

    fun interface BindItemTextCallback {
        fun getItemText(position: Int): String
    }

    private val headerHeight = Sizes.dp2px(28)
    private val textPadding = Sizes.dp2px(16)
    private val backgroundPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.app_base_ui_line)
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.app_base_ui_text_gray)
        textSize = Sizes.sp2px(14f)
    }

    /**
     * An empty text never starts a group. Example: texts "A", "A", "B" make positions 0 and 2
     * group starts.
     */
    private fun isGroupStart(position: Int): Boolean {
        val text = callback.getItemText(position)
        return text.isNotEmpty() && (position == 0 || text != callback.getItemText(position - 1))
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && isGroupStart(position)) {
            outRect.top = headerHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position != RecyclerView.NO_POSITION && isGroupStart(position)) {
                // The header fills the gap that getItemOffsets reserved directly above the child.
                drawHeader(c, parent, callback.getItemText(position), child.top - headerHeight)
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The first attached child is taken as the top item; with no children nothing is drawn.
        val first = parent.getChildAt(0) ?: return
        val position = parent.getChildAdapterPosition(first)
        if (position == RecyclerView.NO_POSITION) return
        val text = callback.getItemText(position)
        if (text.isEmpty()) return
        // The next group's header pushes the held one up and out.
        var top = parent.paddingTop
        val second = parent.getChildAt(1)
        if (second != null) {
            val next = parent.getChildAdapterPosition(second)
            if (next != RecyclerView.NO_POSITION && isGroupStart(next)) {
                // The second item's own header begins at second.top - headerHeight, so the held
                // header's bottom touches it at second.top - 2 * headerHeight. Example:
                // headerHeight 84 and second.top 150 give -18, which lifts the held header 18 px.
                top = minOf(top, second.top - 2 * headerHeight)
            }
        }
        drawHeader(c, parent, text, top)
    }

    private fun drawHeader(c: Canvas, parent: RecyclerView, text: String, top: Int) {
        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()
        c.drawRect(left, top.toFloat(), right, (top + headerHeight).toFloat(), backgroundPaint)
        // ascent is negative and descent positive, so this centres the text vertically. Example:
        // height 84, ascent -30, descent 8 give a baseline of (84 - 8 + 30) / 2 = 53 below top.
        val baseline = top + (headerHeight - textPaint.descent() - textPaint.ascent()) / 2
        c.drawText(text, left + textPadding, baseline, textPaint)
    }
}
