/*
 * Adapts TextWatcher so callers supply only an after-change lambda; the other two callbacks do
 * nothing.
 */
package com.android.base.utils.android.views

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher taking the after-change action as a lambda: `KTextWatcher().apply { afterTextChanged { } }`.
 */
open class KTextWatcher : TextWatcher {

    private var afterTextChangedAction: ((Editable?) -> Unit)? = null

    /**
     * A later call replaces the earlier action; only one action is kept.
     */
    fun afterTextChanged(action: (Editable?) -> Unit) {
        afterTextChangedAction = action
    }

    override fun afterTextChanged(s: Editable?) {
        // Before any action is set, text changes are ignored.
        afterTextChangedAction?.invoke(s)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
