/*
 * Dialog callback that only dismisses the given dialog.
 */
package com.garlafen.fanstown.module.video.presentation.detail

import android.app.Dialog

internal object DismissDialogAction : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
    }
}
