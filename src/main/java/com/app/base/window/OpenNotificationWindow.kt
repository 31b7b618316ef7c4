/*
 * Popup that asks the user to open notifications. The close icon only dismisses it, while the
 * confirm button runs onOpen and then dismisses it.
 */
package com.app.base.window

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.R
import razerdp.basepopup.BasePopupWindow

class OpenNotificationWindow(context: Context) : BasePopupWindow(context) {

    /**
     * Optional; when it is null, confirm behaves like close.
     */
    var onOpen: (() -> Unit)? = null

    init {
        setContentView(R.layout.window_notification)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setUpView(contentView)
    }

    private fun setUpView(contentView: View) {
        contentView.findViewById<ImageView>(R.id.close).onDebouncedClick {
            dismiss()
        }

        contentView.findViewById<TextView>(R.id.btnConfirm).onDebouncedClick {
            // Runs before dismiss(), so a callback that throws leaves the window open.
            onOpen?.invoke()
            dismiss()
        }
    }
}
