package com.garlafen.fanstown.module.video.presentation.detail

import androidx.core.os.bundleOf

/**
 * Both keys are always put in the bundle, and callers may omit recommendId.
 */
fun newImageModelFragment(
    pictureId: String,
    recommendId: String = "",
): ImageModelFragment {
    val fragment = ImageModelFragment()
    fragment.arguments = bundleOf(
        "pictureId" to pictureId,
        "recommendId" to recommendId
    )
    return fragment
}
