/*
 * Limits an edit field to CODE_LENGTH digits entered as a hidden numeric password and, after every
 * text change, tells the listener whether that many digits are present.
 */
package com.garlafen.module.home.main.widget

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doAfterTextChanged

/**
 * Input of a numeric code of [CODE_LENGTH] digits; the listener hears whether the code is complete
 * after every change.
 */
class VerifyEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var inputCompleteListener: OnInputCompleteListener? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        // The filter also cuts pasted or programmatically set text, so success is true only at
        // exactly 4 characters.
        filters = arrayOf(InputFilter.LengthFilter(CODE_LENGTH))
        doAfterTextChanged {
            val content = it?.toString()
            // Example: typing 1, 2, 3 gives complete(false, "123"); typing 4 gives complete(true,
            // "1234"); clearContent then gives complete(false, "").
            inputCompleteListener?.complete(content?.length == CODE_LENGTH, content)
        }
    }

    fun setInputCompleteListener(listener: OnInputCompleteListener) {
        inputCompleteListener = listener
    }

    /**
     * Never null: missing text comes back as an empty string.
     */
    fun getContent(): String = text?.toString() ?: ""

    fun clearContent() {
        setText("")
    }

    interface OnInputCompleteListener {
        fun complete(success: Boolean, content: String?)
    }

    companion object {
        const val CODE_LENGTH = 4
    }
}
