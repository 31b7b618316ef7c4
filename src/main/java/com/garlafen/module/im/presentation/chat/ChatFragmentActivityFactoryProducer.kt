/*
 * Supplies the host activity's default ViewModel factory, so ViewModels can be created with
 * activity-level defaults.
 */
package com.garlafen.module.im.presentation.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ChatFragmentActivityFactoryProducer(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
