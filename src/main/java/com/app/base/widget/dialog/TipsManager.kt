/*
 * Shows short user messages, either as toasts over the top activity or as snackbars on a given
 * view. Only one toast is kept at a time, because each new toast cancels the one before it. A call
 * made off the main thread is moved to the main dispatcher through the top activity's
 * lifecycleScope.
 */
package com.app.base.widget.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.android.base.utils.android.views.Resources
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

@SuppressLint("StaticFieldLeak")
class TipsManager {

    companion object {
        /**
         * Holds the last toast so the next message can cancel it. The toast keeps the application
         * as context.
         */
        private var singleToast: Toast? = null

        @JvmStatic
        fun showMessage(msgId: Int) {
            showMessage(Resources.getText(msgId))
        }

        @JvmStatic
        fun showMessage(message: CharSequence?) {
            // Null or empty messages are dropped silently.
            if (TextUtils.isEmpty(message)) {
                return
            }

            // If there is no top activity, nothing is shown.
            ActivityUtils.getTopActivity()?.let {
                // The thread is judged by its name. Any other thread takes the coroutine path,
                // which needs the top activity to be an AppCompatActivity for the cast.
                if (Thread.currentThread().name == "main") {
                    showToast(it, message!!)
                } else {
                    val scope = (it as AppCompatActivity).lifecycleScope
                    scope.launch(Dispatchers.Main) {
                        showToast(it, message!!)
                    }
                }
            }
        }

        @JvmStatic
        fun showMessage(anchor: View?, message: CharSequence?) {
            // The anchor and the message must be non-null, or the non-null assertions throw.
            Snackbar.make(anchor!!, message!!, Snackbar.LENGTH_SHORT).show()
        }

        @JvmStatic
        fun showMessage(
            anchor: View?,
            message: CharSequence?,
            actionText: CharSequence?,
            onClickListener: View.OnClickListener?
        ) {
            Snackbar.make(anchor!!, message!!, Snackbar.LENGTH_SHORT)
                .setAction(actionText, onClickListener)
                .show()
        }

        @JvmStatic
        private fun showToast(activity: Activity, string: CharSequence) {
            // Cancels the previous toast so a new message replaces it immediately instead of
            // queuing behind it.
            singleToast?.cancel()
            singleToast = Toast.makeText(activity.applicationContext, string, Toast.LENGTH_LONG)
            singleToast?.show()
        }
    }
}
