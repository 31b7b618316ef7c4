/*
 * Shows a popup guide above an anchor view, built from the box_layout_pop_control_guide layout,
 * which closes on an outside tap or through its OK button. Content and outside-touch behaviour are
 * set once when it is built; the button is wired each time it is shown.
 */
package com.garlafen.module.box.widgets

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.window.BaseBottomEnterBottomExitWindow
import com.garlafen.module.box.R
import javax.inject.Inject
import razerdp.basepopup.BasePopupWindow

class ControlGuidePop @Inject constructor(
        private val context: Context,
) : BaseBottomEnterBottomExitWindow(context) {

    init {
        setContentView(R.layout.box_layout_pop_control_guide)
        isOutSideTouchable = true
    }

    fun show(anchorView: View) {
        val btnOk = contentView.findViewById<AppCompatTextView>(R.id.btnOk)
        // The debounced handler keeps rapid repeated taps from calling dismiss more than once.
        btnOk.onDebouncedClick {
            dismiss()
        }
        showPopupWindow(anchorView)
        setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.TOP)
    }
}
