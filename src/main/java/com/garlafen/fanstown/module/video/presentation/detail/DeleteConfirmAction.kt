/*
 * Confirm handler for deleting the current box video: it closes the dialog and asks the view model
 * to delete by id. Its callback pushes the message through DeleteMessageAction, then finishes the
 * activity.
 */
package com.garlafen.fanstown.module.video.presentation.detail

import android.app.Dialog
import com.garlafen.fanstown.module.video.WorksDetailActivity

internal class DeleteConfirmAction(private val fragment: BoxIntroFragment) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
        fragment.viewModel.deleteVideo(
            fragment.video.disparityContent.id
        ) {
            DeleteMessageAction(it)
            (fragment.activity as WorksDetailActivity).finish()
        }
    }
}
