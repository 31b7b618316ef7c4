/*
 * Writes and clears cookies in the process-wide CookieManager that WebViews share; the context
 * arguments are not used.
 */
package com.android.base.utils.android

import android.content.Context
import android.webkit.CookieManager

object WebViewUtils {

    /**
     * Sets a cookie ("name=value") for url in the WebViews.
     */
    @Suppress("UNUSED_PARAMETER")
    fun syncCookie(url: String, cookie: String, context: Context) {
        CookieManager.getInstance().run {
            setAcceptCookie(true)
            setCookie(url, cookie)
            // flush writes the cookie store to storage now, so the change survives the process
            // ending.
            flush()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun clearCookie(context: Context) {
        CookieManager.getInstance().run {
            // The null callback means the result of the removal is not reported.
            removeAllCookies(null)
            flush()
        }
    }
}
