/*
 * Plain row holder that pairs a list row type with its IM message.
 */
package unnamed;

import com.easemob.chat.EMMessage;

/**
 * One row of the chat screen's list; type 100 holds a message.
 */
public class ChatMessageItem {

    public int type;
    public EMMessage message;
}
