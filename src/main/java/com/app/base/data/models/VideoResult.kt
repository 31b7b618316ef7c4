package com.app.base.data.models

/**
 * A box video with the static work it was made from, if any.
 */
data class VideoResult(
    val disparityContent: BoxVideo,
    val modelContent: ThreeDPhoto?
)
