/*
 * Contract for handling throwables: plain handling, handling that returns a message and can show a
 * toast, global handling, and message generation alone.
 */
package com.app.base.app

interface ErrorHandler {

    /**
     * 处理异常
     */
    fun handleError(throwable: Throwable)

    /**
     * 处理异常，并返回对应的提示信息
     */
    fun handleErrorWithResult(throwable: Throwable, showToast: Boolean): CharSequence?

    /**
     * 处理通用异常
     */
    fun handleGlobalError(throwable: Throwable)

    /**
     * 生成异常对应的提示信息
     */
    fun generateMessage(throwable: Throwable): CharSequence?
}
