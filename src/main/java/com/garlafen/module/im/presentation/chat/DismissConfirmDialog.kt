/*
 * Stateless shared callback that dismisses whichever dialog it receives.
 */
package com.garlafen.module.im.presentation.chat

import android.app.Dialog

/**dismiss confirm dialog*/
internal object DismissConfirmDialog : (Dialog) -> Unit {
    override fun invoke(it: Dialog) {
        it.dismiss()
    }
}
