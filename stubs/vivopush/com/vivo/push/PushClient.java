// Stand-in for com.vivo.push (vivo's push service, not served): never registered, so no token.
package com.vivo.push;

import android.content.Context;

public class PushClient {
    private static final PushClient INSTANCE = new PushClient();

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    /** The registration id, or null before registration. */
    public String getRegId() {
        return null;
    }
}
