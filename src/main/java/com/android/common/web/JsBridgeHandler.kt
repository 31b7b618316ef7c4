package com.android.common.web

import android.webkit.JsPromptResult
import com.android.base.app.fragment.BaseFragment
import org.json.JSONException
import org.json.JSONObject

/**
 * The page calls the app with `prompt('{"method": name, "args": [strings]}')`; the interceptor
 * takes the call first, else the common calls do. The prompt's answer is the reply.
 */
class JsBridgeHandler(private val fragment: BaseFragment) {

    private var jsCallInterceptor: JsCallInterceptor? = null

    fun setJsCallInterceptor(interceptor: JsCallInterceptor?) {
        jsCallInterceptor = interceptor
    }

    /**
     * @return false for a prompt that is no call to the app.
     */
    fun handleJsCall(message: String, result: JsPromptResult): Boolean {
        val call = try {
            JSONObject(message)
        } catch (e: JSONException) {
            return false
        }
        val method = call.optString("method")
        if (method.isEmpty()) {
            return false
        }
        val args = call.optJSONArray("args")
        val params = Array(args?.length() ?: 0) { args!!.optString(it) }
        val resultReceiver = ResultReceiver(result)
        if (jsCallInterceptor?.intercept(method, params, resultReceiver) != true) {
            doAction(method, params, resultReceiver, fragment)
            // Nobody took the call: the page stops waiting.
            resultReceiver.cancel()
        }
        return true
    }

}
