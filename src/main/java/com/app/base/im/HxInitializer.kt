/*
 * Sets up the Hyphenate chat client with its vendor push channels and later hands it the Honor
 * push token. initIM builds EMOptions and a push config, initialises EMClient, starts OPPO push,
 * starts Honor push only where the device supports it, and installs a PushListener. getPushToken
 * fetches the Honor token asynchronously and gives it to the EMClient instance that initIM set up,
 * so initIM runs first.
 */
package com.app.base.im

import android.content.Context
import com.heytap.msp.push.HeytapPushManager
import com.hihonor.push.sdk.HonorPushCallback
import com.hihonor.push.sdk.HonorPushClient
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMOptions
import com.hyphenate.push.EMPushConfig
import com.hyphenate.push.EMPushHelper
import com.hyphenate.push.EMPushType
import com.hyphenate.push.PushListener
import timber.log.Timber

/**
 * 描述: 环信IM的初始化
 */

object HxInitializer {

    /**
     * key becomes the app key of the options; every other setting here is fixed in code.
     */
    fun initIM(context: Context, key: String) {
        val options = EMOptions()
        //初始化
        options.appKey = key
        //自动登录
        options.isAutoLogin = true
        options.isAutoDownloadThumbnail = true
        //消息送达回执ack
        options.isRequireDeliveryAck = true
        options.isRequireAck = true
        //true 表示当会话列表为空是，可以去服务器加载最近联系人
        options.isLoadEmptyConversations = true
        //配置第三方推送
        options.pushConfig = EMPushConfig.Builder(context)
            .enableVivoPush()
            .enableMiPush("YOUR_MI_APP_ID", "YOUR_MI_APP_KEY")
            .enableOppoPush("YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET")
            .enableVivoPush()
            .enableHonorPush()
            .build()

        EMClient.getInstance().init(context, options)
        EMClient.getInstance().setDebugMode(true)

        //register oppo push
        HeytapPushManager.init(context, true)

        //register honor push
        val isSupport = HonorPushClient.getInstance().checkSupportHonorPush(context)
        // The Honor support check runs once here, and the listener below captures its result for
        // every later query about Honor push.
        Timber.e("HonorPushClient isSupport = %s", isSupport)
        // On an unsupported device the Honor client is never initialised, and the listener also
        // reports Honor push as unsupported.
        if (isSupport) {
            //init sdk
            HonorPushClient.getInstance().init(context, false)
        }

        //set PushListener
        EMPushHelper.getInstance().pushListener = object : PushListener() {
            override fun onError(pushType: EMPushType?, errorCode: Long) {
                Timber.e("onError:$errorCode,pushType:$pushType")
            }

            override fun isSupportPush(pushType: EMPushType?, pushConfig: EMPushConfig?): Boolean {
                // Return false if you don't want to support the push notification of the push type.
                val isSupportPush = super.isSupportPush(pushType, pushConfig)
                Timber.e("isSupportPush:$isSupportPush,pushType:$pushType")
                // For Honor push, the cached device check replaces the parent class's answer; if
                // the check was false, false is returned whatever super said.
                if (pushType == EMPushType.HONORPUSH) {
                    Timber.e("isSupportPush isSupport = %s", isSupport)
                    return isSupport
                }
                return isSupportPush
            }

            override fun getPushToken(pushType: EMPushType?, pushConfig: EMPushConfig?): String {
                // Return the Push token for the push type.
                Timber.e("getPushToken-->pushType:" + pushType?.getName() + ",pushConfig:" + pushConfig)
                return super.getPushToken(pushType, pushConfig)
            }
        }
    }


    fun getPushToken(context: Context) {
        // On an unsupported device this returns at once, so no token is requested and no callback
        // fires.
        if (!HonorPushClient.getInstance().checkSupportHonorPush(context)) {
            Timber.d("checkSupportHonorPush false")
            return
        }
        HonorPushClient.getInstance().getPushToken(object : HonorPushCallback<String> {
            override fun onSuccess(token: String) {
                Timber.d("getPushToken onSuccess: $token")
                EMClient.getInstance().sendHonorPushTokenToServer(token)
            }

            // A failed token request is only logged; nothing is sent to the server and nothing
            // retries here.
            override fun onFailure(code: Int, error: String) {
                Timber.e("getPushToken onFailure: $code error:$error")
            }
        })
    }
}
