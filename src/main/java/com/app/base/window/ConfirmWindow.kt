/*
 * Bottom-entering confirmation popup: the layout is set once at construction, and each showByInfo
 * call fills the title and message, binds both buttons and shows the window.
 */
package com.app.base.window

import android.content.Context
import android.widget.TextView
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.R
import com.pelredex.common.ui.round.RoundTextView
import javax.inject.Inject

class ConfirmWindow @Inject constructor(private val context: Context) :
    BaseBottomEnterBottomExitWindow(context) {

    init {
        setContentView(R.layout.app_base_window_confirm)
    }

    fun showByInfo(
        title: String,
        message: String,
        confirm: (Unit) -> Unit
    ) {
        contentView.run {
            findViewById<TextView>(R.id.windowTitle).text = title
            findViewById<TextView>(R.id.message).text = message
            findViewById<RoundTextView>(R.id.cancel_button).onDebouncedClick {
                dismiss()
            }
            // Both buttons dismiss, but only confirm then calls the callback, after dismissal,
            // passing Unit.
            findViewById<RoundTextView>(R.id.confirm_button).onDebouncedClick {
                dismiss()
                confirm.invoke(Unit)
            }
        }
        showPopupWindow()
    }
}
