package com.app.base.widget

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays items out left to right and starts a new line when the next one doesn't fit, like words in
 * a paragraph. Meant for short lists such as labels: every item is laid out, and the lines scroll
 * vertically when they are taller than the list.
 */
class FlowLayoutManager : RecyclerView.LayoutManager() {

    private var scrolled = 0
    private var contentHeight = 0

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun isAutoMeasureEnabled() = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        var left = paddingLeft
        var top = paddingTop
        var lineHeight = 0
        for (position in 0 until state.itemCount) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val params = view.layoutParams as RecyclerView.LayoutParams
            val itemWidth = getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin
            val itemHeight = getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin
            if (left + itemWidth > width - paddingRight && left > paddingLeft) {
                left = paddingLeft
                top += lineHeight
                lineHeight = 0
            }
            layoutDecoratedWithMargins(view, left, top, left + itemWidth, top + itemHeight)
            left += itemWidth
            lineHeight = maxOf(lineHeight, itemHeight)
        }
        contentHeight = top + lineHeight + paddingBottom
        scrolled = scrolled.coerceIn(0, maxOf(0, contentHeight - height))
        offsetChildrenVertical(-scrolled)
    }

    override fun canScrollVertically() = true

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val consumed = (scrolled + dy).coerceIn(0, maxOf(0, contentHeight - height)) - scrolled
        scrolled += consumed
        offsetChildrenVertical(-consumed)
        return consumed
    }
}
