/*
 * Defines the six command strings sent to a box device and limits annotated String parameters to
 * them through lint.
 */
package com.garlafen.module.box.presentation.play

import androidx.annotation.StringDef

@StringDef(
    CmdType.CMD_PLAY,
    CmdType.CMD_PAUSE,
    CmdType.CMD_PLAY_NEXT,
    CmdType.CMD_PLAY_PREV,
    CmdType.CMD_INTERVAL_TIME,
    CmdType.CMD_PLAY_MODE
)
/**
 * Source retention keeps this check to lint only, so nothing of it exists at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class CmdType {
    companion object{
        const val CMD_PLAY = "play"
        const val CMD_PAUSE = "pause"
        const val CMD_PLAY_NEXT = "playNext"
        const val CMD_PLAY_PREV = "playPrev"
        const val CMD_INTERVAL_TIME = "intervalTime"
        const val CMD_PLAY_MODE = "playMode"
    }
}
