/*
 * Sends setToBox for the current video id and the chosen box id, with the folders fixed at
 * construction.
 */
package com.garlafen.fanstown.module.video.presentation.detail

internal class SetToBoxAction(
    private val fragment: BoxIntroFragment,
    private val folders: Array<String>
) : (String) -> Unit {
    override fun invoke(boxId: String) {
        fragment.viewModel.setToBox(
            folders,
            fragment.video.disparityContent.id,
            boxId
        )
    }
}
