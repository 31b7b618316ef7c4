/*
 * Returns the host activity's ViewModelStore, so ViewModels resolved through it are shared at
 * activity scope.
 */
package com.garlafen.module.im.presentation.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ChatFragmentActivityStoreProducer(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
