/*
 * Adds the status bar height to a view's top padding on API 19 and above, keeping the other
 * paddings.
 */
package com.garlafen.module.home.main.presentation.feed

import android.view.View
import com.android.base.utils.android.compat.AndroidVersion
import com.android.base.utils.android.compat.SystemBarCompat

fun View.adjustForStatusBar(originalTopPadding: Int) {
    if (AndroidVersion.atLeast(19)) {
        // For example, an originalTopPadding of 8 with a 24 px status bar gives 32.
        val adjustedTopPadding = originalTopPadding + SystemBarCompat.getStatusBarHeight(this.context)
        val start = this.paddingLeft
        val adjustedBottomPadding = this.paddingBottom
        val end = this.paddingRight
        this.setPadding(start, adjustedTopPadding, end, adjustedBottomPadding)
    }
}
