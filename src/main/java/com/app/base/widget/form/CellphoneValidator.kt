package com.app.base.widget.form

import android.widget.EditText
import com.app.base.R
import com.app.base.widget.dialog.TipsManager

private val CELLPHONE = Regex("1[3-9]\\d{9}")

/** True when the field holds a mainland mobile number; otherwise tells the user so. */
fun EditText.validateCellphone(): Boolean {
    if (CELLPHONE.matches(text.toString().trim())) {
        return true
    }
    TipsManager.showMessage(R.string.app_base_cellphone_no_match)
    return false
}
