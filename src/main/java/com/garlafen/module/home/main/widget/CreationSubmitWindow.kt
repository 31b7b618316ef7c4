/*
 * Bottom popup offering two choices, reporting 0 for the work list and 1 for creating new through
 * onItemClick before it closes.
 */
package com.garlafen.module.home.main.widget

import android.content.Context
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.window.BaseBottomEnterBottomExitWindow
import com.pelredex.common.ui.round.RoundTextView
import com.garlafen.module.home.R
import javax.inject.Inject

class CreationSubmitWindow @Inject constructor(private val context: Context) : BaseBottomEnterBottomExitWindow(context) {

    var onItemClick: ((Int) -> Unit)? = null

    /**
     * Stays false if the window closes by an outside touch, and nothing here resets it once set.
     */
    var btnClicked = false

    init {
        setContentView(R.layout.main_layout_window_creation)
    }

    fun show() {
        // Outside taps may close this window.
        setOutSideTouchable(true)
        contentView.findViewById<RoundTextView>(R.id.tvWorkList).onDebouncedClick {
            onItemClick?.invoke(0)
            btnClicked = true
            dismiss()
        }
        contentView.findViewById<RoundTextView>(R.id.tvCreateNew).onDebouncedClick {
            onItemClick?.invoke(1)
            btnClicked = true
            dismiss()
        }
        showPopupWindow()
    }
}
