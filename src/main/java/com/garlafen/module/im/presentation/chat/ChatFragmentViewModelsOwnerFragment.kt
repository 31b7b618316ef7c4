/*
 * A producer that always returns the fragment given at construction, usable as a ViewModel owner
 * source.
 */
package com.garlafen.module.im.presentation.chat

import androidx.fragment.app.Fragment

class ChatFragmentViewModelsOwnerFragment(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
