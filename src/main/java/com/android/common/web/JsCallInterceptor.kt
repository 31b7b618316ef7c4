package com.android.common.web

/**
 * Handles a named call from the page, with its string arguments and a receiver for replies.
 */
interface JsCallInterceptor {

    /**
     * @param method Js调用的方法名
     * @param args Js传入的参数
     * @param resultReceiver Js（H5网页）的回调接收器
     */
    fun intercept(method: String, args: Array<String>, resultReceiver: ResultReceiver): Boolean

}
