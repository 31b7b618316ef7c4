/*
 * Builds the multi-line explanation shown for requested permissions. getPermissionDescription
 * turns raw permission strings into display names through
 * PermissionNameConvert.permissionsToNames, then writes one line per name: the name, a localized
 * colon and the reason from permissionsToDescription.
 */
package com.app.base.permissions;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.app.base.R;

import java.util.List;

public final class PermissionDescriptionConvert {

    @NonNull
    public static String getPermissionDescription(@NonNull Context context, @NonNull List<String> permissions) {
        StringBuilder description = new StringBuilder();
        List<String> names = PermissionNameConvert.permissionsToNames(context, permissions);
        for (String name : names) {
            description.append(name).append(context.getString(R.string.common_permission_colon)).append(permissionsToDescription(context, name)).append("\n");
        }
        // trim drops the final newline. When no permission is recognized, the loop does not run
        // and the result is an empty string.
        return description.toString().trim();
    }


    @NonNull
    public static String permissionsToDescription(@NonNull Context context, @NonNull String name) {
        // Names are compared with the same resource strings that PermissionNameConvert produces.
        // Any name other than storage, camera or microphone gets the generic reason.
        if (TextUtils.equals(name, context.getString(R.string.common_permission_storage))) {
            return context.getString(R.string.storage_permission_reason);
        } else if (TextUtils.equals(name, context.getString(R.string.common_permission_camera))) {
            return context.getString(R.string.camera_permission_reason);
        } else if (TextUtils.equals(name, context.getString(R.string.common_permission_microphone))) {
            return context.getString(R.string.record_permission_reason);
        }
        return context.getString(R.string.common_permission_reason);
    }



}
