/*
 * Closes the dialog, then toggles following the video's author by sending the opposite of the
 * item's interestUser flag.
 */
package com.garlafen.fanstown.module.video.presentation.loop

import android.app.Dialog
import com.app.base.data.models.LoopVideo

internal class FollowDialogCallback(
    private val fragment: LoopVideoFragment,
    private val item: LoopVideo,
) : Function1<Dialog, Unit> {
    override fun invoke(it: Dialog) {
        it.dismiss()
        fragment.viewModel.followOrCancel(!item.interestUser, item.userId, true)
    }
}
