// Stands in for the Easemob IM SDK (com.hyphenate): the receiver of Xiaomi push messages. A plain
// stand-in: no Xiaomi push arrives.
package com.hyphenate.push.platform.mi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.xiaomi.mipush.sdk.MiPushMessage;

public class EMMiMsgReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }
}
