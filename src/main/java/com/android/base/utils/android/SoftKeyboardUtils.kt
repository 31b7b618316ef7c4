/*
 * Shows or hides the soft keyboard for an activity's window; both calls do nothing for a null
 * activity.
 */
package com.android.base.utils.android

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object SoftKeyboardUtils {

    /**
     * Shows the keyboard for the focused view of the activity.
     */
    fun showSoftInput(activity: Activity?) {
        // Without a focused view there is nothing to type into, so nothing is shown.
        val view = activity?.currentFocus ?: return
        inputMethodManager(activity).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideSoftInput(activity: Activity?) {
        activity ?: return
        // Hiding needs only a window token, so the decor view stands in when nothing has focus.
        val view = activity.currentFocus ?: activity.window.decorView
        inputMethodManager(activity).hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun inputMethodManager(activity: Activity) = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
