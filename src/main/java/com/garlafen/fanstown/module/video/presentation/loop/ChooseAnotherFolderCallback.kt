/*
 * Asks the view model for the given video's collect folders, with the fixed type "normal" rather
 * than a media type.
 */
package com.garlafen.fanstown.module.video.presentation.loop

import com.app.base.data.models.LoopVideo

internal class ChooseAnotherFolderCallback(
    private val fragment: LoopVideoFragment,
    private val item: LoopVideo,
) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.getCollectFolders(item.id, "normal")
    }
}
