/*
 * Lays out every adapter item in one horizontal row: the row is centred when its total width fits
 * inside the padded width, and otherwise starts at the left edge and scrolls. onLayoutChildren
 * measures all items, stores their summed width in contentWidth and clamps the scroll offset
 * scrolled. scrollHorizontallyBy then moves the row only by the part of dx that keeps scrolled
 * between 0 and contentWidth minus the available space, so it relies on contentWidth from the
 * latest layout pass.
 */
package com.app.base.widget.recyclerview

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * One row of items, centred in the list when they fit in it; when they don't, the row starts at
 * the left and scrolls. Meant for short rows such as a menu: every item is laid out.
 */
class CenteredHorizontalLayoutManager : RecyclerView.LayoutManager() {

    /**
     * Horizontal scroll offset in pixels, kept across layout passes so a relayout keeps the row
     * where the user left it.
     */
    private var scrolled = 0
    /**
     * Sum of all items' widths including margins, as measured in the last layout pass.
     */
    private var contentWidth = 0

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun isAutoMeasureEnabled() = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val views = (0 until state.itemCount).map { recycler.getViewForPosition(it) }
        views.forEach {
            addView(it)
            measureChildWithMargins(it, 0, 0)
        }
        contentWidth = views.sumOf { widthWithMargins(it) }
        val space = width - paddingLeft - paddingRight
        // If the row got narrower, an old offset could point past its end. Example: contentWidth
        // 500 and space 300 keep scrolled within 0..200, and a row that now fits resets it to 0.
        scrolled = scrolled.coerceIn(0, maxOf(0, contentWidth - space))
        // For a row that fits, the centring term adds half the spare space: space 300 and
        // contentWidth 200 start the row at paddingLeft + 50. For a row that overflows, the term
        // is 0 and the row shifts left by scrolled.
        var left = paddingLeft + maxOf(0, (space - contentWidth) / 2) - scrolled
        views.forEach {
            val params = it.layoutParams as RecyclerView.LayoutParams
            val itemHeight = getDecoratedMeasuredHeight(it) + params.topMargin + params.bottomMargin
            layoutDecoratedWithMargins(it, left, paddingTop, left + widthWithMargins(it), paddingTop + itemHeight)
            left += widthWithMargins(it)
        }
    }

    private fun widthWithMargins(view: View): Int {
        val params = view.layoutParams as RecyclerView.LayoutParams
        return getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin
    }

    override fun canScrollHorizontally() = true

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val space = width - paddingLeft - paddingRight
        // Example: scrolled 150, maximum 200, dx 100 gives 250, clamped to 200, so consumed is 50.
        // Returning less than dx tells RecyclerView that the edge was reached.
        val consumed = (scrolled + dx).coerceIn(0, maxOf(0, contentWidth - space)) - scrolled
        scrolled += consumed
        offsetChildrenHorizontal(-consumed)
        return consumed
    }
}
