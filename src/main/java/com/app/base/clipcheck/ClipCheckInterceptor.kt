/*
 * Reads the clipboard and parses it only when a user is logged in and the text contains "demoapp".
 * parseClip reads the a and b query parameters of the text as a URI. It clears the clipboard only
 * when both parameters are present and both decodeId results are non-empty. Otherwise it returns
 * and leaves the clipboard unchanged.
 */
package com.app.base.clipcheck

import android.net.Uri
import android.text.TextUtils
import com.android.base.utils.android.ClipboardUtils
import com.android.base.utils.common.Lang
import com.app.base.AppContext
import com.app.base.utils.decodeId
import timber.log.Timber

object ClipCheckInterceptor {

    private val appUpdateRepository: ClipCheckRepository by lazy {
        ClipCheckRepository(AppContext.serviceFactory())
    }

    fun checkClip() {
        val mClipText = ClipboardUtils.getText()
        Lang.ifNonNull(mClipText) {
            Timber.d(" mClipText == $mClipText")
            if (!AppContext.appDataSource().user().logined()) return@ifNonNull
            if (TextUtils.isEmpty(mClipText)) return@ifNonNull
            // The match is case-sensitive, so "DemoApp" does not pass.
            if (mClipText.contains("demoapp")) {
                parseClip(mClipText.toString())
            }
        }
    }

    fun parseClip(clipText: String) {
        if (clipText.isEmpty()) return
        var uri = Uri.parse(clipText)

        // A missing parameter becomes an empty string.
        val queryA: String = uri.getQueryParameter("a").orEmpty()
        val queryB: String = uri.getQueryParameter("b").orEmpty()
        val page: String = uri.getQueryParameter("page").orEmpty()
        // Example: "x?a=1" stops here because b is missing.
        if (TextUtils.isEmpty(queryA)) return
        if (TextUtils.isEmpty(queryB)) return

        var iosA = decodeId(queryA)
        var iosB = decodeId(queryB)
        if (TextUtils.isEmpty(iosA)) return
        if (TextUtils.isEmpty(iosB)) return
        //清空剪切板内容
        ClipboardUtils.copyText("")
    }
}
