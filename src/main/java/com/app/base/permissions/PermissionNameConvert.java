/*
 * Turns Android permission strings into localized display names for permission prompts.
 * permissionsToNames walks the input list once and maps each recognized permission to a string
 * resource. It adds that name only if it is not already present, so related permissions collapse
 * into one entry kept in first-seen order. Some choices depend on the device's SDK level or on
 * what else the input list holds. getPermissionNames joins the result through listToString, which
 * falls back to an unknown-permission string when no name was produced.
 */
package com.app.base.permissions;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.base.R;

import java.util.ArrayList;
import java.util.List;

public final class PermissionNameConvert {

    /**
     * Example: [CAMERA, READ_CONTACTS, WRITE_CONTACTS] becomes the camera and contacts names
     * joined by 、. A list of only unrecognized strings becomes the unknown-permission text.
     */
    @NonNull
    public static String getPermissionNames(@NonNull Context context, @NonNull List<String> permissions) {
        return listToString(context, permissionsToNames(context, permissions));
    }

    @NonNull
    public static String listToString(@NonNull Context context, @Nullable List<String> names) {
        // Null and empty lists both resolve to the unknown text instead of an empty string.
        // permissionsToNames returns an empty list when nothing in the input is recognized, so
        // that case lands here too.
        if (names == null || names.isEmpty()) {
            return context.getString(R.string.common_permission_unknown);
        }

        StringBuilder builder = new StringBuilder();
        for (String name : names) {
            // The separator goes before each name except the first, so none trails the end; for
            // names A, B and C the output is A、B、C.
            if (builder.length() == 0) {
                builder.append(name);
            } else {
                builder.append("、").append(name);
            }
        }

        return builder.toString();
    }

