package com.android.base.utils.common

import android.view.View
import android.widget.EditText
import android.widget.TextView

/**
 * Clicks this view when the keyboard's imeAction key is pressed in editText.
 */
fun View.handleEditEnter(editText: EditText, imeAction: Int) {
    editText.setOnEditorActionListener { _, actionId, _ ->
        (actionId == imeAction).also { if (it) performClick() }
    }
}

/**
 * Shows text cut to maxLength characters, with "..." when it was longer.
 */
fun TextView.maxLengthText(text: CharSequence?, maxLength: Int) {
    this.text = if (text != null && text.length > maxLength) "${text.subSequence(0, maxLength)}..." else text
}
