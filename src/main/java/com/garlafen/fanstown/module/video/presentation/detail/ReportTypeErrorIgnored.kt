/*
 * Private no-op error handler that swallows any Throwable passed to it.
 */
package com.garlafen.fanstown.module.video.presentation.detail

private object ReportTypeErrorIgnored : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) = Unit
}
