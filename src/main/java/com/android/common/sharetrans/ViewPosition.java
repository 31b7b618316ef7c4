package com.android.common.sharetrans;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

/**
 * Where a view stands on the screen. The gallery records the thumbnail it opens from under its
 * index, and returns to that rect when it closes.
 */
public class ViewPosition {

    private static final SparseArray<Rect> sExitRects = new SparseArray<>();

    /**
     * The view's rect on the screen, with its translation and scale.
     */
    public final Rect image;

    private ViewPosition(Rect image) {
        this.image = image;
    }

    public static ViewPosition from(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new ViewPosition(new Rect(location[0], location[1],
                location[0] + Math.round(view.getWidth() * view.getScaleX()),
                location[1] + Math.round(view.getHeight() * view.getScaleY())));
    }

    public static void reSetRect() {
        sExitRects.clear();
    }

    public static void putIndexViewPosition(int index, View view) {
        sExitRects.put(index, from(view).image);
    }

    /**
     * An empty rect for an index that was never recorded.
     */
    public static Rect getExitRect(int index) {
        return sExitRects.get(index, new Rect());
    }
}
