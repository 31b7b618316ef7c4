// Stands in for the Easemob IM SDK (com.hyphenate): the content of a message.
package com.hyphenate.chat;

public abstract class EMMessageBody {
    /** Who last edited the body: nobody, as no call here edits a sent message. */
    public String operatorId() {
        return "";
    }
}
