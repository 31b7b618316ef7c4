/*
 * Supplies the same fragment, fixed at construction, on every call.
 */
package com.garlafen.fanstown.module.video.presentation.detail

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
