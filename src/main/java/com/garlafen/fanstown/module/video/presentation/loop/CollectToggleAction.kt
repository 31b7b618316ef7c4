/*
 * Applies a collect or uncollect result to a loop video. On collect, it shows the collect-added
 * popup, which closes itself after three seconds. The top-level job is shared by every action, so
 * each new popup can cancel the previous timer. The dismiss listener stops the timer when the
 * popup closes sooner.
 */
package com.garlafen.fanstown.module.video.presentation.loop

import androidx.lifecycle.lifecycleScope
import com.app.base.data.models.LoopVideo
import com.app.base.widget.dialog.TipsManager
import com.garlafen.fanstown.module.video.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Auto-dismiss timer of the popup currently showing, if any.
private var collectWindowDismissJob: Job? = null

internal class CollectToggleAction(
    private val item: LoopVideo,
    private val isCollect: Boolean,
    private val fragment: LoopVideoFragment,
) : Function0<Unit> {
    override fun invoke() {
        // Moving a collected work to another folder leaves its count as it is.
        if (item.collect != isCollect) item.collectNum += if (isCollect) 1 else -1
        item.collect = isCollect
        // Redraws the row so the new count and collect state appear.
        fragment.adapter.notifyElementChanged(item)
        if (isCollect) {
            TipsManager.showMessage(fragment.getString(R.string.video_collect_success))
            val window = fragment.collectAddedWindow
            window.onChooseAnother = ChooseAnotherFolderCallback(fragment, item)
            window.showPopupWindow()
            // Stops the earlier countdown so it cannot close this newly shown popup early.
            collectWindowDismissJob?.cancel()
            val job = fragment.lifecycleScope.launch { autoDismissCollectWindow(fragment) }
            collectWindowDismissJob = job
            // Ties this timer to the popup's closing, so a manual dismiss stops it.
            window.setOnDismissListener(CollectWindowDismissListener(job))
        }
    }
}
