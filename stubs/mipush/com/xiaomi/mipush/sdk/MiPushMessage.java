// Stand-in for com.xiaomi.mipush.sdk (Xiaomi's push service, not served): a pushed message. No
// push arrives here.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushMessage implements Serializable {
    private String content;

    /** The payload the sender attached. */
    public String getContent() {
        return content;
    }
}
