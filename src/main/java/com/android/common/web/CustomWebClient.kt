package com.android.common.web

import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.android.base.app.fragment.BaseFragment

/**
 * Hands the page's calls, title and progress to the callback; the page's alert and confirm show as
 * the app's dialogs.
 */
class CustomWebClient(
    private val fragment: BaseFragment,
    private val callback: AppWebChromeClientCallback
) : WebChromeClient() {

    interface AppWebChromeClientCallback {

        /**
         * @return whether the prompt was a call to the app and is answered by it.
         */
        fun handleJsCall(view: WebView, message: String, result: JsPromptResult): Boolean

        fun onReceivedTitle(title: String)

        fun onProgressChanged(newProgress: Int)
    }

    override fun onJsPrompt(view: WebView, url: String?, message: String, defaultValue: String?, result: JsPromptResult): Boolean {
        return callback.handleJsCall(view, message, result) || super.onJsPrompt(view, url, message, defaultValue, result)
    }

    override fun onJsAlert(view: WebView, url: String?, message: String, result: JsResult): Boolean {
        onJsAlert(fragment, message, result)
        return true
    }

    override fun onJsConfirm(view: WebView, url: String?, message: String, result: JsResult): Boolean {
        onJsConfirm(fragment, message, result)
        return true
    }

    override fun onReceivedTitle(view: WebView, title: String) {
        callback.onReceivedTitle(title)
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        callback.onProgressChanged(newProgress)
    }

}
