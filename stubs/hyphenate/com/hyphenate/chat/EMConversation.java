// Stands in for the Easemob IM SDK (com.hyphenate): a conversation in the current user's local store,
// its messages oldest first.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMConversation {
    public enum EMConversationType { Chat, GroupChat }

    private final String id;
    final List<EMMessage> messages = new CopyOnWriteArrayList<>();

    EMConversation(String id) {
        this.id = id;
    }

    public String conversationId() {
        return id;
    }

    public int getAllMsgCount() {
        return messages.size();
    }

    /** Pinning goes through the app's own server, never through the IM SDK. */
    public boolean isPinned() {
        return false;
    }

    public int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : messages) {
            if (message.isUnread()) {
                count++;
            }
        }
        return count;
    }

    public void markAllMessagesAsRead() {
        for (EMMessage message : messages) {
            message.setUnread(false);
        }
    }

    public void markMessageAsRead(String msgId) {
        EMMessage message = find(msgId);
        if (message != null) {
            message.setUnread(false);
        }
    }

    /** Up to pageSize messages before startMsgId (the newest when it is null), oldest first. */
    public List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        List<EMMessage> page = EMCursorResult.page(newestFirst(), pageSize, startMsgId, EMMessage::getMsgId).getData();
        Collections.reverse(page);
        return page;
    }

    List<EMMessage> newestFirst() {
        List<EMMessage> list = new ArrayList<>(messages);
        Collections.reverse(list);
        return list;
    }

    EMMessage find(String msgId) {
        for (EMMessage message : messages) {
            if (message.getMsgId().equals(msgId)) {
                return message;
            }
        }
        return null;
    }

    boolean replace(EMMessage message) {
        EMMessage stored = find(message.getMsgId());
        if (stored == null) {
            return false;
        }
        messages.set(messages.indexOf(stored), message);
        return true;
    }

    long lastMsgTime() {
        return messages.isEmpty() ? 0 : messages.get(messages.size() - 1).getMsgTime();
    }
}
