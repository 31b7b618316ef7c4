/*
 * Applies WebView settings in three calls. setupBasic turns on JavaScript, wide viewport and
 * autoplay without a gesture, and allows mixed content in compatibility mode. setupCache enables
 * DOM storage and databases. setUsingCache picks the cache mode from the network state at call
 * time.
 */
package com.android.common.web

import android.webkit.WebSettings
import android.webkit.WebView
import com.blankj.utilcode.util.NetworkUtils

class DefaultWebSetting(private val webView: WebView) {

    fun setupBasic() {
        webView.settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            defaultTextEncodingName = "UTF-8"
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            mediaPlaybackRequiresUserGesture = false
        }
    }

    fun setupCache() {
        webView.settings.apply {
            domStorageEnabled = true
            databaseEnabled = true
        }
    }

    /**
     * @param useCache pages may come from the cache.
     * @param cacheWhenOffline without a network, the cache is used even when stale.
     */
    fun setUsingCache(useCache: Boolean, cacheWhenOffline: Boolean) {
        webView.settings.cacheMode = when {
            !useCache -> WebSettings.LOAD_NO_CACHE
            // Checked once, so a later network change leaves the mode as set.
            cacheWhenOffline && !NetworkUtils.isConnected() -> WebSettings.LOAD_CACHE_ELSE_NETWORK
            else -> WebSettings.LOAD_DEFAULT
        }
    }

}
