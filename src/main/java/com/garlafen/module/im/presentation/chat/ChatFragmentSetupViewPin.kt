/*
 * Stores the pin choice on the fragment, asks imViewModel to pin or unpin the conversation, then
 * closes the pin dialog.
 */
package com.garlafen.module.im.presentation.chat

internal class ChatFragmentSetupViewPin(
    private val fragment: ChatFragment
) : (Boolean) -> Unit {
    override fun invoke(isPinned: Boolean) {
        fragment.pinned = isPinned
        fragment.imViewModel.topConversation(fragment.conversationId, fragment.pinned, (if (fragment.viewModel.isGroupChat()) 1 else 0))
        // Dismissal is skipped when pinDialog is null.
        fragment.pinDialog?.dismiss()
    }
}

internal fun pinDialogResult(fragment: ChatFragment) = ChatFragmentSetupViewPin(fragment)
