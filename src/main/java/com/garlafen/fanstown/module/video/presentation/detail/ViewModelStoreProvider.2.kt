package com.garlafen.fanstown.module.video.presentation.detail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The owner is resolved on each call, not when this lambda is created.
 */
@Suppress("FunctionName")
inline fun ViewModelStoreProvider(
    crossinline owner: () -> ViewModelStoreOwner
) = {
    owner().viewModelStore
}
