package com.android.base.imageloader

import android.net.Uri
import androidx.annotation.DrawableRes

/**
 * What an image is loaded from: a URL or file path, a drawable resource or a Uri.
 */
class Source private constructor(internal val model: Any?) {

    companion object {
        fun create(url: String?) = Source(url)

        fun create(@DrawableRes resourceId: Int) = Source(resourceId)

        fun create(uri: Uri?) = Source(uri)
    }
}
