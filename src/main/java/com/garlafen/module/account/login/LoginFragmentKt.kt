/*
 * Builds the agreement line shown under the login form, plus a helper that strips 《 and 》 from
 * titles. setProtocolStyle joins four string resources with SpanUtils. Parts a and c are plain
 * white. Parts b and d are bold click spans that route to /module_base/browser, passing the
 * user-agreement or privacy-policy URL and the span's own text, without brackets, as the page
 * title. Strings come through the getString lambda, so the caller supplies its resource lookup.
 */
@file:JvmName("LoginFragmentKt")

package com.garlafen.module.account.login

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.android.base.utils.android.views.Resources
import com.android.base.utils.android.views.enableSpanClickable
import com.app.base.AppContext
import com.app.base.data.getPrivacyPolicyUrl
import com.app.base.data.getUserAgreementUrl
import com.blankj.utilcode.util.SpanUtils
import com.garlafen.module.account.R

private const val SYS_WECHAT_AUTH_TOKEN = "sys_wechat_auth_token"

 /**
  * The fragment passes ::getString, and the same lambda is reused inside onClick, so the titles
  * match the displayed link text.
  */
 fun TextView.setProtocolStyle(getString:(Int) -> String) {
    text = SpanUtils()
        .append(getString(R.string.account_span_a))
        .setForegroundColor(Color.WHITE)
        .append(getString(R.string.account_span_b))
        .setForegroundColor(Color.WHITE)
        .setBold()
        .setClickSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                AppContext.appRouter().build("/module_base/browser")
                    .withString("url_key", getUserAgreementUrl())
                    .withString(
                        "web_title",
                        getString(R.string.account_span_b).replaceStr()
                    )
                    .navigation()
            }

            // Removes the default link underline and paints the link text in colorAccent.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = Resources.getColorCompat(context, R.color.colorAccent)
            }
        })
        .append(getString(R.string.account_span_c))
        .setForegroundColor(Color.WHITE)
        .append(getString(R.string.account_span_d))
        .setForegroundColor(Color.WHITE)
        .setBold()
        .setClickSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                AppContext.appRouter().build("/module_base/browser")
                    .withString(
                        "url_key",
                        getPrivacyPolicyUrl()
                    )
                    .withString(
                        "web_title",
                        getString(R.string.account_span_d).replaceStr()
                    )
                    .navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = Resources.getColorCompat(context, R.color.colorAccent)
            }
        })
        .create()
    // Called after the spanned text is assigned, so the click spans above can receive taps.
    enableSpanClickable()
}

 fun String.replaceStr():String{
    // Only these two characters are removed, so "《Privacy Policy》" becomes "Privacy Policy" and
    // any other text is left unchanged.
    return replace("《", "").replace("》", "")
}
