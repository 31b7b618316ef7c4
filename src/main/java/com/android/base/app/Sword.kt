package com.android.base.app

import com.android.base.app.fragment.animator.DefaultNoAnimator
import com.android.base.app.fragment.animator.FragmentAnimator

/**
 * Settings of the base library.
 */
object Sword {

    private var fragmentAnimator: FragmentAnimator = DefaultNoAnimator()

    /**
     * Used by the fragment transactions started after it is set.
     */
    fun setDefaultFragmentAnimator(animator: FragmentAnimator) {
        fragmentAnimator = animator
    }

    fun getDefaultFragmentAnimator() = fragmentAnimator
}
