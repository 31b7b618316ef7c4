/*
 * While a permission request runs, a window at the top shows a title and the description that
 * PermissionDescriptionConvert builds. The window is kept in a field between
 * launchPermissionRequest and finishPermissionRequest.
 */
package com.app.base.permissions

import android.app.Activity
import android.view.Gravity
import com.app.base.R
import com.app.base.window.NotificationWindow
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.XXPermissions

/**
 * While Android asks for permissions, tells at the top of the screen what each is for.
 */
class PermissionInterceptor : IPermissionInterceptor {

    private var descriptionWindow: NotificationWindow? = null

    override fun launchPermissionRequest(activity: Activity, allPermissions: List<String>, request: Runnable) {
        // The window appears only when some permission is still missing.
        if (!XXPermissions.isGranted(activity, allPermissions.toTypedArray())) {
            descriptionWindow = NotificationWindow(activity).apply {
                setTitle(activity.getString(R.string.common_permission_description_title))
                setInfo(PermissionDescriptionConvert.getPermissionDescription(activity, allPermissions))
                popupGravity = Gravity.TOP
                showPopupWindow()
            }
        }
        // The request runs whether or not the window was shown.
        request.run()
    }

    override fun finishPermissionRequest(activity: Activity, allPermissions: List<String>) {
        descriptionWindow?.dismiss()
        descriptionWindow = null
    }
}
