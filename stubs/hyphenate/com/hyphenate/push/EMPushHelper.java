// Stands in for the Easemob IM SDK (com.hyphenate): holds the app's push listener. A plain stand-in:
// no push arrives.
package com.hyphenate.push;

public class EMPushHelper {
    private static final EMPushHelper instance = new EMPushHelper();

    public PushListener pushListener;

    public static EMPushHelper getInstance() {
        return instance;
    }
}
