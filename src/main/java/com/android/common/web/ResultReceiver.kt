package com.android.common.web

import android.webkit.JsPromptResult

/**
 * The page's waiting call: its answer goes back to the page once.
 */
class ResultReceiver(private val result: JsPromptResult) {

    var isAnswered = false
        private set

    fun receive(answer: String?) {
        if (isAnswered) return
        isAnswered = true
        result.confirm(answer)
    }

    fun cancel() {
        if (isAnswered) return
        isAnswered = true
        result.cancel()
    }

}
