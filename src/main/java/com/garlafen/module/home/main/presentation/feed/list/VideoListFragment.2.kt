package com.garlafen.module.home.main.presentation.feed.list

import androidx.core.os.bundleOf

fun newVideoListFragment(
    type: String,
    designedType: String,
    title: String = "",
    topicId: String = ""
): VideoListFragment {
    return VideoListFragment().apply {
        // Stored as arguments so they survive recreation; omitted title and topicId become empty
        // strings.
        arguments = bundleOf(
            "type" to type,
            "designedType" to designedType,
            "title" to title,
            "topicId" to topicId
        )
    }
}
