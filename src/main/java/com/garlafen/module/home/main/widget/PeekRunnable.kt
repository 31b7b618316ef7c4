/*
 * Wraps a drag callback so that its peekDrawer call can run as a Runnable.
 */
package com.garlafen.module.home.main.widget

internal class PeekRunnable(
    private val viewDragCallback: AdaptDrawerLayout.ViewDragCallback
) : Runnable {
    override fun run() {
        viewDragCallback.peekDrawer()
    }
}
