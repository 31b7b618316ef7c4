/*
 * Inflates the shared two-button bar used at the bottom of the confirm and list dialogs and
 * exposes its buttons so those dialogs can set their text, clicks and visibility.
 */
package com.app.base.widget.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.app.base.databinding.DialogCommonBottomBinding

/** The two buttons at the bottom of a dialog, negative first. */
class DialogBottomLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = DialogCommonBottomBinding.inflate(LayoutInflater.from(context), this)

    val negativeButton: TextView get() = binding.tvDialogNegative

    val positiveButton: TextView get() = binding.tvDialogPositive
}
