/*
 * Resolves a ViewModelStore lazily: it calls the owner producer on each invoke and returns that
 * owner's store.
 */
package com.garlafen.module.im.presentation.chat

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ChatFragmentOwnerStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
