/*
 * Callback that sets the fragment's menu status to 1 when invoked.
 */
package com.garlafen.module.im.presentation.chat

internal class ChatFragmentSetupViewMenuStatus(
    private val fragment: ChatFragment
) : () -> Unit {
    override fun invoke() {
        fragment.updateMenuStatus(1)
    }
}

internal fun voicePermissionResult(fragment: ChatFragment) = ChatFragmentSetupViewMenuStatus(fragment)
