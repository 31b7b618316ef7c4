/*
 * Receives system notification events as a NotificationListenerService. When a notification is
 * posted, it reads the title string and the text from the notification's extras Bundle, returning
 * early if extras is null. Removals are passed straight to the superclass.
 */
package com.app.base.permissions;

import android.app.Notification;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

public final class NotificationMonitorService extends NotificationListenerService {

    @Override
    public void onNotificationPosted(StatusBarNotification notification) {
        super.onNotificationPosted(notification);
        Bundle extras = notification.getNotification().extras;
        if (extras == null) {
            return;
        }
        String title = extras.getString(Notification.EXTRA_TITLE);
        CharSequence text = extras.getCharSequence(Notification.EXTRA_TEXT);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification notification) {
        super.onNotificationRemoved(notification);
    }
}
