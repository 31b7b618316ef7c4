/*
 * Handles Hyphenate push notification events. Arrivals are only logged, while a click parses the
 * JSON extras and routes the user. RouterPath.IM.mappingTypeToPage turns the notifyType field into
 * an IM page index. A non-negative index opens the IM module on that page. Otherwise the home
 * screen opens, and only CREATE_STATIC_FINISHED attaches the business id, name and type as extras.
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
import com.hyphenate.notification.EMNotificationMessage
import com.hyphenate.notification.core.EMNotificationIntentReceiver
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class EasemobReceiver : EMNotificationIntentReceiver() {

    override fun onNotifyMessageArrived(
        context: Context,
        message: EMNotificationMessage
    ) {

        // This only logs: super is not called, so this override does nothing else when a
        // notification arrives.
        Timber.e(
            "onNotifyMessageArrived!!!," +
                    "isNeedNotification:" + message.isNeedNotification + "," +
                    "extras:" + message.extras)
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is set because Android requires it when an activity is started from a
     * non-Activity context such as this receiver's.
     */
    private fun launchMainActivity(context: Context, businessId: String, businessName: String, notifyType: String){
        Timber.e("launchMainActivity....")
        val appRouter = AppContext.appRouter()
        appRouter.build("/module_home/main")
            .withAction(NotifyKey.KEY_ACTION_CONVERSATION)
            .withString(NotifyKey.KEY_BUSINESS_ID, businessId)
            .withString(NotifyKey.KEY_BUSINESS_NAME, businessName)
            .withString(NotifyKey.KEY_NOTIFY_TYPE, notifyType)
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .navigation(context, object : AppNavigationCallback {
                // These callbacks only log the routing outcome. A lost or interrupted route is
                // neither retried nor reported further.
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
    }

    /**
     * super runs first, so the SDK's own click handling happens before this routing.
     */
    override fun onNotificationClick(context: Context, message: EMNotificationMessage) {
        super.onNotificationClick(context, message)
        // The notification text is only logged; routing depends on the extras alone.
        val content: String = message.notificationContent
        Timber.e("onNotificationClick。。。。。。$content")
        // Empty extras cause no navigation at all. Extras that are not JSON are logged and cause
        // no navigation either.
        if (!TextUtils.isEmpty(message.extras)) {
            val json = try {
                JSONObject(message.extras)
            } catch (e: JSONException) {
                Timber.e(e, "push extras are not JSON")
                return
            }
            // optString returns an empty string when the key is missing, and that empty string is
            // still passed to mappingTypeToPage.
            val notifyType = json.optString(NotifyKey.KEY_NOTIFY_TYPE)
            val pageType = RouterPath.IM.mappingTypeToPage(notifyType)
            Timber.e("pageType:$pageType,notifyType:$notifyType")
            // A negative index means notifyType has no IM page, so one of the home-screen routes
            // is taken instead.
            if(pageType < 0){
                if(notifyType == NotifyType.CREATE_STATIC_FINISHED){
                    val businessId = json.optString(NotifyKey.KEY_BUSINESS_ID)
                    // The literal id "default" uses the localized default portfolio name in place
                    // of any name sent in the payload.
                    val businessName = if(businessId == "default"){
                        Resources.getString(R.string.base_default_portfolio)
                    }else{
                        json.optString(NotifyKey.KEY_BUSINESS_NAME)
                    }
                    Timber.e("businessId:$businessId,businessName:$businessName")
                    launchMainActivity(context, businessId, businessName, notifyType)
                }else{
                    // Other unmapped types open the home screen with only the conversation action
                    // and no business extras.
                    AppContext.appRouter().build("/module_home/main")
                        .withAction(NotifyKey.KEY_ACTION_CONVERSATION)
                        .navigation()
                }
            }else{
                // The mapped index travels as the page_type int extra.
                AppContext.appRouter().build("/module_im/main")
                    .withInt("page_type", pageType)
                    .navigation()
            }
        }
    }
}
