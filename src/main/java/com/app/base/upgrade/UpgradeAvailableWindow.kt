/*
 * Shows an upgrade offer as a popup. The layout is set at construction, and once the view is
 * created both buttons get debounced clicks: close only dismisses, while confirm calls onOpen
 * first and then dismisses.
 */
package com.app.base.upgrade

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.R
import razerdp.basepopup.BasePopupWindow

class UpgradeAvailableWindow(context: Context) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.window_upgrade_available)
    }

    /**
     * Read when confirm is tapped, so it can be set after construction; left null, confirm just
     * dismisses.
     */
    var onOpen: (()->Unit)? = null

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        setUpView(contentView)
    }

    private fun setUpView(contentView: View) {
        contentView.findViewById<ImageView>(R.id.close).onDebouncedClick {
            dismiss()
        }
        contentView.findViewById<TextView>(R.id.btnConfirm).onDebouncedClick {
            onOpen?.invoke()
            dismiss()
        }

    }
}
