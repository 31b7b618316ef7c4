/*
 * Takes the folder name confirmed in the input window, asks the view model to create that folder
 * for the current video's media type, and closes the window.
 */
package com.garlafen.fanstown.module.video.presentation.loop

import androidx.lifecycle.lifecycleScope
import com.app.base.window.InputWindow
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoopVideoCreateFolder(
    private val loopFragment: LoopVideoFragment,
    private val window: InputWindow,
) :
    (String) -> Unit {
    override fun invoke(result: String) {
        loopFragment.viewModel.createFolder(result, loopFragment.video.getMediaType())
        window.dismiss()
        //刷新列表
        loopFragment.lifecycleScope.launch {
            // The result of createFolder is not awaited, so this fixed 500 ms delay is the only
            // thing that orders the folder reload after it; lifecycleScope cancels the reload if
            // the fragment is destroyed first.
            delay(500)
            loopFragment.viewModel.getCollectFolders(loopFragment.video.id, loopFragment.video.getMediaType())
        }
    }
}
