// Stand-in for com.heytap.msp.push (OPPO's push service, not served): no token and no push.
package com.heytap.msp.push;

import android.content.Context;

public final class HeytapPushManager {

    private HeytapPushManager() {
    }

    public static void init(Context context, boolean debugMode) {
    }
}
