/*
 * Predicate that matches loop videos whose id equals the given id exactly.
 */
package com.garlafen.fanstown.module.video.presentation.loop

import com.app.base.data.models.LoopVideo

internal class IdMatchPredicate(
    private val id: String,
) : Function1<LoopVideo, Boolean> {
    override fun invoke(it: LoopVideo): Boolean = it.id == id
}
