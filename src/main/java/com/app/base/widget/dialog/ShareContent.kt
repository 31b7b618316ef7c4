/*
 * Immutable share payload: page URL, title and optional thumbnail image.
 */
package com.app.base.widget.dialog

import android.net.Uri

data class ShareContent constructor(
    val url: String,
    val title: String,
    val imgUrl: Uri?
)
