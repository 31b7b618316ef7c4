package com.garlafen.fanstown.module.video.presentation.detail

import android.app.Dialog

/**
 * A single stateless instance that any dialog can share as its dismiss handler.
 */
object DismissDialogAction : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
    }
}
