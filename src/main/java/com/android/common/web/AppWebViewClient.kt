/*
 * Turns WebViewClient's request-based callbacks into ones taking the URL as a string.
 * shouldOverrideUrlLoading returns the subclass's answer. Both the network-error and HTTP-error
 * callbacks report to onAppPageError with the error or status code and whether the main frame
 * failed.
 */
package com.android.common.web

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Hands every navigation and every failed load (network error or HTTP error status) to the app.
 */
abstract class AppWebViewClient : WebViewClient() {

    abstract fun appShouldOverrideUrlLoading(view: WebView, url: String): Boolean

    abstract fun onAppPageError(url: String, statusCode: Int, isForMainFrame: Boolean)

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // True stops the WebView from loading the URL itself; false lets it load.
        return appShouldOverrideUrlLoading(view, request.url.toString())
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        onAppPageError(request.url.toString(), error.errorCode, request.isForMainFrame)
    }

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        super.onReceivedHttpError(view, request, errorResponse)
        onAppPageError(request.url.toString(), errorResponse.statusCode, request.isForMainFrame)
    }

}
