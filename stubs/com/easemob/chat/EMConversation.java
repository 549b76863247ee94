// Stand-in for EMConversation (com.easemob.chat, EaseMob IM SDK): in-process, no server.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * The IM SDK's conversation with one peer. All its messages are stored, oldest
 * first; the in-memory window is the stored tail from windowStart on, which login sets to the
 * last numberOfMessagesLoaded messages and loadMoreMsgFromDB extends backwards.
 */
public class EMConversation {

    public enum EMConversationType { Chat, GroupChat, ChatRoom }

    private final String userName;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<EMMessage>();
    private int windowStart;

    EMConversation(String userName, EMConversationType type) {
        this.userName = userName;
        this.type = type;
    }

    /** The peer's user name. */
    public String getUserName() {
        return userName;
    }

    public EMConversationType getType() {
        return type;
    }

    /** A copy of the in-memory window, oldest first. */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<EMMessage>(messages.subList(windowStart, messages.size()));
    }

    /** All stored messages. */
    public synchronized int getAllMsgCount() {
        return messages.size();
    }

    /** Messages in the window. */
    public synchronized int getMsgCount() {
        return messages.size() - windowStart;
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : messages) {
            if (message.unread) {
                count++;
            }
        }
        return count;
    }

    /** The newest message, or null. */
    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** The message at this window position, marked read. */
    public synchronized EMMessage getMessage(int position) {
        EMMessage message = messages.get(windowStart + position);
        message.unread = false;
        return message;
    }

    /** Stores a message at the end; one already stored (same id and direction) is skipped. */
    public synchronized void addMessage(EMMessage message) {
        if (find(message.msgId, message.direct) == null) {
            messages.add(message);
        }
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage message : messages) {
            message.unread = false;
        }
    }

    /**
     * Up to count stored messages older than startMsgId, oldest first, which join the window.
     * Empty when startMsgId is not stored.
     */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int count) {
        int end = -1;
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).msgId.equals(startMsgId)) {
                end = i;
                break;
            }
        }
        if (end < 0) {
            return new ArrayList<EMMessage>();
        }
        int start = Math.max(0, end - count);
        windowStart = Math.min(windowStart, start);
        return new ArrayList<EMMessage>(messages.subList(start, end));
    }

    /** Narrows the window to the last count messages. */
    synchronized void resetWindow(int count) {
        windowStart = Math.max(0, messages.size() - Math.max(0, count));
    }

    synchronized EMMessage find(String msgId, EMMessage.Direct direct) {
        for (EMMessage message : messages) {
            if (message.msgId.equals(msgId) && message.direct == direct) {
                return message;
            }
        }
        return null;
    }
}
