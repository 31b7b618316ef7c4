/*
 * Builds a browsing screen from its arguments. onViewPrepared sets the title bar and applies
 * DefaultWebSetting. It installs a WebViewClient that shows an error layout with a retry button
 * when the main frame fails and hides it when a page starts. It optionally creates the named
 * interceptor for a JsBridgeHandler that answers the page's prompt calls, routes title and
 * progress through CustomWebClient, and loads the URL last. Resume and pause pass on to the
 * WebView, back first steps through its history, and the WebView is destroyed with the view.
 */
package com.android.common.web

import android.os.Bundle
import android.view.View
import android.webkit.JsPromptResult
import android.webkit.WebView
import android.widget.ProgressBar
import com.android.base.app.fragment.BaseFragment
import com.android.base.app.fragment.tools.fragmentArgument
import com.android.base.app.fragment.tools.nullableFragmentArgument
import com.app.base.R
import com.app.base.router.RouterPath
import com.app.base.widget.AppTitleLayout

/**
 * A web page in the app, with the arguments BrowserActivity was given: the address, a title (else
 * the page's own), whether the cache is used, whether the title bar shows, and a class of
 * [BaseCustomJsCallInterceptor] that takes the page's calls.
 */
open class BaseWebFragment : BaseFragment() {

    private val url: String? by nullableFragmentArgument(RouterPath.Browser.URL_KEY)
    private val pageTitle: String? by nullableFragmentArgument(RouterPath.Browser.PAGE_TITLE)
    /**
     * Defaults: the cache is off unless asked for, and the title bar is shown.
     */
    private val cacheEnable: Boolean by fragmentArgument(RouterPath.Browser.CACHE_ENABLE, false)
    private val showHeader: Boolean by fragmentArgument(RouterPath.Browser.SHOW_HEADER_KEY, true)
    private val jsCallInterceptorClass: String? by nullableFragmentArgument(RouterPath.Browser.JS_CALL_INTERCEPTOR_CLASS_KEY)
    private val interceptorArguments: Bundle? by nullableFragmentArgument(RouterPath.Browser.ARGUMENTS_KEY)

    /**
     * Looked up on each use, so it works only while the fragment has a view; requireView throws
     * otherwise.
     */
    protected val webView: WebView get() = requireView().findViewById(R.id.web_view)

    override fun provideLayout(): Any = R.layout.app_base_web_fragment

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        val titleLayout = view.findViewById<AppTitleLayout>(R.id.atlWebRulesTitle)
        titleLayout.visibility = if (showHeader) View.VISIBLE else View.GONE
        // A given title is set now and wins over the page's own; see onReceivedTitle below.
        pageTitle?.let { titleLayout.setTitle(it) }

        DefaultWebSetting(webView).apply {
            setupBasic()
            setupCache()
            // The offline fallback is always requested, but it takes effect only when cacheEnable
            // is true.
            setUsingCache(cacheEnable, true)
        }
        val errorLayout = view.findViewById<View>(R.id.layout_error)
        errorLayout.findViewById<View>(R.id.base_retry_btn).setOnClickListener { webView.reload() }
        webView.webViewClient = object : AppWebViewClient() {
            // Returning false lets every link load inside this WebView.
            override fun appShouldOverrideUrlLoading(view: WebView, url: String): Boolean = false

            override fun onAppPageError(url: String, statusCode: Int, isForMainFrame: Boolean) {
                // A failing image or script leaves the page showing; only a main-frame failure
                // shows the error layout.
                if (isForMainFrame) errorLayout.visibility = View.VISIBLE
            }

            override fun onPageStarted(view: WebView, url: String, favicon: android.graphics.Bitmap?) {
                errorLayout.visibility = View.GONE
            }
        }

        val jsBridgeHandler = JsBridgeHandler(this)
        jsCallInterceptorClass?.let {
            // The named class needs a no-argument constructor and must extend
            // BaseCustomJsCallInterceptor, else this throws.
            val interceptor = Class.forName(it).getDeclaredConstructor().newInstance() as BaseCustomJsCallInterceptor
            interceptor.onInit(this, interceptorArguments)
            jsBridgeHandler.setJsCallInterceptor(interceptor)
        }
        val progress = WebProgress(view.findViewById<ProgressBar>(R.id.web_pb))
        webView.webChromeClient = CustomWebClient(this, object : CustomWebClient.AppWebChromeClientCallback {
            override fun handleJsCall(view: WebView, message: String, result: JsPromptResult): Boolean {
                return jsBridgeHandler.handleJsCall(message, result)
            }

            override fun onReceivedTitle(title: String) {
                if (pageTitle == null && WebUtils.isValidateTitle(title)) titleLayout.setTitle(title)
            }

            override fun onProgressChanged(newProgress: Int) {
                progress.onProgress(newProgress)
            }
        })
        // Loading comes last, so the clients set above receive the first page's events.
        url?.let { webView.loadUrl(it) }
    }

    override fun handleBackPress(): Boolean {
        // The view check stops webView, which needs the view, from being read after the view is
        // gone.
        if (view != null && webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return super.handleBackPress()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        webView.onPause()
    }

    override fun onDestroyView() {
        // Destroyed before the superclass tears down the view, while requireView still finds it.
        webView.destroy()
        super.onDestroyView()
    }

}
