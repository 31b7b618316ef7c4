package com.garlafen.fanstown.module.video.presentation.loop

import androidx.core.os.bundleOf

/**
 * The values are stored under the keys "id", "enterType" and "keyword". keyword is always stored,
 * even when left at its default.
 */
fun newLoopVideoFragment(id: String, enterType: String, keyword: String = "") = LoopVideoFragment().apply {
    arguments = bundleOf("id" to id, "enterType" to enterType, "keyword" to keyword)
}
