// Stands in for the Easemob IM SDK (com.hyphenate): a chat message. It gets its id and time when it
// is created, and its time again when it is sent.
package com.hyphenate.chat;

import android.net.Uri;
import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

public class EMMessage {
    public enum Type { TXT, IMAGE, VOICE, FILE, CUSTOM, CMD }

    public enum ChatType { Chat, GroupChat }

    public enum Direct { SEND, RECEIVE }

    public enum Status { CREATE, INPROGRESS, SUCCESS, FAIL }

    private final Type type;
    private final Direct direct;
    String msgId = EMClient.getInstance().nextId();
    String from = EMClient.getInstance().getCurrentUser();
    private String to;
    private ChatType chatType = ChatType.Chat;
    long msgTime = System.currentTimeMillis();
    private long localTime = msgTime;
    private volatile Status status = Status.CREATE;
    private int progress;
    private EMMessageBody body;
    private final Map<String, Object> attributes = new HashMap<>();
    private boolean acked;
    private boolean unread;
    private boolean listened;
    private boolean needGroupAck;
    boolean delivered;
    private volatile EMCallBack callback;

    private EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
    }

    public static EMMessage createSendMessage(Type type) {
        return new EMMessage(type, Direct.SEND);
    }

    private static EMMessage createSendMessage(Type type, EMMessageBody body, String to) {
        EMMessage message = createSendMessage(type);
        message.body = body;
        message.to = to;
        return message;
    }

    public static EMMessage createTextSendMessage(String content, String to) {
        return createSendMessage(Type.TXT, new EMTextMessageBody(content), to);
    }

    /** The image is sent as it is, so sendOriginalImage changes nothing. */
    public static EMMessage createImageSendMessage(String imagePath, boolean sendOriginalImage, String to) {
        return createSendMessage(Type.IMAGE, new EMImageMessageBody(imagePath), to);
    }

    public static EMMessage createImageSendMessage(Uri imageUri, boolean sendOriginalImage, String to) {
        String scheme = imageUri.getScheme();
        // Only a file Uri or one without a scheme is turned into a path; any other Uri, such as a
        // content Uri, is passed on as its text, so BitmapFactory.decodeFile cannot open it and
        // the width and height stay 0 in this stub, while the SDK reads such a Uri through
        // Android's content resolver.
        String path = scheme == null || scheme.equals("file") ? imageUri.getPath() : imageUri.toString();
        return createImageSendMessage(path, sendOriginalImage, to);
    }

    public static EMMessage createVoiceSendMessage(String filePath, int timeLength, String to) {
        return createSendMessage(Type.VOICE, new EMVoiceMessageBody(filePath, timeLength), to);
    }

    /** The copy that the receiver's store gets: same id, body and attributes, unread. */
    EMMessage received() {
        EMMessage copy = new EMMessage(type, Direct.RECEIVE);
        copy.msgId = msgId;
        copy.from = from;
        copy.to = to;
        copy.chatType = chatType;
        copy.msgTime = msgTime;
        copy.status = Status.SUCCESS;
        copy.body = body;
        copy.attributes.putAll(attributes);
        copy.unread = true;
        return copy;
    }

    void report(HyphenateException failure) {
        EMCallBack statusCallback = callback;
        if (statusCallback == null) {
            return;
        }
        if (failure == null) {
            statusCallback.onSuccess();
        } else {
            statusCallback.onError(failure.getErrorCode(), failure.getMessage());
        }
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    /** A JSON value is kept as its text, the form in which ext() gives it back. */
    public void setAttribute(String attribute, JSONObject value) {
        attributes.put(attribute, value.toString());
    }

    public Map<String, Object> ext() {
        return attributes;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.callback = callback;
    }

    /** The other party: the peer of a one-to-one chat, or the group. */
    public String conversationId() {
        return direct == Direct.SEND || chatType == ChatType.GroupChat ? to : from;
    }

    public Direct direct() {
        return direct;
    }

    public String getUserName() {
        return direct == Direct.SEND ? to : from;
    }

    public Type getType() {
        return type;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public long getLocalTime() {
        return localTime;
    }

    public void setLocalTime(long localTime) {
        this.localTime = localTime;
    }

    public Status status() {
        return status;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public int progress() {
        return progress;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isAcked() {
        return acked;
    }

    public void setAcked(boolean acked) {
        this.acked = acked;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public boolean isListened() {
        return listened;
    }

    public void setListened(boolean listened) {
        this.listened = listened;
    }

    public boolean isNeedGroupAck() {
        return needGroupAck;
    }

    public void setNeedGroupAck(boolean needGroupAck) {
        this.needGroupAck = needGroupAck;
    }

    /** Whether the receiver has got this sent message (at its next login). */
    public boolean isDelivered() {
        return delivered;
    }

    /** Only one user is logged in at a time, so every message reaches its receiver offline. */
    public boolean isOnlineState() {
        return false;
    }
}
