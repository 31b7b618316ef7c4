/*
 * Waits three seconds, then hides the collect-added popup if it is still open.
 */
package com.garlafen.fanstown.module.video.presentation.loop

import kotlinx.coroutines.delay

internal suspend fun autoDismissCollectWindow(fragment: LoopVideoFragment) {
    delay(3000L)
    if (fragment.collectAddedWindow.isShowing) fragment.collectAddedWindow.dismiss()
}
