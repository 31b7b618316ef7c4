package com.garlafen.fanstown.module.video.presentation.detail

import androidx.lifecycle.lifecycleScope
import com.app.base.window.InputWindow
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class CreateFolderAction(
    private val fragment: BoxIntroFragment,
    private val window: InputWindow
) : (String) -> Unit {
    override fun invoke(result: String) {
        fragment.viewModel.createFolder(
            result,
            fragment.video.disparityContent.mediaType
        )
        window.dismiss()
        // Reload the folders shortly after the new one was requested
        fragment.lifecycleScope.launch {
            delay(500)
            fragment.viewModel.getCollectFolders(
                fragment.video.disparityContent.id,
                fragment.video.disparityContent.mediaType
            )
        }
    }
}
