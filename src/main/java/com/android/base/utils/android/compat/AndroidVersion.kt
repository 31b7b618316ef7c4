/*
 * Tells whether the device runs the given API level or a newer one.
 */
package com.android.base.utils.android.compat

import android.os.Build

object AndroidVersion {

    fun atLeast(api: Int) = Build.VERSION.SDK_INT >= api
}
