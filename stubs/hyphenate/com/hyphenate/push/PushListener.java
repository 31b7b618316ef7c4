// Stands in for the Easemob IM SDK (com.hyphenate): the app's say in vendor push. A plain stand-in:
// no push arrives and no token is had.
package com.hyphenate.push;

public abstract class PushListener {
    public abstract void onError(EMPushType pushType, long errorCode);

    public boolean isSupportPush(EMPushType pushType, EMPushConfig pushConfig) {
        return pushConfig != null && pushConfig.enabled.contains(pushType);
    }

    public String getPushToken(EMPushType pushType, EMPushConfig pushConfig) {
        return null;
    }
}
