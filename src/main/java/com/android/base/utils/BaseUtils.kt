package com.android.base.utils

import android.content.res.Resources
import android.util.DisplayMetrics

object BaseUtils {

    /**
     * The metrics of the device's display.
     */
    @JvmStatic
    fun getDisplayMetrics(): DisplayMetrics = Resources.getSystem().displayMetrics
}
