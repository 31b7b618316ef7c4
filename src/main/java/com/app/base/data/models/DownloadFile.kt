/*
 * Describes a downloadable file and derives a local file name from its URL.
 */
package com.app.base.data.models

import android.text.TextUtils

data class DownloadFile(
    val mbSize: String,
    val downUrl: String,
    val key: String,
    val length: Long
) {
    /**
     * Takes the text after the last slash, so x/a.apk gives a.apk; an empty result falls back to
     * the current millis.
     */
    fun getFileNameFromUrl(): String {
        if (TextUtils.isEmpty(downUrl)) return System.currentTimeMillis().toString()
        val index = downUrl.lastIndexOf("/") + 1
        val file = downUrl.substring(index)
        return if (TextUtils.isEmpty(file)) System.currentTimeMillis().toString()
        else file
    }
}
