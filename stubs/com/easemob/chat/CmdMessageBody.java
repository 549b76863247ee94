// Stand-in for CmdMessageBody (com.easemob.chat, EaseMob IM SDK): in-process, no server.
package com.easemob.chat;

/**
 * The IM SDK's command body: an action string, never stored in a conversation.
 */
public class CmdMessageBody extends MessageBody {

    public final String action;

    public CmdMessageBody(String action) {
        this.action = action;
    }
}
