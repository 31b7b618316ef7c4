package com.garlafen.module.im.presentation.chat

import kotlinx.coroutines.delay

import timber.log.Timber

/**
 * Re-fetches the conversation only after a 500 ms delay, then logs whether it is pinned.
 */
internal suspend fun ChatFragment.checkPinnedAfterDelay() {
    delay(500)
    emConversation = chatManager.getConversation(conversationId)
    Timber.e(">>>>isPinned:${emConversation?.isPinned}")
}

internal suspend fun subscribeLiveDataTask(fragment: ChatFragment) = fragment.checkPinnedAfterDelay()
