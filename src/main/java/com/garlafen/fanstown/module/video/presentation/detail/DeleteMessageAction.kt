/*
 * Pushes a message to PushEventCenter tagged "delete".
 */
package com.garlafen.fanstown.module.video.presentation.detail

import com.app.base.push.PushEventCenter

internal object DeleteMessageAction : (String) -> Unit {
    override fun invoke(message: String) {
        PushEventCenter.pushMessage(message, "delete")
    }
}
