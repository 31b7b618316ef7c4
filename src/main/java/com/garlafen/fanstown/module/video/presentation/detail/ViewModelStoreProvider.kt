/*
 * Returns the view model store of an owner that is looked up anew on each call, not at
 * construction.
 */
package com.garlafen.fanstown.module.video.presentation.detail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(internal val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
