// Stands in for the Easemob IM SDK (com.hyphenate): the receiver of the IM service's notifications.
// A plain stand-in: no notification arrives from a server.
package com.hyphenate.notification.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.hyphenate.notification.EMNotificationMessage;

public class EMNotificationIntentReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onNotifyMessageArrived(Context context, EMNotificationMessage message) {
    }

    public void onNotificationClick(Context context, EMNotificationMessage message) {
    }
}
