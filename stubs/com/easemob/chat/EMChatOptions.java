// Stand-in for EMChatOptions (com.easemob.chat, EaseMob IM SDK): in-process, no server.
package com.easemob.chat;

/**
 * The IM SDK's options. Only the number of messages loaded changes behaviour: it is
 * the window a conversation keeps in memory after login (default 20). The other setters are
 * accepted and ignored: there is no roster, invitation or chat room here, and delivery and read
 * receipts are always on.
 */
public class EMChatOptions {

    private volatile int numberOfMessagesLoaded = 20;

    EMChatOptions() {
    }

    public void setAcceptInvitationAlways(boolean value) {
    }

    public void setUseRoster(boolean value) {
    }

    public void setRequireAck(boolean value) {
    }

    public void setRequireDeliveryAck(boolean value) {
    }

    public void setNumberOfMessagesLoaded(int count) {
        numberOfMessagesLoaded = count;
    }

    public void allowChatroomOwnerLeave(boolean value) {
    }

    int getNumberOfMessagesLoaded() {
        return numberOfMessagesLoaded;
    }
}
