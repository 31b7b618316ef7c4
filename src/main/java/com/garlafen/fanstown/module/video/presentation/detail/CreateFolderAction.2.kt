package com.garlafen.fanstown.module.video.presentation.detail

import androidx.lifecycle.lifecycleScope
import com.app.base.window.InputWindow
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CreateFolderAction(
    private val fragment: ImageModelFragment,
    private val inputWindow: InputWindow
) : (String) -> Unit {
    override fun invoke(result: String) {
        fragment.viewModel.createFolder(result, fragment.mPhoto.mediaType)
        inputWindow.dismiss()
        // Reload the folder list shortly after the new folder was requested
        fragment.lifecycleScope.launch {
            // The reload does not wait for createFolder to finish, only 500 ms. It is cancelled if
            // the fragment's lifecycle ends first.
            delay(500)
            fragment.viewModel.getCollectFolders(fragment.mPhoto.id, fragment.mPhoto.mediaType)
        }
    }
}
