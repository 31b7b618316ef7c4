/*
 * Sets up Umeng analytics in one call. Logging follows the debug switch, then the SDK starts, and
 * then process events and automatic page tracking are switched on.
 */
package com.app.base.umeng

import android.content.Context
import com.app.base.AppContext
import com.app.base.debug.Debug
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

/**
 *Describe:    umeng统计工具场景配置初始化工具
 */
object UmengStarter {
    const val UMENG_KEY = "YOUR_UMENG_APP_KEY"
    fun init(context: Context) {
        /*设置是否打开日志*/
        UMConfigure.setLogEnabled(Debug.isOpenDebug())
        // This runs after setLogEnabled, so the log choice applies during SDK startup.
        UMConfigure.init(
            context,
            UMENG_KEY,
            AppContext.getChannel(),
            UMConfigure.DEVICE_TYPE_PHONE, ""
        )

        UMConfigure.setProcessEvent(true)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO) //Auto 两种模式可选
    }
}
