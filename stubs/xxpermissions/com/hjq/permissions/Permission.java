// Stand-in for com.hjq.permissions (XXPermissions, not served): permission names.
package com.hjq.permissions;

public final class Permission {
    /** Not an Android permission: whether the app's notifications are on, switched in the system settings. */
    public static final String NOTIFICATION_SERVICE = "android.permission.NOTIFICATION_SERVICE";
    /** The runtime permission for notifications, from Android 13. */
    public static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";

    private Permission() {
    }
}
