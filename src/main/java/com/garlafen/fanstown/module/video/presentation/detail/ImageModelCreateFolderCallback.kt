/*
 * Handles a confirmed folder name by creating the folder through the fragment's view model with
 * the photo's media type and dismissing the input window. It then waits 500 ms on the fragment's
 * lifecycle scope before reloading the folder list for the photo, so mPhoto must already be set.
 */
package com.garlafen.fanstown.module.video.presentation.detail

import androidx.lifecycle.lifecycleScope
import com.app.base.window.InputWindow

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private class ImageModelCreateFolderCallback(
    private val fragment: ImageModelFragment,
    private val window: InputWindow,
) : (String) -> Unit {

    override fun invoke(value: String) {
        fragment.viewModel.createFolder(value, fragment.mPhoto.getMediaType())
        window.dismiss()

        fragment.lifecycleScope.launch {
            delay(500)
            fragment.viewModel.getCollectFolders(
                fragment.mPhoto.id,
                fragment.mPhoto.designedType
            )
        }
    }
}
