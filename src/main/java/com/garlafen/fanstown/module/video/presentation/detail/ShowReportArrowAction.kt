/*
 * Opens the arrow popup anchored to the fragment's report button and ignores the clicked view.
 */
package com.garlafen.fanstown.module.video.presentation.detail

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.app.base.window.ArrowWindow
import com.garlafen.fanstown.module.video.R

class ShowReportArrowAction(
    private val arrowWindow: ArrowWindow,
    private val fragment: ImageModelFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The fragment must still have its view here, or the non-null assertion throws.
        arrowWindow.showPopupWindow(fragment.view!!.findViewById<AppCompatImageView>(R.id.btnReport))
    }
}
