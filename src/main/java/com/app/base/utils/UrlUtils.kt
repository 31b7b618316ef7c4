package com.app.base.utils

import android.net.Uri

/** The value of query parameter [key] in [url], or an empty string when it has none. */
fun getParameter(url: String, key: String): String {
    return Uri.parse(url).getQueryParameter(key) ?: ""
}
