// Stand-in for com.hjq.permissions (XXPermissions, not served): the answer to a request.
package com.hjq.permissions;

import androidx.annotation.NonNull;

import java.util.List;

public interface OnPermissionCallback {

    /** Called with the permissions granted, when there is at least one; allGranted if none was denied. */
    void onGranted(@NonNull List<String> permissions, boolean allGranted);

    /**
     * Called with the permissions denied, when there is at least one; doNotAskAgain when Android
     * will no longer ask for one of them, so only the settings page can grant it.
     */
    default void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
    }
}
