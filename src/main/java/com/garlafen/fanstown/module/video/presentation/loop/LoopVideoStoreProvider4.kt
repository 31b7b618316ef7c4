/*
 * Casts whatever the producer returns to ViewModelStoreOwner and returns its ViewModelStore; an
 * object that isn't an owner throws ClassCastException.
 */
package com.garlafen.fanstown.module.video.presentation.loop

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class LoopVideoStoreProvider4(private val ownerProducer: () -> Any) : () -> ViewModelStore {
    override fun invoke() = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
