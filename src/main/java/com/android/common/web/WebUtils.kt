package com.android.common.web

import android.webkit.URLUtil

object WebUtils {

    /**
     * A title worth showing: not empty and not an address, as WebView reports before the page
     * has its own.
     */
    @JvmStatic
    fun isValidateTitle(title: String?): Boolean {
        return !title.isNullOrBlank() && !URLUtil.isValidUrl(title) && !title.startsWith("about:")
    }

}
