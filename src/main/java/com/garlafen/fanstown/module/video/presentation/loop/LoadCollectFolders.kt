/*
 * Waits half a second, then requests collect folders for the current video under its media type.
 */
package com.garlafen.fanstown.module.video.presentation.loop

import kotlinx.coroutines.delay

internal suspend fun loadCollectFolders(fragment: LoopVideoFragment) {
    delay(500L)
    fragment.viewModel.getCollectFolders(fragment.video.id, fragment.video.getMediaType())
}
