/*
 * After a deletion, removes every adapter item with the deleted id and broadcasts a "delete"
 * message for that id. It then schedules the check that closes the screen if the list is empty.
 */
package com.garlafen.fanstown.module.video.presentation.loop

import androidx.lifecycle.lifecycleScope
import com.app.base.push.PushEventCenter
import kotlinx.coroutines.launch

internal class RemoveVideoCallback(
    private val fragment: LoopVideoFragment,
) : Function1<String, Unit> {
    override fun invoke(id: String) {
        fragment.adapter.removeIf(IdMatchPredicate(id))
        PushEventCenter.pushMessage(id, "delete")
        fragment.lifecycleScope.launch { finishIfAdapterEmpty(fragment) }
    }
}
