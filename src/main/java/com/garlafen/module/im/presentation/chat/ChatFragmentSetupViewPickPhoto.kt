/*
 * Lets the user pick a single gallery picture, then sends it as an image message to the current
 * conversation and scrolls to the bottom.
 */
package com.garlafen.module.im.presentation.chat

import com.android.base.adapter.recycler.MultiTypeAdapter
import com.android.sdk.mediaselector.picture.PictureSelectorUtils
import timber.log.Timber

internal class ChatFragmentSetupViewPickPhoto(
    private val fragment: ChatFragment
) : () -> Unit {
    override fun invoke() {
        // Sending and scrolling happen in the selection callback, not when the picker opens.
        PictureSelectorUtils.selectSinglePicture(fragment) { file ->
            Timber.e("choose photo from gallery:$file")
            fragment.viewModel.sendImageMessage(file, fragment.conversationId, fragment.chatAdapter as MultiTypeAdapter)
            fragment.scrollToBottom()
        }
    }
}

internal fun galleryPermissionResult(fragment: ChatFragment) = ChatFragmentSetupViewPickPhoto(fragment)
