// Stand-in for EMMessage (com.easemob.chat, EaseMob IM SDK): in-process, no server.
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.exceptions.EaseMobException;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The IM SDK's message: header, one body and typed attributes. The recipient gets
 * its own copy (same id, time, body content and attributes).
 */
public class EMMessage {

    public enum Type { TXT, IMAGE, VOICE, VIDEO, LOCATION, FILE, CMD }

    public enum Status { CREATE, INPROGRESS, SUCCESS, FAIL }

    public enum Direct { SEND, RECEIVE }

    public enum ChatType { Chat, GroupChat, ChatRoom }

    public volatile Direct direct;
    public volatile Status status = Status.CREATE;
    /** Sent side: the recipient has read it. Received side: the read receipt was sent. */
    public volatile boolean isAcked;
    /** Sent side: the message reached the recipient's store. */
    public volatile boolean isDelivered;

    final Type type;
    final String msgId;
    volatile long msgTime;
    volatile String from;
    volatile String to;
    volatile ChatType chatType = ChatType.Chat;
    volatile MessageBody body;
    final Map<String, Object> attributes = new ConcurrentHashMap<String, Object>();
    /** Received messages start unread; reading marks them read. */
    volatile boolean unread;
    /** The callback of the send in progress. */
    EMCallBack sendCallback;

    private EMMessage(Type type, String msgId, long msgTime) {
        this.type = type;
        this.msgId = msgId;
        this.msgTime = msgTime;
    }

    /**
     * A new outgoing message from the logged-in user (null before login), with a unique id, the
     * current time and status CREATE.
     */
    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type, UUID.randomUUID().toString(), System.currentTimeMillis());
        message.direct = Direct.SEND;
        message.from = EMChatManager.getInstance().currentUser();
        return message;
    }

    /**
     * The recipient's copy: RECEIVE, unread, SUCCESS, with the given body and these attributes.
     */
    EMMessage copyForRecipient(MessageBody receivedBody) {
        EMMessage copy = new EMMessage(type, msgId, msgTime);
        copy.direct = Direct.RECEIVE;
        copy.status = Status.SUCCESS;
        copy.unread = true;
        copy.from = from;
        copy.to = to;
        copy.chatType = chatType;
        copy.body = receivedBody;
        copy.attributes.putAll(attributes);
        return copy;
    }

    /**
     * Sets the sender: a message whose sender is set is sent as from that user's own device
     * (tests act as the other user's phone this way).
     */
    public void setFrom(String from) {
        this.from = from;
    }

    /** Sets the recipient. */
    public void setReceipt(String to) {
        this.to = to;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void addBody(MessageBody body) {
        this.body = body;
    }

    public MessageBody getBody() {
        return body;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getMsgId() {
        return msgId;
    }

    /** The time stamp, which the sending device sets from its clock (tests set it). */
    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public Type getType() {
        return type;
    }

    /** A null value removes the attribute. */
    public void setAttribute(String name, String value) {
        if (value == null) {
            attributes.remove(name);
        } else {
            attributes.put(name, value);
        }
    }

    public void setAttribute(String name, int value) {
        attributes.put(name, value);
    }

    /** Throws when the attribute is absent or not a string. */
    public String getStringAttribute(String name) throws EaseMobException {
        Object value = attributes.get(name);
        if (!(value instanceof String)) {
            throw new EaseMobException("no string attribute " + name);
        }
        return (String) value;
    }

    /** Throws when the attribute is absent or not an int. */
    public int getIntAttribute(String name) throws EaseMobException {
        Object value = attributes.get(name);
        if (!(value instanceof Integer)) {
            throw new EaseMobException("no int attribute " + name);
        }
        return (Integer) value;
    }

    /** An int attribute read as non-zero; the default when absent. */
    public boolean getBooleanAttribute(String name, boolean defaultValue) {
        Object value = attributes.get(name);
        if (value instanceof Integer) {
            return (Integer) value != 0;
        }
        return defaultValue;
    }
}
