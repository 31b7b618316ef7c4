/*
 * Extension and top-level helpers wrap XXPermissions so an Activity, a BaseFragment or a plain
 * Fragment can request or check runtime permissions. Each fragment variant resolves its hosting
 * activity with requireActivity and delegates to the Activity version. getPermission runs the
 * caller's callback on grant and opens the permission settings screen on denial.
 * getNotificationPermission chooses the notification permission by API level and ignores the
 * result.
 */
package com.app.base.permissions

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import androidx.fragment.app.Fragment
import com.android.base.app.fragment.BaseFragment
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import timber.log.Timber

/**
 * 权限
 */
fun Activity.getPermission(permission: Array<String>, callBack: () -> Unit) {
    XXPermissions
        .with(this)
        .permission(permission)
        .interceptor(PermissionInterceptor())
        .request(object : OnPermissionCallback {

            // The callback runs on every grant, even when allGranted is false because only part of
            // the array was granted.
            override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                Timber.e("allGranted:${allGranted},$permissions")
                callBack()
            }

            override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                super.onDenied(permissions, doNotAskAgain)
                Timber.e("onDenied:${permissions}")
                // Sends the user to the settings page for just the permissions that were denied.
                XXPermissions.startPermissionActivity(this@getPermission, permissions)
            }
        })
}

@SuppressLint("CheckResult")
fun Activity.getNotificationPermission(isOld: Boolean = false) {
    val notificationPermission: String =
        if (isOld) {
            Permission.NOTIFICATION_SERVICE
        } else {
            // TIRAMISU is API 33. Below it, POST_NOTIFICATIONS is not a runtime permission, so the
            // NOTIFICATION_SERVICE permission is used instead, and isOld forces that path on any
            // version.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                Permission.NOTIFICATION_SERVICE
            else
                Permission.POST_NOTIFICATIONS
        }
    XXPermissions.with(this)
        .permission(notificationPermission)
        .interceptor(PermissionInterceptor())
        .unchecked()
        .request { _, _ ->
        }

}
/**
 * 是否拥有权限
 */
fun Activity.hasPermission(permission: Array<String>): Boolean {
    return XXPermissions.isGranted(this, permission)
}

fun BaseFragment.getPermission(permission: Array<String>, callBack: () -> Unit) {
    // requireActivity throws IllegalStateException if the fragment is not attached, and the same
    // holds for the other fragment helpers.
    requireActivity().getPermission(permission, callBack)
}

fun BaseFragment.hasPermission(permission: Array<String>): Boolean {
    return requireActivity().hasPermission(permission)
}

fun BaseFragment.getPermission(permission: String, other: String, callBack: () -> Unit) {
    getPermission(arrayOf(permission, other), callBack)
}

fun getPermission(fragment: Fragment, permission: Array<String>, callBack: () -> Unit) {
    fragment.requireActivity().getPermission(permission, callBack)
}

fun getPermission(fragment: Fragment, permission: String, callBack: () -> Unit) {
    getPermission(fragment, arrayOf(permission), callBack)
}

fun hasPermission(fragment: Fragment, permission: String): Boolean {
    return fragment.requireActivity().hasPermission(arrayOf(permission))
}

/**
 * Activity.getNotificationPermission(Boolean) compiles to a static
 * getNotificationPermission(Activity, boolean). This function would have the same JVM signature,
 * so it gets a different JVM name.
 */
@JvmName("getNotificationPermissionOf")
fun getNotificationPermission(activity: Activity, isOld: Boolean) {
    activity.getNotificationPermission(isOld)
}
