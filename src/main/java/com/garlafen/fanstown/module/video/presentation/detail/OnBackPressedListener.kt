/*
 * Lets a host ask whether a back press may close the screen.
 */
package com.garlafen.fanstown.module.video.presentation.detail

interface OnBackPressedListener {

    fun canFinish(): Boolean
}
