package com.app.base.config

import android.os.Build

object AppSettings {

    /** From Android 6 the status bar can show dark icons on a light background. */
    val supportStatusBarLightMode: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
}
