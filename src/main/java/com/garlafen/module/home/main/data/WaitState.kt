package com.garlafen.module.home.main.data

/**
 * Tasks waiting before a new creation and the expected wait.
 */
data class WaitState(
    val taskNum: Int,
    val waitTime: Int
)
