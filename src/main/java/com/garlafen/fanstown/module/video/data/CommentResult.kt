/*
 * Immutable pair of a count and an id.
 */
package com.garlafen.fanstown.module.video.data

data class CommentResult(val count: Int, val id: String)
