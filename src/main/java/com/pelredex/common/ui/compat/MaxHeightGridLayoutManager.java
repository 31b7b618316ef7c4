/*
 * Caps how tall a RecyclerView using this grid manager can be measured.
 */
package com.pelredex.common.ui.compat;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A grid whose RecyclerView grows with its items up to maxHeight pixels, then scrolls.
 */
public class MaxHeightGridLayoutManager extends GridLayoutManager {
    private final int mMaxHeight;

    public MaxHeightGridLayoutManager(Context context, int maxHeight, int spanCount) {
        super(context, spanCount);
        mMaxHeight = maxHeight;
    }

    @Override
    public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
        // The parent's height spec is dropped and AT_MOST maxHeight is used instead: with
        // maxHeight 600, content of 400 measures 400, and content of 900 measures 600.
        super.setMeasuredDimension(childrenBounds, wSpec, View.MeasureSpec.makeMeasureSpec(mMaxHeight, View.MeasureSpec.AT_MOST));
    }
}
