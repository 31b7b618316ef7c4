package com.garlafen.fanstown.module.video.presentation.detail

import androidx.lifecycle.lifecycleScope
import com.app.base.push.PushEventCenter
import com.app.base.widget.dialog.TipsManager
import com.garlafen.fanstown.module.video.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import razerdp.basepopup.BasePopupWindow

/**
 * Reacts to the chosen folder. Ids "1" and "3" show the added popup; any other non-empty id shows
 * a toast only if collected.
 */
class ChooseAFolderAction(
    private val folderId: String,
    private val fragment: ImageModelFragment
) : () -> Unit {
    override fun invoke() {
        if (folderId == "1" || folderId == "3") {
            fragment.collectAddedWindow.setOnChooseAnother {
                fragment.viewModel.getCollectFolders(fragment.mPhoto.id, "static")
            }
            fragment.collectAddedWindow.showPopupWindow()
            // Close the popup automatically after three seconds
            val job = fragment.lifecycleScope.launch {
                delay(3000L)
                if (fragment.collectAddedWindow.isShowing) {
                    fragment.collectAddedWindow.dismiss()
                }
            }
            fragment.collectAddedWindow.onDismissListener =
                object : BasePopupWindow.OnDismissListener() {
                    override fun onDismiss() {
                        // An early dismiss stops the timer from touching the popup later.
                        if (job.isActive) job.cancel()
                    }
                }

            PushEventCenter.pushWorks(fragment.mPhoto, "collect")
        } else {
            // An empty id sends no collect event and shows nothing.
            if (folderId.isNotEmpty()) {
                PushEventCenter.pushWorks(fragment.mPhoto, "collect")
                if (fragment.mPhoto.collect) {
                    TipsManager.showMessage(fragment.getString(R.string.video_collect_success))
                }
            }
        }
    }
}
