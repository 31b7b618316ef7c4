/*
 * Adds spacing around RecyclerView items. List mode puts mSpacing above every item. Grid mode
 * splits the spacing across columns so that every cell gets the same total left-plus-right inset.
 */
package com.android.base.adapter.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings({"unused"})
public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
  private final int mSpacing;
  private final boolean isGrid;
  private int mSpanCount;
  private boolean mIncludeEdge;

  /**
   * 列表间距
   * <p>
   * 每个 item 只有顶部间隔
   */
  public ItemOffsetDecoration(final int rectHeight) {
    isGrid = false;
    mSpacing = rectHeight;
  }

  /**
   * 宫格间距
   * @param spanCount 每行item数量
   * @param spacing item 间距
   * @param includeEdge 边缘是否有间距
   */
  public ItemOffsetDecoration(int spanCount, int spacing, boolean includeEdge) {
    isGrid = true;
    mSpacing = spacing;
    mSpanCount = spanCount;
    mIncludeEdge = includeEdge;
  }

  @Override public void getItemOffsets(
      Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);
    if (isGrid) {
      girdViewOffsets(outRect, view, parent);
    } else {
      outRect.set(0, mSpacing, 0, 0);
    }
  }

  /**
   * 宫格间距偏移
   * @param outRect outRect
   * @param view view
   * @param parent parent
   */
  private void girdViewOffsets(Rect outRect, View view, RecyclerView parent) {
    int position = parent.getChildAdapterPosition(view);

    // The column is taken from the adapter position, which assumes every item takes exactly one
    // span.
    int column = position % mSpanCount; // item column

    if (mIncludeEdge) {
      // With spanCount 3 and spacing 30, columns get left/right of 30/10, 20/20 and 10/30, so both
      // outer edges and every gap between cells are 30.
      outRect.left = mSpacing - column * mSpacing / mSpanCount;
      outRect.right = (column + 1) * mSpacing / mSpanCount;

      if (position < mSpanCount) { // top edge
        outRect.top = mSpacing;
      }
      outRect.bottom = mSpacing; // item bottom
    } else {
      // With spanCount 3 and spacing 30, columns get left/right of 0/20, 10/10 and 20/0, so gaps
      // between cells are 30 and the outer edges are 0.
      outRect.left = column * mSpacing / mSpanCount;
      outRect.right = mSpacing - (column + 1) * mSpacing / mSpanCount;
      if (position >= mSpanCount) {
        // Rows after the first get only a fifth of the spacing on top, for example 6 for spacing
        // 30, and no bottom inset.
        outRect.top = mSpacing / 5;
      }
    }
  }
}
