package com.android.base.app.fragment.animator

import androidx.annotation.AnimRes

/**
 * The animations of a fragment pushed onto the back stack and of its pop.
 */
open class FragmentAnimator(
    @AnimRes val enter: Int = 0,
    @AnimRes val exit: Int = 0,
    @AnimRes val popEnter: Int = 0,
    @AnimRes val popExit: Int = 0
)

class DefaultNoAnimator : FragmentAnimator()
