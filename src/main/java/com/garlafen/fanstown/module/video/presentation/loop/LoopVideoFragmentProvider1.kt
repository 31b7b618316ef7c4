/*
 * Returns the same fragment it was given each time it is invoked.
 */
package com.garlafen.fanstown.module.video.presentation.loop

import androidx.fragment.app.Fragment

class LoopVideoFragmentProvider1(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke() = thisViewModels
}
