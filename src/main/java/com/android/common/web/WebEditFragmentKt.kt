/*
 * Creates a WebEditFragment carrying the URL under its url_key argument.
 */
@file:JvmName("WebEditFragmentKt")

package com.android.common.web

import androidx.core.os.bundleOf

fun newWebEditFragment(url: String) = WebEditFragment().apply {
    arguments = bundleOf("url_key" to url)
}
