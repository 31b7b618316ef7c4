/*
 * Callback that, when invoked, asks the fragment to check whether a system message should be
 * added.
 */
package com.garlafen.module.im.presentation.chat

internal class ChatFragmentInitDataSysMsg(
    private val fragment: ChatFragment
) : () -> Unit {
    override fun invoke() {
        fragment.checkNeedAddSysMsg()
    }
}

internal fun historyLoaded(fragment: ChatFragment) = ChatFragmentInitDataSysMsg(fragment)
