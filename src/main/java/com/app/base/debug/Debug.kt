package com.app.base.debug

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import com.blankj.utilcode.util.Utils

object Debug {

    /**
     * The login page the launcher opens for a user who isn't logged in (see AppLauncherActivity).
     */
    var loginMode = 0

    /** A debuggable build opens the debug tools. */
    fun isOpenDebug(): Boolean = Utils.getApp().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    fun openAppDebugActivity(context: Context) {
        context.startActivity(Intent(context, DebugActivity::class.java))
    }
}
