/*
 * A bottom dialog with a text input, a confirm button and a cancel button, built with a
 * transparent background and keyboard adaptation turned on. A text watcher shows confirm only
 * while the input holds text, and confirm passes that text to onConfirm before dismissing. The
 * keyboard is requested for the input once the view is created, and setTitle writes through
 * containerView, which is the window's contentView.
 */
package com.garlafen.fanstown.module.video.widgets.window

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.window.BaseBottomEnterBottomExitWindow
import com.garlafen.fanstown.module.video.R
import javax.inject.Inject
import kotlinx.android.extensions.LayoutContainer

class ShareContentDialog @Inject constructor(
    private val context: Context
) : BaseBottomEnterBottomExitWindow(context), LayoutContainer {

    var onConfirm: ((String) -> Unit)? = null

    /**
     * This lets LayoutContainer lookups resolve against the window's own content view.
     */
    override val containerView: View
        get() = contentView

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        containerView.findViewById<EditText>(R.id.inputView).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Confirm is only offered once something has been typed
                containerView.findViewById<TextView>(R.id.btnConfirm).isVisible = !s.isNullOrEmpty()
            }
        })
        containerView.findViewById<TextView>(R.id.btnConfirm).onDebouncedClick {
            // The text is passed exactly as typed, without trimming, so input made only of spaces
            // still reaches the callback.
            onConfirm?.invoke(containerView.findViewById<EditText>(R.id.inputView).text.toString())
            dismiss()
        }
        containerView.findViewById<TextView>(R.id.btnCancel).onDebouncedClick {
            // Cancel only dismisses the dialog; onConfirm is not called.
            dismiss()
        }
        setAutoShowKeyboard(containerView.findViewById<EditText>(R.id.inputView), true)
    }

    fun setTitle(name: String) {
        containerView.findViewById<TextView>(R.id.tvTitle).text = name
    }

    init {
        setContentView(R.layout.video_dialog_share_content)
        setOutSideTouchable(false)
        setBackgroundColor(Color.TRANSPARENT)
        setKeyboardAdaptive(true)
    }
}
