/*
 * Configures the confirm dialog about an empty message: it sets the title and message, shows no
 * negative button and offers a single positive button.
 */
package com.garlafen.module.im.presentation.chat

import com.app.base.widget.dialog.ConfirmDialogBuilder
import com.garlafen.module.im.R

internal class ChatFragmentConfirmDialogSetup(
    private val fragment: ChatFragment
) : (ConfirmDialogBuilder) -> Unit {
    override fun invoke(it: ConfirmDialogBuilder) {
        it.setTitle(fragment.getString(R.string.dialog_title))
        it.setMessage(fragment.getString(R.string.im_message_is_empty))
        it.disableNegative()
        it.setPositiveText(fragment.getString(R.string.get))
        // The positive button only dismisses the dialog and triggers nothing else.
        it.setPositiveListener(DismissConfirmDialog)
    }
}

/**
 * Builds the setup callback for the given fragment.
 */
internal fun emptySendConfirm(fragment: ChatFragment) = ChatFragmentConfirmDialogSetup(fragment)
