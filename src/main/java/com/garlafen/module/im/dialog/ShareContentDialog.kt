/*
 * A popup that collects a line of text and hands it to a caller-supplied callback. The init block
 * sets the layout, then onViewCreated wires a text watcher, confirm and cancel buttons and
 * automatic keyboard display. Confirm passes the text to onConfirm, then dismisses.
 */
package com.garlafen.module.im.dialog

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import com.android.base.utils.android.views.onDebouncedClick
import com.garlafen.module.im.R
import javax.inject.Inject
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.im_dialog_share_content.view.*
import razerdp.basepopup.BasePopupWindow

class ShareContentDialog @Inject constructor(
    private val context: Context
) : BasePopupWindow(context), LayoutContainer {

    init {
        setContentView(R.layout.im_dialog_share_content)
        setOutSideTouchable(false)
        setBackgroundColor(Color.TRANSPARENT)
        setKeyboardAdaptive(true)
    }

    /**
     * Read only when confirm is tapped; if null, confirming just dismisses.
     */
    var onConfirm: ((String) -> Unit)? = null

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        containerView.inputView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs after each edit, so deleting the last character leaves s empty and hides
                // the button.
                containerView.btnConfirm.isVisible = !s.isNullOrEmpty()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

        })
        containerView.btnConfirm.onDebouncedClick {
            // The callback runs before dismiss and reads the field's current text.
            onConfirm?.invoke(containerView.inputView.text.toString())
            dismiss()
        }
        containerView.btnCancel.onDebouncedClick {
            dismiss()
        }

        setAutoShowKeyboard(containerView.inputView, true)
    }

    /**
     * Lets synthetic accessors such as inputView resolve against the popup's content view.
     */
    override val containerView: View
        get() = contentView
}
