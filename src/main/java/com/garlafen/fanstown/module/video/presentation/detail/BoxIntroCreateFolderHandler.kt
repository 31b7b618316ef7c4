/*
 * Takes the text confirmed in an InputWindow, creates a folder with it for the fragment's current
 * video and media type, closes the window, then requests that video's folders again.
 */
package com.garlafen.fanstown.module.video.presentation.detail

import androidx.lifecycle.lifecycleScope

import com.app.base.window.InputWindow

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class BoxIntroCreateFolderHandler(
    private val fragment: BoxIntroFragment,
    private val window: InputWindow,
) : (String) -> Unit {
    override fun invoke(result: String) {
        fragment.viewModel.createFolder(result, fragment.video.disparityContent.getMediaType())
        window.dismiss()
        // Reload the folder list after a short delay
        fragment.lifecycleScope.launch {
            // lifecycleScope cancels this wait if the fragment is destroyed, which skips the
            // reload.
            delay(500)
            val id = fragment.video.disparityContent.id
            fragment.viewModel.getCollectFolders(id, fragment.video.disparityContent.getMediaType())
        }
    }
}
