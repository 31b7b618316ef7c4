/*
 * Private no-op callback: accepts any value, including null, and returns Unit.
 */
package com.garlafen.fanstown.module.video.presentation.detail

private object CreateFolderResultIgnored : (Any?) -> Unit {

    override fun invoke(p1: Any?) = Unit
}
