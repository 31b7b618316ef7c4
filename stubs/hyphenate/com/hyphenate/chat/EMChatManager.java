// Stands in for the Easemob IM SDK (com.hyphenate): sends and keeps messages. Each user has a store
// of conversations, which is both the local store and what history fetches read. A sent message goes
// into the sender's store at once; the receivers (the peer, or the group's other users) get their
// copies at their next login, when the message listeners hear of them.
package com.hyphenate.chat;

import android.text.TextUtils;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final EMClient client;
    /** Each user's conversations by id. */
    private final Map<String, Map<String, EMConversation>> stores = new ConcurrentHashMap<>();
    /** Messages waiting for their receiver's next login. */
    private final Map<String, List<EMMessage>> inboxes = new ConcurrentHashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** The status callback set on the message hears the result. */
    public void sendMessage(EMMessage message) {
        message.setStatus(EMMessage.Status.INPROGRESS);
        client.execute(() -> {
            try {
                send(message);
            } catch (HyphenateException e) {
                message.setStatus(EMMessage.Status.FAIL);
                message.report(e);
                return;
            }
            message.setStatus(EMMessage.Status.SUCCESS);
            message.report(null);
        });
    }

    private void send(EMMessage message) throws HyphenateException {
        String user = client.loggedInUser();
        if (TextUtils.isEmpty(message.getTo()) || message.getBody() == null) {
            throw new HyphenateException(EMClient.MESSAGE_INVALID, "A message needs a receiver and a body");
        }
        List<String> receivers = message.getChatType() == EMMessage.ChatType.GroupChat
                ? client.groupManager().joined(message.getTo()).users()
                : Collections.singletonList(message.getTo());
        message.from = user;
        message.msgTime = System.currentTimeMillis();
        // A message sent again moves to the end.
        EMConversation conversation = conversation(user, message.conversationId());
        conversation.messages.remove(message);
        conversation.messages.add(message);
        for (String receiver : receivers) {
            if (!receiver.equals(user)) {
                inboxes.computeIfAbsent(receiver, key -> new ArrayList<>()).add(message.received());
            }
        }
    }

    /** At login: the waiting messages join the user's store and the listeners hear of them. */
    void deliver(String user) {
        List<EMMessage> received = inboxes.remove(user);
        if (received == null) {
            return;
        }
        for (EMMessage message : received) {
            conversation(user, message.conversationId()).messages.add(message);
            EMMessage sent = find(message.getFrom(), message.getTo(), message.getMsgId());
            if (sent != null) {
                sent.delivered = true;
            }
        }
        for (EMMessageListener listener : listeners) {
            listener.onMessageReceived(received);
        }
    }

    /** The stored message with the same id takes the given one's place. */
    public boolean updateMessage(EMMessage message) {
        EMConversation conversation = getConversation(message.conversationId());
        return conversation != null && conversation.replace(message);
    }

    /** Attachments keep their local paths, so there is nothing to fetch: it reports whether the file is there. */
    public void downloadAttachment(EMMessage message) {
        client.execute(() -> {
            EMMessageBody body = message.getBody();
            if (body instanceof EMFileMessageBody && new File(((EMFileMessageBody) body).getLocalUrl()).exists()) {
                message.report(null);
            } else {
                message.report(new HyphenateException(EMClient.FILE_NOT_FOUND, "The attachment's file is missing"));
            }
        });
    }

    /** The current user's conversation, or null when it has no messages yet. */
    public EMConversation getConversation(String id) {
        return stored(client.getCurrentUser(), id);
    }

    public EMMessage getMessage(String messageId) {
        String user = client.getCurrentUser();
        Map<String, EMConversation> store = user == null ? null : stores.get(user);
        if (store != null) {
            for (EMConversation conversation : store.values()) {
                EMMessage message = conversation.find(messageId);
                if (message != null) {
                    return message;
                }
            }
        }
        return null;
    }

    /** Conversations live in memory, so there is nothing to load. */
    public void loadAllConversations() {
    }

    /** A page of the conversation's messages, newest first, older than the cursor's message. */
    public EMCursorResult<EMMessage> fetchHistoryMessages(String conversationId, EMConversation.EMConversationType type,
            int pageSize, String startMsgId) throws HyphenateException {
        EMConversation conversation = stored(client.loggedInUser(), conversationId);
        List<EMMessage> messages = conversation == null ? new ArrayList<>() : conversation.newestFirst();
        return EMCursorResult.page(messages, pageSize, startMsgId, EMMessage::getMsgId);
    }

    public void asyncFetchHistoryMessages(String conversationId, EMConversation.EMConversationType type, int pageSize,
            String cursor, EMFetchMessageOption option, EMValueCallBack<EMCursorResult<EMMessage>> callback) {
        client.async(() -> fetchHistoryMessages(conversationId, type, pageSize, cursor), callback);
    }

    /** A page of the current user's conversations, the latest first. */
    public void asyncFetchConversationsFromServer(int pageSize, String cursor,
            EMValueCallBack<EMCursorResult<EMConversation>> callback) {
        client.async(() -> {
            Map<String, EMConversation> store = stores.get(client.loggedInUser());
            List<EMConversation> conversations = store == null ? new ArrayList<>() : new ArrayList<>(store.values());
            conversations.sort((a, b) -> Long.compare(b.lastMsgTime(), a.lastMsgTime()));
            return EMCursorResult.page(conversations, pageSize, cursor, EMConversation::conversationId);
        }, callback);
    }

    public void ackMessageRead(String to, String messageId) throws HyphenateException {
        ack(to, messageId);
    }

    public void ackGroupMessageRead(String to, String messageId, String ext) throws HyphenateException {
        ack(to, messageId);
    }

    /** Marks the received message acked, and the sender's copy too. */
    private void ack(String conversationId, String messageId) throws HyphenateException {
        EMMessage message = find(client.loggedInUser(), conversationId, messageId);
        if (message == null) {
            throw new HyphenateException(EMClient.MESSAGE_INVALID, "No message " + messageId + " in " + conversationId);
        }
        message.setAcked(true);
        EMMessage sent = find(message.getFrom(), message.getTo(), messageId);
        if (sent != null) {
            sent.setAcked(true);
        }
    }

    private EMConversation conversation(String user, String id) {
        return stores.computeIfAbsent(user, key -> new ConcurrentHashMap<>()).computeIfAbsent(id, EMConversation::new);
    }

    private EMConversation stored(String user, String id) {
        Map<String, EMConversation> store = user == null ? null : stores.get(user);
        return store == null || id == null ? null : store.get(id);
    }

    private EMMessage find(String user, String conversationId, String messageId) {
        EMConversation conversation = stored(user, conversationId);
        return conversation == null ? null : conversation.find(messageId);
    }
}
