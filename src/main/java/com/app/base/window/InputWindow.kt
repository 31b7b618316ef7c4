/*
 * Bottom popup with one text field whose confirmed text goes to onTextConfirm. The view hook fills
 * the lateinit fields, so the setters below work only after it has run. Each change the input
 * layout reports is stored in mInputText and enables confirm only when non-empty; pressing confirm
 * sends mInputText and hides the keyboard.
 */
package com.app.base.window

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.common.handleEditEnter
import com.app.base.R
import com.pelredex.common.ui.round.RoundTextView
import com.pelredex.common.ui.text.TextInputLayout
import com.blankj.utilcode.util.KeyboardUtils
import javax.inject.Inject

class InputWindow @Inject constructor(private val context: Context) :
    BaseBottomEnterBottomExitWindow(context) {

    /**
     * Last text reported by the layout callback; this, not the edit field, is what confirm sends.
     */
    private var mInputText: String = ""

    private lateinit var mEditText: EditText

    private lateinit var mInputLayout: TextInputLayout

    // Callers set it both ways: as the property and through setOnTextConfirm.
    @set:JvmName("onTextConfirm")
    var onTextConfirm: ((text: String) -> Unit)? = null

    /**
     * Has the same JVM signature as the property's default setter; the JvmName rename above is
     * what lets both compile.
     */
    fun setOnTextConfirm(listener: (text: String) -> Unit) {
        onTextConfirm = listener
    }

    init {
        setContentView(R.layout.app_base_window_input)
        setOutSideTouchable(true)
        setKeyboardAdaptive(true)
    }

    fun setInputHint(str: String?) {
        if (str != null) {
            mEditText.hint = str
        }
    }

    fun setInputText(str: String?) {
        if (str != null) {
            mInputLayout.setEditString(str)
        }
    }

    fun setInputMaxLength(length: Int) {
        mInputLayout.setMaxLength(length)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mEditText = findViewById(R.id.inputView)
        mInputLayout = findViewById(R.id.inputLayout)
        val confirmButton = findViewById<RoundTextView>(R.id.confirm_button)
        confirmButton.handleEditEnter(mEditText, EditorInfo.IME_ACTION_DONE)
        mInputLayout.setCallBack {
            mInputText = it
            confirmButton.setEnable(!TextUtils.isEmpty(mInputText))
        }
        // Confirm does not dismiss the popup; it stays open unless the listener closes it.
        confirmButton.onDebouncedClick {
            onTextConfirm?.invoke(mInputText)
            KeyboardUtils.hideSoftInput(contentView)
        }
        setAutoShowKeyboard(mEditText, true)
        setShowKeyboardDelay(50)
    }
}
