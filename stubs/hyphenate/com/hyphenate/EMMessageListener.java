// Stands in for the Easemob IM SDK (com.hyphenate): hears the messages that reach the current user.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;
import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);

    default void onCmdMessageReceived(List<EMMessage> messages) {
    }

    default void onMessageDelivered(List<EMMessage> messages) {
    }
}
