package com.android.base.utils.common

import android.content.Context
import android.media.MediaScannerConnection

object MediaScannerUtil {

    /**
     * Adds the file to the media store, so galleries show it.
     */
    fun scanFile(context: Context, path: String) {
        MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
    }
}
