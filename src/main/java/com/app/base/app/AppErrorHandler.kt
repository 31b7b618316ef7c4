/*
 * Turns a failure into text for the user and, for an expired login, into a dialog that sends the
 * user back to log in. handleError logs the throwable, lets handleGlobalError react, then shows
 * generateMessage's text as a tip. handleErrorWithResult does the same steps but returns the text.
 * The dialog sits in a file-level field that every instance shares.
 */
package com.app.base.app

import android.app.Dialog
import android.content.Intent
import com.android.sdk.net.core.exception.ApiErrorException
import com.app.base.AppContext
import com.app.base.R
import com.app.base.router.RouterPath
import com.app.base.widget.dialog.DialogManager
import com.app.base.widget.dialog.TipsManager
import com.blankj.utilcode.util.ActivityUtils
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.HttpException
import timber.log.Timber

/** The backend's answer to an unknown or expired token. */
private const val CODE_LOGIN_EXPIRED = 401

/** The expired-login dialog on screen, so that a burst of failed calls shows it once. */
private var expiredDialog: Dialog? = null

class AppErrorHandler : ErrorHandler {

    override fun handleError(throwable: Throwable) {
        TipsManager.showMessage(handleErrorWithResult(throwable, true))
    }

    override fun handleErrorWithResult(throwable: Throwable, isLogError: Boolean): CharSequence {
        if (isLogError) {
            Timber.e(throwable)
        }
        handleGlobalError(throwable)
        return generateMessage(throwable)
    }

    /**
     * An expired login asks the user to log in again, except on the pages that log in: the main
     * page logs out and opens the login page.
     */
    override fun handleGlobalError(throwable: Throwable) {
        // Any other error, or an API error with another code, only gets the message.
        if (throwable !is ApiErrorException || throwable.code != CODE_LOGIN_EXPIRED) return
        val activity = ActivityUtils.getTopActivity() ?: return
        if (activity is CannotShowExpiredDialogOnIt) return
        activity.runOnUiThread {
            // The check and the assignment below both run on the UI thread, so a burst of calls is
            // handled one by one, and a dialog still showing stops a new one.
            if (expiredDialog?.isShowing == true) return@runOnUiThread
            expiredDialog = DialogManager.showConfirmDialog(activity) {
                setMessage(activity.getString(R.string.base_login_expired))
                // With no cancel button and no Back, the positive button is the only way out.
                disableNegative()
                setCancelable(false)
                setPositiveListener {
                    it.dismiss()
                    AppContext.appRouter().build(RouterPath.Main.PATH)
                        .withInt(RouterPath.Main.ACTION_KEY, RouterPath.Main.ACTION_RE_LOGIN)
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation(activity)
                }
            }
        }
    }

    override fun generateMessage(throwable: Throwable): CharSequence {
        val context = AppContext.get()
        // SocketTimeoutException is an IOException, so its branch must come first, or a timeout
        // would read as no network.
        return when (throwable) {
            is ApiErrorException -> throwable.message ?: context.getString(R.string.base_error_unknown)
            is SocketTimeoutException -> context.getString(R.string.base_error_timeout)
            is IOException -> context.getString(R.string.base_error_no_network)
            is HttpException -> context.getString(R.string.base_error_server)
            else -> context.getString(R.string.base_error_unknown)
        }
    }
}
