/*
 * Opens the camera, then sends the captured file as an image message to the current conversation
 * and scrolls the list to the bottom.
 */
package com.garlafen.module.im.presentation.chat

import com.android.base.adapter.recycler.MultiTypeAdapter
import com.android.sdk.mediaselector.picture.PictureSelectorUtils

internal class ChatFragmentSetupViewOpenCamera(
    private val fragment: ChatFragment
) : () -> Unit {
    override fun invoke() {
        PictureSelectorUtils.openCamera { file ->
            fragment.viewModel.sendImageMessage(file, fragment.conversationId, fragment.chatAdapter as MultiTypeAdapter)
            // This runs inside the capture callback, after the send request.
            fragment.scrollToBottom()
        }
    }
}

internal fun cameraPermissionResult(fragment: ChatFragment) = ChatFragmentSetupViewOpenCamera(fragment)
