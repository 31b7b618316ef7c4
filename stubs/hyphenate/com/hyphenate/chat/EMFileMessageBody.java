// Stands in for the Easemob IM SDK (com.hyphenate): a message's file. Nothing is uploaded: sender
// and receiver share the local file, and there is no remote URL.
package com.hyphenate.chat;

public abstract class EMFileMessageBody extends EMMessageBody {
    private final String localUrl;

    EMFileMessageBody(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return "";
    }
}
