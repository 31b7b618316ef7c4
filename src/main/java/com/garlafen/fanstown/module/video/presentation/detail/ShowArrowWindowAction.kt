/*
 * Opens the given arrow popup, anchored at whichever view was clicked.
 */
package com.garlafen.fanstown.module.video.presentation.detail

import android.view.View
import com.app.base.window.ArrowWindow

class ShowArrowWindowAction(
    private val arrowWindow: ArrowWindow
) : (View) -> Unit {
    override fun invoke(view: View) {
        arrowWindow.showPopupWindow(view)
    }
}
