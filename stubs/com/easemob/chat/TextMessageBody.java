// Stand-in for TextMessageBody (com.easemob.chat, EaseMob IM SDK): in-process, no server.
package com.easemob.chat;

/**
 * The IM SDK's text body.
 */
public class TextMessageBody extends MessageBody {

    private final String message;

    public TextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
