package com.garlafen.fanstown.module.video.presentation.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.app.base.data.models.BaseInteractWorks
import com.app.base.window.InputWindow
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Creates a collect folder named by the input, for the box video of a BoxIntroFragment or the
 * photo of an ImageModelFragment.
 */
internal class CreateFolderAction private constructor(
    private val fragment: Fragment,
    private val viewModel: VideoPlayViewModel,
    private val works: () -> BaseInteractWorks,
    private val window: InputWindow
) : (String) -> Unit {

    constructor(fragment: BoxIntroFragment, window: InputWindow) :
        this(fragment, fragment.viewModel, { fragment.video.disparityContent }, window)

    constructor(fragment: ImageModelFragment, inputWindow: InputWindow) :
        this(fragment, fragment.viewModel, { fragment.mPhoto }, inputWindow)

    override fun invoke(result: String) {
        viewModel.createFolder(
            result,
            works().getMediaType()
        )
        window.dismiss()
        // Reload the folders shortly after the new one was requested
        fragment.lifecycleScope.launch {
            // The reload does not wait for createFolder to finish, only 500 ms. It is cancelled if
            // the fragment's lifecycle ends first.
            delay(500)
            viewModel.getCollectFolders(
                works().id,
                works().getMediaType()
            )
        }
    }
}
