/*
 * Extension helpers that pass status-bar light or dark mode to QMUI, check whether a process named
 * after this app's package is running, and read the target SDK level.
 */
package com.app.base.app

import android.app.Activity
import android.app.ActivityManager
import android.content.Context

import androidx.fragment.app.Fragment

import com.qmuiteam.qmui.util.QMUIStatusBarHelper

fun Activity?.setStatusBarLightMode() = QMUIStatusBarHelper.setStatusBarLightMode(this)

/**
 * The distinct JVM name stops this function clashing with the nullable-receiver extension, which
 * compiles to the same JVM signature.
 */
@JvmName("setStatusBarLightModeOf")
fun setStatusBarLightMode(activity: Activity?) = activity.setStatusBarLightMode()

fun Activity?.setStatusBarDarkMode() = QMUIStatusBarHelper.setStatusBarDarkMode(this)

/**
 * 判断App进程是否存活
 */
fun Context.isAppProcessRunning(): Boolean {
    val mActivityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val runningAppProcesses = mActivityManager.runningAppProcesses
    // A null process list counts as empty, so the result is false.
    for (appProcess in runningAppProcesses ?: emptyList()) {
        if (appProcess.processName == packageName) {
            return true
        }
    }
    return false
}

fun Context.targetSdkVersion(): Int = applicationInfo.targetSdkVersion

fun Activity.targetSdkVersion(): Int = applicationInfo.targetSdkVersion

fun Fragment.targetSdkVersion(): Int = requireContext().applicationInfo.targetSdkVersion
