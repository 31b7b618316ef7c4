package com.garlafen.module.im.utils

import android.view.View

/**
 * The gap on screen from this view's bottom edge down to targetView's top edge; negative when they
 * overlap.
 */
fun View.getVerticalDistance(targetView: View): Int {
    val location = IntArray(2)
    getLocationOnScreen(location)
    val bottom = location[1] + height
    targetView.getLocationOnScreen(location)
    return location[1] - bottom
}
