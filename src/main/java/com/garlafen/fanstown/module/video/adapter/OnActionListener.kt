/*
 * Callback that reports an action of a given ActionType on a LoopVideo item.
 */
package com.garlafen.fanstown.module.video.adapter

import com.app.base.data.models.LoopVideo

interface OnActionListener {
    fun onAction(item: LoopVideo, type: ActionType)
}
