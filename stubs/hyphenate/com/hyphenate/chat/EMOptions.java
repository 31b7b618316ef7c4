// Stands in for the Easemob IM SDK (com.hyphenate): the options the client is initialised with.
package com.hyphenate.chat;

import com.hyphenate.push.EMPushConfig;

public class EMOptions {
    public String appKey;
    public boolean isAutoLogin;
    public boolean isAutoDownloadThumbnail;
    public boolean isRequireDeliveryAck;
    public boolean isRequireAck;
    public boolean isLoadEmptyConversations;
    public EMPushConfig pushConfig;
}
