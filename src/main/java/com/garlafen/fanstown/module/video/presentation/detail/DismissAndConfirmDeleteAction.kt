/*
 * Closes the arrow popup and then asks the fragment to confirm the delete, for use as a
 * no-argument callback.
 */
package com.garlafen.fanstown.module.video.presentation.detail

import com.app.base.window.ArrowWindow

class DismissAndConfirmDeleteAction(
    private val arrowWindow: ArrowWindow,
    private val fragment: ImageModelFragment
) : () -> Unit {
    override fun invoke() {
        arrowWindow.dismiss()
        fragment.confirmDelete()
    }
}
