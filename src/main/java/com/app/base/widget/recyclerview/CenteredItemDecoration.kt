package com.app.base.widget.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [space] pixels between the items of a horizontal list and centres the row when it is
 * narrower than the list. The row's width is reckoned from the item at hand, so the items should
 * be about as wide as each other.
 */
class CenteredItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = state.itemCount
        if (position == RecyclerView.NO_POSITION || count == 0) return
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val rowWidth = count * view.measuredWidth + (count - 1) * space
        val edge = maxOf(0, (parent.width - parent.paddingLeft - parent.paddingRight - rowWidth) / 2)
        outRect.left = if (position == 0) edge else space / 2
        outRect.right = if (position == count - 1) edge else space - space / 2
    }
}
