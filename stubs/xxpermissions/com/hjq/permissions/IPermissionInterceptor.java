// Stand-in for com.hjq.permissions (XXPermissions, not served): hooks around a request, e.g. to
// explain the permissions while Android asks for them.
package com.hjq.permissions;

import android.app.Activity;

import androidx.annotation.NonNull;

import java.util.List;

public interface IPermissionInterceptor {

    /** Runs before Android is asked; request.run() goes on with the request. */
    default void launchPermissionRequest(@NonNull Activity activity, @NonNull List<String> allPermissions,
                                         @NonNull Runnable request) {
        request.run();
    }

    /** Runs when the answer is in, before the callback hears it. */
    default void finishPermissionRequest(@NonNull Activity activity, @NonNull List<String> allPermissions) {
    }

    /** Hands the denied permissions to the callback. */
    default void deniedPermissionRequest(@NonNull Activity activity, @NonNull List<String> allPermissions,
                                         @NonNull List<String> deniedPermissions, boolean doNotAskAgain,
                                         @NonNull OnPermissionCallback callback) {
        callback.onDenied(deniedPermissions, doNotAskAgain);
    }
}
