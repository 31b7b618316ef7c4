/*
 * Helpers for the system bars of an activity's window: they read the status bar's height and make
 * the bars transparent or translucent through window flags.
 */
package com.android.base.utils.android.compat

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.WindowManager

object SystemBarCompat {

    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    fun getStatusBarHeight(context: Context): Int {
        // The height is read from the platform's own dimen resource by name; getIdentifier returns
        // 0 when there is no match, and then 0 is returned.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /**
     * Lays the content out under a transparent status bar.
     */
    @Suppress("DEPRECATION")
    fun setTransparentStatusViaViewFlags(activity: Activity) {
        val window = activity.window
        // The window must draw the system bar backgrounds for statusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // The existing flags are kept through or. LAYOUT_FULLSCREEN lets the content extend under
        // the status bar, and LAYOUT_STABLE keeps the insets fixed while the bars show or hide.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    /**
     * Makes the status bar and the navigation bar translucent or opaque.
     */
    @Suppress("DEPRECATION")
    fun setTranslucentSystemUi(activity: Activity, translucentStatus: Boolean, translucentNavigation: Boolean) {
        setFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, translucentStatus)
        setFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, translucentNavigation)
    }

    private fun setFlag(activity: Activity, flag: Int, on: Boolean) {
        // Clearing a flag that was never set changes nothing, so false can be passed for either
        // bar regardless of its current state.
        if (on) activity.window.addFlags(flag) else activity.window.clearFlags(flag)
    }
}
