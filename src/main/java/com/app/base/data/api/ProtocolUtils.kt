package com.app.base.data.api

import com.app.base.AppContext
import com.app.base.data.OPENED_YOUNG_MODE
import com.app.base.utils.createTraceId
import com.blankj.utilcode.util.AppUtils
import okhttp3.Request

object ProtocolUtils {

    /**
     * The protocol headers of every request: platform, app version, a trace id and whether youth
     * mode is on.
     */
    fun processHeader(builder: Request.Builder) {
        val isAdolescent = AppContext.storageManager().userStorage().getBoolean(OPENED_YOUNG_MODE, false)
        builder.addHeader("platform", Business.OS_NAME)
            .addHeader("ver", AppUtils.getAppVersionName())
            .addHeader("x-b3-traceid", createTraceId())
            .addHeader("is-adolescent", if (isAdolescent) "1" else "0")
    }
}
