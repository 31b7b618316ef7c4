package com.app.base.widget.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.annotation.StyleRes
import android.app.Dialog
import com.app.base.R

/**
 * A dialog that sits at the bottom of the screen across its width when [bottom] is true, and in
 * the middle at four fifths of the screen's width otherwise.
 */
open class BaseDialog(
    context: Context,
    private val bottom: Boolean = false,
    @StyleRes style: Int = R.style.ThemeDialogCommon
) : Dialog(context, style) {

    override fun onStart() {
        super.onStart()
        val window = window ?: return
        if (bottom) {
            window.setGravity(Gravity.BOTTOM)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            window.setLayout(context.resources.displayMetrics.widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
