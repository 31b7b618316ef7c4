/*
 * Creates a folder from the entered name, using the current video's media type. It then closes the
 * input window and reloads the folder list after loadCollectFolders' half-second wait.
 */
package com.garlafen.fanstown.module.video.presentation.loop

import androidx.lifecycle.lifecycleScope
import com.app.base.window.InputWindow
import kotlinx.coroutines.launch

internal class CreateFolderCallback(
    private val fragment: LoopVideoFragment,
    private val window: InputWindow,
) : Function1<String, Unit> {
    override fun invoke(result: String) {
        fragment.viewModel.createFolder(result, fragment.video.getMediaType())
        window.dismiss()
        fragment.lifecycleScope.launch { loadCollectFolders(fragment) }
    }
}
