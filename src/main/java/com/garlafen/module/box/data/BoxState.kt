/*
 * Carries a box's connection and playback settings; every field has a default, so BoxState()
 * builds a state with online, inLoopPage and isInitData false.
 */
package com.garlafen.module.box.data

data class BoxState(
    var online: Boolean = false,
    var inLoopPage: Boolean = false,
    val deviceId: String = "",
    val deviceName: String = "",
    val deviceNumber: String = "",
    val devicePicture: String = "",
    val intervalTime: Int = 0,
    val playMode: Int = 0,
    var isInitData: Boolean = false
)
