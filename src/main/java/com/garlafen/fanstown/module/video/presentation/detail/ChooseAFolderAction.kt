package com.garlafen.fanstown.module.video.presentation.detail

import androidx.lifecycle.lifecycleScope
import com.app.base.data.models.BaseInteractWorks
import com.app.base.data.models.BoxVideo
import com.app.base.push.PushEventCenter
import com.app.base.widget.dialog.TipsManager
import com.garlafen.fanstown.module.video.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import razerdp.basepopup.BasePopupWindow

internal class ChooseAFolderAction(
    private val folderId: String,
    private val fragment: BoxIntroFragment,
    private val media: BoxVideo
) : () -> Unit {

    override fun invoke() {
        // Folder ids "1" and "3" show the added popup with a three-second auto close; any other
        // non-empty id only pushes the event; an empty id does nothing.
        if (folderId == "1" || folderId == "3") {
            fragment.collectAddedWindow.setOnChooseAnother {
                fragment.viewModel.getCollectFolders(media.id, media.mediaType)
            }
            fragment.collectAddedWindow.showPopupWindow()
            // Hide the popup on its own after three seconds
            val job1 = fragment.lifecycleScope.launch {
                delay(3000)

                if (fragment.collectAddedWindow.isShowing) {
                    fragment.collectAddedWindow.dismiss()
                }
            }
            // An earlier dismissal cancels the pending close, so the timer cannot shut a popup
            // shown again within those three seconds.
            fragment.collectAddedWindow.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    if (job1.isActive) {
                        job1.cancel()
                    }
                }
            })
            PushEventCenter.pushWorks(
                fragment.video.disparityContent as BaseInteractWorks,
                "collect"
            )
        } else if (folderId.isNotEmpty()) {
            PushEventCenter.pushWorks(
                fragment.video.disparityContent as BaseInteractWorks,
                "collect"
            )
            // The success tip shows only when the content is already marked collected.
            if (fragment.video.disparityContent.collect) {
                TipsManager.showMessage(fragment.getString(R.string.video_collect_success))
            }
        }
    }
}
