/*
 * Declares a WeChat entry activity in this package that adds nothing to AbsWXEntryActivity.
 */
package com.garlafen.app.realplay.wxapi

import com.android.sdk.social.wechat.AbsWXEntryActivity

class WXEntryActivity : AbsWXEntryActivity()
