// Stand-in for com.hihonor.push.sdk (Honor's push service, not served): this device has no Honor
// push service, so there is no token and no push.
package com.hihonor.push.sdk;

import android.content.Context;

public class HonorPushClient {
    private static final HonorPushClient INSTANCE = new HonorPushClient();

    public static HonorPushClient getInstance() {
        return INSTANCE;
    }

    public boolean checkSupportHonorPush(Context context) {
        return false;
    }

    public void init(Context context, boolean autoInitToken) {
    }

    public void getPushToken(HonorPushCallback<String> callback) {
        callback.onFailure(-1, "Honor push is not supported on this device");
    }
}
