/*
 * Suspending action that ignores the scope it runs in and passes the stored id to the deleted
 * callback.
 */
package com.garlafen.fanstown.module.video.presentation.detail

import kotlinx.coroutines.CoroutineScope

private class DeleteDesignAction(
    private val deleted: (String) -> Unit,
    private val id: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        deleted.invoke(id)
    }
}
