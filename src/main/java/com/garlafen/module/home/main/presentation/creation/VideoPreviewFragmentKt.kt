/*
 * Builds a VideoPreviewFragment whose arguments bundle holds the given path under the key "path".
 */
package com.garlafen.module.home.main.presentation.creation

import androidx.core.os.bundleOf

fun newVideoPreviewFragment(path: String): VideoPreviewFragment {
    val args = bundleOf("path" to path)
    val fragment = VideoPreviewFragment()
    fragment.arguments = args
    return fragment
}
