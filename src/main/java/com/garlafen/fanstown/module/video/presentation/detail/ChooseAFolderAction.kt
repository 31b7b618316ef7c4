/*
 * Handles the folder picked for collecting a box video or a photo. Each constructor adapts its
 * fragment into the same fields: a lambda that reads the current works each time it is called, and
 * one that reloads the folder list. For folder ids "1" and "3" the added popup is shown with a
 * three-second auto-dismiss timer. That timer is kept in a file-level variable shared by every
 * instance, so a newer popup cancels an older timer.
 */
package com.garlafen.fanstown.module.video.presentation.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.app.base.data.models.BaseInteractWorks
import com.app.base.data.models.BoxVideo
import com.app.base.push.PushEventCenter
import com.app.base.widget.dialog.TipsManager
import com.garlafen.fanstown.module.video.R
import com.garlafen.fanstown.module.video.widgets.window.CollectAddedWindow
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import razerdp.basepopup.BasePopupWindow

// Auto-dismiss timer of the added popup currently showing, if any.
private var collectPopupDismissJob: Job? = null

/**
 * Reacts to the folder chosen for the box video of a BoxIntroFragment or the photo of an
 * ImageModelFragment.
 */
internal class ChooseAFolderAction private constructor(
    private val folderId: String,
    private val fragment: Fragment,
    private val collectAddedWindow: CollectAddedWindow,
    private val works: () -> BaseInteractWorks,
    private val chooseAnother: () -> Unit
) : () -> Unit {

    /**
     * Folders are reloaded for the given media's id and type.
     */
    constructor(folderId: String, fragment: BoxIntroFragment, media: BoxVideo) : this(
        folderId, fragment, fragment.collectAddedWindow, { fragment.video.disparityContent },
        { fragment.viewModel.getCollectFolders(media.id, media.getMediaType()) }
    )

    /**
     * Photos are always reloaded with the media type "static".
     */
    constructor(folderId: String, fragment: ImageModelFragment) : this(
        folderId, fragment, fragment.collectAddedWindow, { fragment.mPhoto },
        { fragment.viewModel.getCollectFolders(fragment.mPhoto.id, "static") }
    )

    override fun invoke() {
        if (folderId == "1" || folderId == "3") {
            collectAddedWindow.onChooseAnother = chooseAnother
            collectAddedWindow.showPopupWindow()
            // Hide the popup on its own after three seconds
            collectPopupDismissJob?.cancel()
            val dismissJob = fragment.lifecycleScope.launch {
                delay(3000)

                if (collectAddedWindow.isShowing) {
                    collectAddedWindow.dismiss()
                }
            }
            collectPopupDismissJob = dismissJob
            // If the popup closes before three seconds, its pending timer is cancelled.
            collectAddedWindow.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    if (dismissJob.isActive) {
                        dismissJob.cancel()
                    }
                }
            })
            PushEventCenter.pushWorks(works(), "collect")
        } else if (folderId.isNotEmpty()) {
            PushEventCenter.pushWorks(works(), "collect")
            // This is checked after pushing, and the tip shows only when the works report collect
            // as true. An empty folder id does nothing.
            if (works().collect) {
                TipsManager.showMessage(fragment.getString(R.string.video_collect_success))
            }
        }
    }
}
