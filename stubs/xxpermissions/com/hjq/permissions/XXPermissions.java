// Stand-in for com.hjq.permissions (XXPermissions, not served): asks Android for runtime
// permissions and reports which were granted and which denied.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {
    private static final AtomicInteger sRequestCount = new AtomicInteger();

    private final Activity mActivity;
    private final List<String> mPermissions = new ArrayList<>();
    private IPermissionInterceptor mInterceptor = new IPermissionInterceptor() {
    };

    private XXPermissions(Activity activity) {
        mActivity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String permission) {
        if (!mPermissions.contains(permission)) {
            mPermissions.add(permission);
        }
        return this;
    }

    public XXPermissions permission(String[] permissions) {
        for (String permission : permissions) {
            permission(permission);
        }
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        mInterceptor = interceptor;
        return this;
    }

    /** The stand-in checks nothing of the request beforehand, so there is nothing to switch off. */
    public XXPermissions unchecked() {
        return this;
    }

    public void request(@NonNull OnPermissionCallback callback) {
        Activity activity = mActivity;
        IPermissionInterceptor interceptor = mInterceptor;
        List<String> permissions = Collections.unmodifiableList(new ArrayList<>(mPermissions));
        interceptor.launchPermissionRequest(activity, permissions, () -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (!isGranted(activity, permission)) {
                    missing.add(permission);
                }
            }
            List<String> runtime = new ArrayList<>(missing);
            if (runtime.remove(Permission.NOTIFICATION_SERVICE)) {
                // Notifications are switched on in the system settings, not by a dialog.
                activity.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName()));
            }
            // When NOTIFICATION_SERVICE was the only missing permission, the result is reported at
            // once, before the user comes back from the settings page; XXPermissions waits for
            // that return and then checks again.
            if (runtime.isEmpty()) {
                report(activity, permissions, interceptor, callback);
                return;
            }
            ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
            // The cast needs a ComponentActivity; XXPermissions itself works from any Activity.
            launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                    "XXPermissions#" + sRequestCount.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    (Map<String, Boolean> result) -> {
                        launcher[0].unregister();
                        report(activity, permissions, interceptor, callback);
                    });
            launcher[0].launch(runtime.toArray(new String[0]));
        });
    }

    private static void report(Activity activity, List<String> permissions, IPermissionInterceptor interceptor,
                               OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean doNotAskAgain = false;
        for (String permission : permissions) {
            if (isGranted(activity, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                // Once denied, Android stops offering a rationale only when it will not ask again.
                doNotAskAgain |= !Permission.NOTIFICATION_SERVICE.equals(permission)
                        && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        interceptor.finishPermissionRequest(activity, permissions);
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            interceptor.deniedPermissionRequest(activity, permissions, denied, doNotAskAgain, callback);
        }
    }

    public static boolean isGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * POST_NOTIFICATIONS is checked as a runtime permission on every Android version here, while
     * XXPermissions checks it before Android 13 by whether notifications are on.
     */
    private static boolean isGranted(Context context, String permission) {
        if (Permission.NOTIFICATION_SERVICE.equals(permission)) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Opens the app's page in the system settings, where the permissions can be granted. */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        // The list is ignored and the app details page always opens; XXPermissions picks a page
        // that suits the permissions, such as the notification settings.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
