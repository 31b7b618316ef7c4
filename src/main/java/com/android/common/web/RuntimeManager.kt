/*
 * Keeps one lazily created GeckoRuntime with JavaScript on and a built-in messaging web extension,
 * and relays messages between native code and page scripts. When the extension installs, it gets a
 * message delegate. When a script connects, the port is stored and given a port delegate that
 * turns close and toast actions into a finish-activity push event or a tip. sendMessageToH5 posts
 * runInJs requests on the stored port, so nothing is sent before a connection or after a
 * disconnect.
 */
package com.android.common.web

import android.content.Context
import android.content.pm.ApplicationInfo
import com.app.base.push.PushEventCenter
import com.app.base.widget.dialog.TipsManager
import org.json.JSONObject
import org.mozilla.geckoview.GeckoRuntime
import org.mozilla.geckoview.WebExtension
import timber.log.Timber

object RuntimeManager {
    val TAG = "RuntimeManager"
    private var runtime: GeckoRuntime? = null

    private var mPort: WebExtension.Port? = null
    private val mMessagingDelegate: WebExtension.MessageDelegate =
        object : WebExtension.MessageDelegate {
            override fun onConnect(port: WebExtension.Port) {
                Timber.e(">>>>onConnect,port:"+port.name)
                mPort = port
                mPort!!.setDelegate(mPortDelegate)
            }
        }

    private val mPortDelegate: WebExtension.PortDelegate = object : WebExtension.PortDelegate {
        override fun onPortMessage(message: Any, port: WebExtension.Port) {
            val name = port.name
            Timber.e(">>>>Received message: " + message + ",port:"+name)
            try {
                if (message is JSONObject) {
                    val jsonObj = message
                    // Expects an object with action and data, where data is itself a JSON string
                    // holding message. A missing key throws, and the catch drops the whole
                    // message.
                    val action = jsonObj.getString("action").trim()
                    val data = jsonObj.getString("data")
                    val retJsonObj = JSONObject(data)
                    val msg = retJsonObj.getString("message")
                    Timber.e(">>>>action:"+action+"，msg:"+msg+"，thread:"+Thread.currentThread().name)
                    // The checks use contains rather than equality, so an action whose text holds
                    // both close and toast runs both branches.
                    if(action.contains("close")){
                        //关闭当前Activity
                        PushEventCenter.pushMessage("finishActivity", TAG)
                    }
                    if(action.contains("toast")){
                        TipsManager.showMessage(msg)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onDisconnect(port: WebExtension.Port) {
            Timber.e(">>>>onDisconnect:"+port.name)
            // Clears the port only when the closing port is the stored one, so an older port that
            // disconnects after a reconnect leaves the newer one in place.
            if (port === mPort) {
                mPort = null
            }
        }
    }

    fun getRuntime(context: Context): GeckoRuntime {
        // Later calls reuse the first runtime and ignore their own context.
        if (runtime != null) return runtime!!

        val builder = GeckoRuntime.create(context)
        // Remote debugging follows the app's debuggable flag.
        builder.settings.setRemoteDebuggingEnabled((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        builder.settings.setJavaScriptEnabled(true)

        // 安装Web扩展插件
        builder.webExtensionController.ensureBuiltIn("resource://android/assets/messaging/", "messaging@example.com")
            .accept(
                ::onInstallSucceeded,
                ::onInstallError
            )
        // The runtime is cached before the async install result arrives, so the port may still be
        // null when the first caller uses it.
        runtime = builder
        return builder
    }

    private fun onInstallSucceeded(extension: WebExtension?) {
        Timber.e(">>>>>installExtension succeed,thread:"+Thread.currentThread().name+": " + extension)
        // Scripts that connect under the native app name "browser" reach onConnect.
        extension!!.setMessageDelegate(mMessagingDelegate, "browser") //设置接收事件，这里browser是消息匹配的标识符。
    }

    private fun onInstallError(e: Throwable) {
        Timber.e(">>>>installExtension Error:" + e)
    }

    //向h5发送消息
    fun sendMessageToH5(javascriptString: String) {
        try {
            // The current time in milliseconds is the request id, so two sends within the same
            // millisecond share one id.
            val id = System.currentTimeMillis()
            Timber.e(">>>>evalJavascript:id:"+id)
            val sendMessageToJSObject = JSONObject()
            sendMessageToJSObject.put("action", "runInJs")
            sendMessageToJSObject.put("data", javascriptString)
            sendMessageToJSObject.put("id", id)//请求标识
            Timber.tag(">>>>evalJavascript:").e(sendMessageToJSObject.toString())
            // Without a connected port, the message is dropped silently.
            if (mPort != null) {
                mPort!!.postMessage(sendMessageToJSObject)
            }
        } catch (e: Exception) {
            Timber.tag(">>>>error:").e(e)
            e.printStackTrace()
        }
    }
}
