package com.app.base.widget.form

import android.util.Patterns
import android.widget.TextView
import com.app.base.R

/** Checks that a field holds an email address. */
class EmailValidator(private val textView: TextView) {

    fun isMatch(): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(textView.text.toString().trim()).matches()
    }

    fun validate(): Boolean = isMatch()

    /** The tip to show when the field holds no email address. */
    fun noMatchTips(): CharSequence = textView.context.getText(R.string.app_base_email_no_match)
}
