/*
 * Callback that finishes the host activity, closing the whole screen rather than only the
 * fragment.
 */
package com.garlafen.module.im.presentation.chat

internal class ChatFragmentKickedOutFinish(
    private val fragment: ChatFragment
) : () -> Unit {
    override fun invoke() {
        // requireActivity throws if the fragment is detached.
        fragment.requireActivity().finish()
    }
}

internal fun kickedOutConfirm(fragment: ChatFragment) = ChatFragmentKickedOutFinish(fragment)