    @NonNull
    public static List<String> permissionsToNames(@NonNull Context context, @Nullable List<String> permissions) {
        // A new list is built on each call. The early returns below hand back this empty list
        // rather than null, matching the NonNull annotation.
        List<String> names = new ArrayList<>();

        // A null context gives an empty list instead of an exception, even though the parameter is
        // marked NonNull.
        if (context == null) {
            return names;
        }

        // A null permissions list also gives an empty list, which listToString turns into the
        // unknown text.
        if (permissions == null) {
            return names;
        }

        for (String permission : permissions) {
            // A null element in the list makes this String switch throw NullPointerException.
            // Otherwise each case below checks contains before adding, which keeps every display
            // name unique.
            switch (permission) {
                // Read and write storage share one name, so asking for both shows storage once.
                case "android.permission.READ_EXTERNAL_STORAGE":
                case "android.permission.WRITE_EXTERNAL_STORAGE": {
                    String name = context.getString(R.string.common_permission_storage);
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                    break;
                }
                // Below API 30 (R) this permission adds no name at all, so a list holding only it
                // reads as unknown.
                case "android.permission.MANAGE_EXTERNAL_STORAGE": {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        String name = context.getString(R.string.common_permission_all_file_access);
                        if (!names.contains(name)) {
                            names.add(name);
                        }
                    }
                    break;
                }
                case "android.permission.REQUEST_INSTALL_PACKAGES": {
                    String name = context.getString(R.string.common_permission_install_unknown_apps);
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                    break;
                }
                case "android.permission.SYSTEM_ALERT_WINDOW": {
                    String name = context.getString(R.string.common_permission_display_over_other_apps);
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                    break;
                }
                case "android.permission.NOTIFICATION_SERVICE": {
                    String name = context.getString(R.string.common_permission_allow_notifications);
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                    break;
                }
                case "android.permission.ACCESS_NOTIFICATION_POLICY": {
                    String name = context.getString(R.string.common_permission_do_not_disturb_access);
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                    break;
                }
                case "android.permission.PICTURE_IN_PICTURE": {
                    String name = context.getString(R.string.common_permission_picture_in_picture);
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                    break;
                }
                case "android.permission.PACKAGE_USAGE_STATS": {
                    String name = context.getString(R.string.common_permission_apps_with_usage_access);
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                    break;
                }
                // On API 33+ (TIRAMISU), the background body-sensors name is used only when plain
                // BODY_SENSORS is absent from the whole input list. Otherwise, and on older
                // devices, both permissions map to the regular name. Example:
                // [BODY_SENSORS_BACKGROUND] on API 33 gives the background name, while
                // [BODY_SENSORS, BODY_SENSORS_BACKGROUND] gives the regular name once.
                case "android.permission.BODY_SENSORS_BACKGROUND":
                case "android.permission.BODY_SENSORS": {
                    String name;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                            && !permissions.contains("android.permission.BODY_SENSORS")) {
                        name = context.getString(R.string.common_permission_body_sensors_background);
                    } else {
                        name = context.getString(R.string.common_permission_body_sensors);
                    }
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                    break;
                }
                // Six telephony permissions, including voicemail and SIP, share the single phone
                // name. The call-log case below can add the same name on older devices, and the
                // contains check merges the two.
                case "android.permission.ANSWER_PHONE_CALLS":
                case "android.permission.READ_PHONE_NUMBERS":
                case "android.permission.READ_PHONE_STATE":
                case "android.permission.CALL_PHONE":
                case "com.android.voicemail.permission.ADD_VOICEMAIL":
                case "android.permission.USE_SIP": {
                    String name = context.getString(R.string.common_permission_phone);
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                    break;
                }
                // This follows the body-sensor pattern. On API 29+ (Q), the background-location
                // name is chosen only when neither fine nor coarse location is in the input list;
                // any foreground location permission turns every location entry into the plain
                // name. Example: [ACCESS_BACKGROUND_LOCATION] on API 29 gives background location,
                // while [ACCESS_BACKGROUND_LOCATION, ACCESS_COARSE_LOCATION] gives only the plain
                // location name.
                case "android.permission.ACCESS_BACKGROUND_LOCATION":
                case "android.permission.ACCESS_COARSE_LOCATION":
                case "android.permission.ACCESS_FINE_LOCATION": {
                    String name;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                            && !permissions.contains("android.permission.ACCESS_FINE_LOCATION")
                            && !permissions.contains("android.permission.ACCESS_COARSE_LOCATION")) {
                        name = context.getString(R.string.common_permission_location_background);
                    } else {
                        name = context.getString(R.string.common_permission_location);
                    }
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                    break;
                }
                // Media location is named only from API 29 (Q); older devices skip it.
                case "android.permission.ACCESS_MEDIA_LOCATION": {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        String name = context.getString(R.string.common_permission_access_media_location);
                        if (!names.contains(name)) {
                            names.add(name);
                        }
                    }
                    break;
                }
                case "android.permission.CAMERA": {
                    String name = context.getString(R.string.common_permission_camera);
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                    break;
                }
                // This listener-access name is separate from the allow-notifications name used for
                // NOTIFICATION_SERVICE, so both can appear together.
                case "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE": {
                    String name = context.getString(R.string.common_permission_allow_notifications_access);
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                    break;
                }
                case "android.permission.BIND_VPN_SERVICE": {
                    String name = context.getString(R.string.common_permission_vpn);
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                    break;
                }
                // Nearby Wi-Fi devices (API 33+) and the Bluetooth group below (API 31+) use the
                // same nearby-devices name, so a list that mixes them still yields one entry.
                case "android.permission.NEARBY_WIFI_DEVICES": {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        String name = context.getString(R.string.common_permission_nearby_devices);
                        if (!names.contains(name)) {
                            names.add(name);
                        }
                    }
                    break;
                }
                case "android.permission.BLUETOOTH_ADVERTISE":
                case "android.permission.BLUETOOTH_CONNECT":
                case "android.permission.BLUETOOTH_SCAN": {
                    // This compares against the literal level 31; below it, these Bluetooth
                    // permissions add no name.
                    if (Build.VERSION.SDK_INT >= 31) {
                        String name = context.getString(R.string.common_permission_nearby_devices);
                        if (!names.contains(name)) {
                            names.add(name);
                        }
                    }
                    break;
                }
                // Reading accounts is grouped with contacts, giving one contacts entry for any of
                // the three.
                case "android.permission.READ_CONTACTS":
                case "android.permission.WRITE_CONTACTS":
                case "android.permission.GET_ACCOUNTS": {
                    String name = context.getString(R.string.common_permission_contacts);
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                    break;
                }
                // From API 29 (Q), call-log permissions get their own name; on older devices they
                // fall into the phone group. Example: [READ_CALL_LOG, CALL_PHONE] on API 28 gives
                // a single phone name, but on API 29 it gives call logs and then phone.
                case "android.permission.READ_CALL_LOG":
                case "android.permission.WRITE_CALL_LOG":
                case "android.permission.PROCESS_OUTGOING_CALLS": {
                    String name;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        name = context.getString(R.string.common_permission_call_logs);
                    } else {
                        name = context.getString(R.string.common_permission_phone);
                    }
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                    break;
                }
                case "android.permission.READ_CALENDAR":
                case "android.permission.WRITE_CALENDAR": {
                    String name = context.getString(R.string.common_permission_calendar);
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                    break;
                }
                // Audio, like the image-and-video and notification cases below, is named only on
                // API 33+ (TIRAMISU). On older devices these permissions add nothing.
                case "android.permission.READ_MEDIA_AUDIO": {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        String name = context.getString(R.string.common_permission_music_and_audio);
                        if (!names.contains(name)) {
                            names.add(name);
                        }
                    }
                    break;
                }
                // The three visual-media permissions, including user-selected access, collapse to
                // one image-and-video entry.
                case "android.permission.READ_MEDIA_VISUAL_USER_SELECTED":
                case "android.permission.READ_MEDIA_VIDEO":
                case "android.permission.READ_MEDIA_IMAGES": {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        String name = context.getString(R.string.common_permission_image_and_video);
                        if (!names.contains(name)) {
                            names.add(name);
                        }
                    }
                    break;
                }
                case "android.permission.POST_NOTIFICATIONS": {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        String name = context.getString(R.string.common_permission_post_notifications);
                        if (!names.contains(name)) {
                            names.add(name);
                        }
                    }
                    break;
                }
                case "android.permission.RECORD_AUDIO": {
                    String name = context.getString(R.string.common_permission_microphone);
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                    break;
                }
                // One activity-recognition name is produced, and its wording depends on whether
                // the device is at API 30 or above or is older.
                case "android.permission.ACTIVITY_RECOGNITION": {
                    String name;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        name = context.getString(R.string.common_permission_activity_recognition_api30);
                    } else {
                        name = context.getString(R.string.common_permission_activity_recognition_api29);
                    }
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                    break;
                }
                // Every SMS, MMS and WAP-push permission maps to the one SMS name.
                case "android.permission.SEND_SMS":
                case "android.permission.RECEIVE_SMS":
                case "android.permission.RECEIVE_MMS":
                case "android.permission.RECEIVE_WAP_PUSH":
                case "android.permission.READ_SMS": {
                    String name = context.getString(R.string.common_permission_sms);
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                    break;
                }
                case "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS": {
                    String name = context.getString(R.string.common_permission_ignore_battery_optimize);
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                    break;
                }
                case "android.permission.SCHEDULE_EXACT_ALARM": {
                    String name = context.getString(R.string.common_permission_alarms_reminders);
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                    break;
                }
                case "com.android.permission.GET_INSTALLED_APPS": {
                    String name = context.getString(R.string.common_permission_get_installed_apps);
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                    break;
                }
                case "android.permission.WRITE_SETTINGS": {
                    String name = context.getString(R.string.common_permission_modify_system_settings);
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                    break;
                }
                // Any permission not matched above is skipped and adds no name, so the result can
                // be shorter than the input or empty.
                default: {
                    break;
                }
            }
        }
        // Example: [ACCESS_FINE_LOCATION, CAMERA, ACCESS_COARSE_LOCATION] returns two names,
        // location then camera, in first-seen order.
        return names;
    }
}
