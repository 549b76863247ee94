// Stand-in for MessageBody (com.easemob.chat, EaseMob IM SDK): in-process, no server.
package com.easemob.chat;

/**
 * The IM SDK's message body base class.
 */
public abstract class MessageBody {
}
