package com.app.base.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/**
 * Runs property animations on one view: collect them with rotation, fadeIn and fadeOut, then
 * start them together. onStop runs once they end or are cancelled.
 */
class ViewAnimator private constructor(private val view: View) {

    private val animators = mutableListOf<Animator>()
    private val animatorSet = AnimatorSet()
    private var duration = 300L
    private var onStop: (() -> Unit)? = null

    fun duration(millis: Long) = apply { duration = millis }

    /** Turns the view from its current rotation to [degrees]. */
    fun rotation(degrees: Float) = apply { animators += ObjectAnimator.ofFloat(view, View.ROTATION, degrees) }

    fun fadeIn() = apply { animators += ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f) }

    fun fadeOut() = apply { animators += ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f) }

    fun onStop(block: () -> Unit) = apply { onStop = block }

    fun start() = apply {
        animatorSet.playTogether(animators)
        animatorSet.duration = duration
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onStop?.invoke()
            }
        })
        animatorSet.start()
    }

    fun cancel() {
        animatorSet.cancel()
    }

    companion object {
        @JvmStatic
        fun animate(view: View) = ViewAnimator(view)
    }
}
