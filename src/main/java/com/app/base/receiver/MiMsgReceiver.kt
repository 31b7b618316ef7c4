/*
 * Handles clicks on Xiaomi push notifications received through the Hyphenate Mi receiver, routing
 * by the JSON in the message content. The flow matches the Easemob click handling with one extra
 * step. Content without a notifyType goes straight to the home screen without calling
 * mappingTypeToPage. Mapped types open the IM module, and CREATE_STATIC_FINISHED opens home with
 * business extras.
 */
package com.app.base.receiver

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.alibaba.android.arouter.facade.Postcard
import com.android.base.utils.android.views.Resources
import com.app.base.AppContext
import com.app.base.R
import com.app.base.router.AppNavigationCallback
import com.app.base.router.RouterPath
import com.hyphenate.push.platform.mi.EMMiMsgReceiver
import com.xiaomi.mipush.sdk.MiPushMessage
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class MiMsgReceiver : EMMiMsgReceiver() {

    override fun onNotificationMessageClicked(
        context: Context?,
        miPushMessage: MiPushMessage
    ) {
        // super runs first so the Hyphenate Mi receiver still handles the click before this
        // routing.
        super.onNotificationMessageClicked(context, miPushMessage)
        // For Mi pushes the payload is in content, not in a separate extras field.
        val extras = miPushMessage.content
        Timber.e("push clicked:$extras")
        // Empty content causes no navigation. Content that is not JSON is logged and causes
        // no navigation either.
        if(!TextUtils.isEmpty(extras)) {
            val json = try {
                JSONObject(extras)
            } catch (e: JSONException) {
                Timber.e(e, "push content is not JSON")
                return
            }
            val notifyType = json.optString(NotifyKey.KEY_NOTIFY_TYPE)
            // optString gives an empty string for a missing key, so both an absent and an empty
            // notifyType land in this branch.
            if(TextUtils.isEmpty(notifyType)){
                AppContext.appRouter().build("/module_home/main")
                    .withAction(NotifyKey.KEY_ACTION_CONVERSATION)
                    .navigation()
            }else{
                val pageType = RouterPath.IM.mappingTypeToPage(notifyType)
                Timber.e("pageType:$pageType,notifyType:$notifyType")
                // Only a negative index falls through to the home-screen branches below.
                if(pageType < 0){
                    if(notifyType == NotifyType.CREATE_STATIC_FINISHED){
                        val businessId = json.optString(NotifyKey.KEY_BUSINESS_ID)
                        // An id of exactly "default" swaps in the localized default portfolio
                        // name; any other id keeps the payload's businessName.
                        val businessName = if(businessId == "default"){
                            Resources.getString(R.string.base_default_portfolio)
                        }else{
                            json.optString(NotifyKey.KEY_BUSINESS_NAME)
                        }
                        Timber.e("businessId:$businessId,businessName:$businessName")
                        // This repeats the Easemob launchMainActivity navigation inline. NEW_TASK
                        // is needed because the start comes from a receiver context.
                        AppContext.appRouter().build("/module_home/main")
                            .withAction(NotifyKey.KEY_ACTION_CONVERSATION)
                            .withString(NotifyKey.KEY_BUSINESS_ID, businessId)
                            .withString(NotifyKey.KEY_BUSINESS_NAME, businessName)
                            .withString(NotifyKey.KEY_NOTIFY_TYPE, notifyType)
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .navigation(context, object : AppNavigationCallback {
                                // The callbacks only log. A failed or interrupted route has no
                                // fallback.
                                override fun onFound(postcard: Postcard) {
                                    Timber.e("onFound")
                                }

                                override fun onLost(postcard: Postcard) {
                                    Timber.e("onLost")
                                }

                                override fun onArrival(postcard: Postcard) {
                                    Timber.e("onArrival")
                                }

                                override fun onInterrupt(postcard: Postcard) {
                                    Timber.e("onInterrupt")
                                }
                            })
                    }else{
                        // Types that are unmapped and not CREATE_STATIC_FINISHED get only the
                        // conversation action.
                        AppContext.appRouter().build("/module_home/main")
                            .withAction(NotifyKey.KEY_ACTION_CONVERSATION)
                            .navigation()
                    }
                }else{
                    // The mapped page index is passed as the page_type int extra.
                    AppContext.appRouter().build("/module_im/main")
                        .withInt("page_type", pageType)
                        .navigation()
                }
            }
        }
    }
}
