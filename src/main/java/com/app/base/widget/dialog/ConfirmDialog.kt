/*
 * Fills the centred confirm dialog's layout from a ConfirmDialogBuilder, hiding the title or
 * message when it is null or empty and hiding the negative button when the builder disabled it.
 */
package com.app.base.widget.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.app.base.databinding.DialogConfirmLayoutBinding

internal class ConfirmDialog(context: Context, builder: ConfirmDialogBuilder) : BaseDialog(context) {

    init {
        val binding = DialogConfirmLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(builder.isCancelable)
        // Touching outside cancels only when the dialog is cancelable at all, so
        // setCancelable(false) wins over the touch-outside flag.
        setCanceledOnTouchOutside(builder.isCancelable && builder.isCancelableTouchOutside)
        binding.tvConfirmDialogTitle.showText(builder.title)
        binding.tvConfirmDialogMessage.showText(builder.message)
        builder.positiveText?.let { binding.dblDialogBottom.positiveButton.text = it }
        binding.dblDialogBottom.positiveButton.setOnClickListener {
            dismiss()
            builder.positiveListener?.invoke(this)
        }
        if (builder.isNegativeEnabled) {
            binding.dblDialogBottom.negativeButton.setOnClickListener {
                dismiss()
                builder.negativeListener?.invoke(this)
            }
        } else {
            // GONE takes the button out of the layout instead of leaving a blank space.
            binding.dblDialogBottom.negativeButton.visibility = View.GONE
        }
    }
}

/** Shows [text], or hides the view when there is none. */
internal fun TextView.showText(text: CharSequence?) {
    this.text = text
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}
