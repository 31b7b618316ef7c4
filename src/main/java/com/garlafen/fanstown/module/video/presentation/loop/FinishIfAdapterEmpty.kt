/*
 * Runs half a second after a removal and finishes the host activity when the adapter has no items
 * left.
 */
package com.garlafen.fanstown.module.video.presentation.loop

import kotlinx.coroutines.delay

internal suspend fun finishIfAdapterEmpty(fragment: LoopVideoFragment) {
    // 如果视频被删除后，循环视频为空则直接关闭
    delay(500)
    if (fragment.adapter.itemCount == 0) {
        fragment.requireActivity().finish()
    }
}
