/*
 * Field names read from push JSON payloads and reused as navigation extras, plus the conversation
 * action.
 */
package com.app.base.receiver

class NotifyKey{
    companion object{
        const val KEY_NOTIFY_TYPE = "notifyType"
        const val KEY_BUSINESS_ID = "businessId"
        const val KEY_BUSINESS_NAME = "businessName"
        const val KEY_ACTION_CONVERSATION = "com.garlafen.app.realplay.ACTION_CONVERSATION"
    }
}
