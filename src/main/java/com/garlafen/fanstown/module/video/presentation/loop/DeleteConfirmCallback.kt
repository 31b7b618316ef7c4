/*
 * On confirmation, asks the view model to delete the current video and handles the result with
 * RemoveVideoCallback.
 */
package com.garlafen.fanstown.module.video.presentation.loop

internal class DeleteConfirmCallback(
    private val fragment: LoopVideoFragment,
) : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        fragment.viewModel.deleteDesign(fragment.video.id, RemoveVideoCallback(fragment))
    }
}
