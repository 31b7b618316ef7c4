/*
 * When the collect-added popup closes, cancels its auto-dismiss timer if it is still running.
 */
package com.garlafen.fanstown.module.video.presentation.loop

import kotlinx.coroutines.Job
import razerdp.basepopup.BasePopupWindow

internal class CollectWindowDismissListener(
    private val job: Job,
) : BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        if (job.isActive) job.cancel()
    }
}
