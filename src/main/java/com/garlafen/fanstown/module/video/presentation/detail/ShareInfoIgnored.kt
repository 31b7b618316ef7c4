/*
 * Private no-op callback that accepts any value, null included, and does nothing.
 */
package com.garlafen.fanstown.module.video.presentation.detail

private object ShareInfoIgnored : (Any?) -> Unit {

    override fun invoke(p1: Any?) = Unit
}
