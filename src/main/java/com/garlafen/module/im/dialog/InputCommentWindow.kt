/*
 * Bottom popup for typing a short text and submitting it. The input layout's callback mirrors each
 * edit into mInputText and enables the confirm button only for non-empty text. The button hands
 * that text to onTextConfirm and hides the keyboard. The hint, text and length setters use views
 * bound in onViewCreated, so they must be called after it.
 */
package com.garlafen.module.im.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.window.BaseBottomEnterBottomExitWindow
import com.pelredex.common.ui.round.RoundTextView
import com.pelredex.common.ui.text.TextInputLayout
import com.blankj.utilcode.util.KeyboardUtils
import com.garlafen.module.im.R
import javax.inject.Inject

class InputCommentWindow @Inject constructor(private val context: Context) :
    BaseBottomEnterBottomExitWindow(context) {

    var onTextConfirm: ((String) -> Unit)? = null

    /**
     * lateinit, so any access before onViewCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var mEditText: EditText
    private lateinit var mInputLayout: TextInputLayout
    /**
     * Last text reported by the layout callback; confirm sends this value rather than reading the
     * field again.
     */
    private var mInputText = ""

    init {
        setContentView(R.layout.im_window_input)
        setOutSideTouchable(true)
        setKeyboardAdaptive(true)
    }

    fun setInputHint(str: String?) {
        str?.let { mEditText.hint = it }
    }

    fun setInputText(str: String?) {
        // A null argument leaves the current text untouched, as setInputHint does for the hint.
        str?.let { mInputLayout.setEditString(it) }
    }

    fun setInputMaxLength(length: Int) {
        mInputLayout.setMaxLength(length)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mEditText = findViewById(R.id.inputView)
        mInputLayout = findViewById(R.id.inputLayout)

        val mConfirmButton: RoundTextView = findViewById(R.id.confirm_button)

        mInputLayout.setCallBack {
            mInputText = it
            mConfirmButton.setEnable(!TextUtils.isEmpty(it))
        }

        mConfirmButton.onDebouncedClick {
            onTextConfirm?.invoke(mInputText)
            KeyboardUtils.hideSoftInput(contentView)
        }
        setAutoShowKeyboard(mEditText, true)
    }

    override fun showPopupWindow() {
        super.showPopupWindow()
        // Focus is requested after the window is shown so the field can receive the keyboard.
        mEditText.requestFocus()
    }

}
