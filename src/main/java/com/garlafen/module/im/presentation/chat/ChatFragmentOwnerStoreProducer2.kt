/*
 * Looks up the ViewModelStore on demand: each invoke calls the owner producer and returns that
 * owner's store.
 */
package com.garlafen.module.im.presentation.chat

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ChatFragmentOwnerStoreProducer2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
