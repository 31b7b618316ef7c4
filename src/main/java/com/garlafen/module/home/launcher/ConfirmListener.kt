/*
 * Callback that carries the user's answer from the agreement dialog.
 */
package com.garlafen.module.home.launcher

interface ConfirmListener {
    fun agree() // 同意协议
    fun disagree() // 不同意协议
}
