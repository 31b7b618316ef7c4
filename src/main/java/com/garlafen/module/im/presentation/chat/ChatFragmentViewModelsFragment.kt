/*
 * Returns the fragment it was built with on each call, for APIs expecting a fragment producer.
 */
package com.garlafen.module.im.presentation.chat

import androidx.fragment.app.Fragment

class ChatFragmentViewModelsFragment(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
