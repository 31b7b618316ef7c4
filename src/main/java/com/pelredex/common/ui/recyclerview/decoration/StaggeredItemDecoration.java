package com.pelredex.common.ui.recyclerview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Spacing for a two-column staggered grid: space pixels at the outer edges and on top of every
 * item, half of it on each side of the gap between the columns. Full-span items get no side space.
 */
public class StaggeredItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;

    public StaggeredItemDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!(view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)) {
            return;
        }
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        outRect.top = mSpace;
        if (params.isFullSpan()) {
            return;
        }
        boolean left = params.getSpanIndex() == 0;
        outRect.left = left ? mSpace : mSpace / 2;
        outRect.right = left ? mSpace / 2 : mSpace;
    }
}
