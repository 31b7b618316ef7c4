// Stands in for the Easemob IM SDK (com.hyphenate): a notification that the IM service shows.
package com.hyphenate.notification;

public class EMNotificationMessage {
    private final String notificationContent;
    private final String extras;
    private final boolean needNotification;

    public EMNotificationMessage(String notificationContent, String extras, boolean needNotification) {
        this.notificationContent = notificationContent;
        this.extras = extras;
        this.needNotification = needNotification;
    }

    public String getNotificationContent() {
        return notificationContent;
    }

    public String getExtras() {
        return extras;
    }

    public boolean isNeedNotification() {
        return needNotification;
    }
}
